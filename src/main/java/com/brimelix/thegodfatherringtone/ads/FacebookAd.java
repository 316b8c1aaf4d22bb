/*
 * Wraps the Facebook Audience Network SDK to load and show banner, native, interstitial and
 * rewarded video ads for one Activity, using unit ids from Config.firebaseData. Each create method
 * destroys any earlier ad of its kind, builds a new one with a listener, and starts loading. The
 * listeners update public loaded flags that the is_*_loaded methods return. The interstitial
 * listener requests a fresh ad after dismissal, and the rewarded listener does so after error,
 * click, completion or close. The show methods post work through runOnUiThread and return at once
 * until the matching create method has run. onMainDestroy releases every SDK object.
 */
package com.brimelix.thegodfatherringtone.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelix.thegodfatherringtone.Config;
import com.brimelix.thegodfatherringtone.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public class FacebookAd {

    private AdView adView = null;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd = null;
    /**
     * A flag is set true when its ad reports loaded and cleared on impression, click, display,
     * dismissal or error, so true means an ad is waiting that has not been shown.
     */
    public boolean adInterstitialAdLoaded = false;
    public boolean adNativeAdLoaded = false;
    public boolean adRewardVideos = false;

    /**
     * The listeners are kept in fields so that requestNewInterstitial and requestNewRewardedVideo
     * can reuse them on every reload.
     */
    private AdListener adListener;
    private InterstitialAdListener interstitialAdListener;
    private RewardedVideoAdListener rewardedVideoAdListener;

    /**
     * createNative stores nativeAdContainer, and inflateAd rebuilds nativeAdLayout and
     * adViewNative each time a native ad loads.
     */
    private FrameLayout nativeAdContainer;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adViewNative;

    private Activity activity = null;

    /**
     * This activity is the context for every SDK object and view built here, and it runs all show
     * work on the UI thread.
     */
    public FacebookAd(Activity activity) {
        this.activity = activity;
    }

    /** Banner  */
    public void createBanner(FrameLayout adViewContainer) {
        // Each call destroys and removes the earlier AdView, then builds a fresh one and starts
        // loading before the view is attached to the container.
        if (adView != null) {
            adView.destroy();
            adViewContainer.removeView(adView);
        }
        // The ad uses the fixed 50dp banner height.
        adView = new AdView(activity, Config.firebaseData.getFacebookBannerUnitId(), AdSize.BANNER_HEIGHT_50);

        // Every callback is empty, so banner loads and errors are not tracked and no flag records
        // banner state.
        adListener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        };

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        adViewContainer.addView(adView);
    }

    /**
     * Acts on the container stored by createNative, so it returns at once until createNative has
     * run.
     */
    public void show_banner_ad(boolean visibility) {
        if(nativeAdContainer == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each setter runs only when the state differs, so repeated calls with the same
                // value change nothing. Hiding uses INVISIBLE, so the container keeps its layout
                // space.
                if(visibility)
                {
                    if(!nativeAdContainer.isEnabled())
                    {
                        nativeAdContainer.setEnabled(true);
                    }
                    if(nativeAdContainer.getVisibility() == View.INVISIBLE)
                    {
                        nativeAdContainer.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if(nativeAdContainer.isEnabled())
                    {
                        nativeAdContainer.setEnabled(false);
                    }
                    if(nativeAdContainer.getVisibility() != View.INVISIBLE)
                    {
                        nativeAdContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /** Native  */
    public void createNative(FrameLayout nativeAdContainer) {
        // The container is stored before loading because inflateAd, called from onAdLoaded, adds
        // the new views to it.
        this.nativeAdContainer = nativeAdContainer;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = new NativeAd(activity, Config.firebaseData.getFacebookNativeUnitId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Media download also marks the ad as loaded, in addition to onAdLoaded.
                adNativeAdLoaded = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                adNativeAdLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adNativeAdLoaded = true;
                // The check skips callbacks from an ad object that is no longer current. For
                // example, if createNative runs twice before the first load finishes, only the
                // second ad is inflated.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Click and impression clear the flag, so after the ad is shown
                // is_native_ad_loaded returns false while the view stays on screen.
                adNativeAdLoaded = false;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                adNativeAdLoaded = false;
            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    private void inflateAd(NativeAd nativeAd) {
        // Clears any earlier interaction registration before new views are built and registered
        // below.
        nativeAd.unregisterView();
        nativeAdLayout = new NativeAdLayout(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with attachToRoot false and then added explicitly, so
        // adViewNative is the inflated LinearLayout itself.
        adViewNative = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_facebook, nativeAdLayout, false);
        nativeAdLayout.addView(adViewNative);

        // Removing all views first keeps only the newest native ad in the container.
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(nativeAdLayout);

        // The ad choices container is looked up in the whole activity, not in adViewNative. When
        // it is absent, the AdOptionsView is created but never attached.
        LinearLayout adChoicesContainerView = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        if(adChoicesContainerView != null)
        {
            adChoicesContainerView.removeAllViews();
            adChoicesContainerView.addView(adOptionsView,0);
        }

        MediaView nativeAdIcon = adViewNative.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adViewNative.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adViewNative.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adViewNative.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adViewNative.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adViewNative.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adViewNative.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the layout does not shift when an ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call to action react to clicks. The media and icon views are
        // passed separately for the SDK to fill.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adViewNative, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Toggles the inflated ad view, not its container, so it does nothing until the first native
     * ad has been inflated.
     */
    public void show_native_ad(boolean visibility) {
        if(adViewNative == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(visibility)
                {
                    if(!adViewNative.isEnabled())
                    {
                        adViewNative.setEnabled(true);
                    }
                    if(adViewNative.getVisibility() == View.INVISIBLE)
                    {
                        adViewNative.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if(adViewNative.isEnabled())
                    {
                        adViewNative.setEnabled(false);
                    }
                    if(adViewNative.getVisibility() != View.INVISIBLE)
                    {
                        adViewNative.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns the listener-maintained flag, not a query to the SDK.
     */
    public boolean is_native_ad_loaded() {
        return adNativeAdLoaded;
    }

    /** Interstitial  */
    public void createInterstitial(CallbackInterstitial callbackInterstitial) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(activity, Config.firebaseData.getFacebookInterUnitId());
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                adInterstitialAdLoaded = false;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The callback runs before the reload starts, so onDismiss sees the flag still set
                // from display, which is already false.
                callbackInterstitial.onDismiss();
                adInterstitialAdLoaded = false;
                requestNewInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // An error only notifies the callback. No reload is started here, unlike the
                // rewarded video listener.
                callbackInterstitial.onFailedToLoad();
                adInterstitialAdLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                callbackInterstitial.onAdLoaded();
                adInterstitialAdLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                adInterstitialAdLoaded = false;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                adInterstitialAdLoaded = false;
            }
        };
        requestNewInterstitial();
    }

    /**
     * Relies on interstitialAd and interstitialAdListener set by createInterstitial. Calling it
     * earlier throws NullPointerException.
     */
    private void requestNewInterstitial() {
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Checks the SDK's own isAdLoaded on the UI thread and does nothing if no ad is ready.
     * Dismissal is reported through the CallbackInterstitial given to createInterstitial.
     */
    public void show_interstitial_ad() {
        if(interstitialAd == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    public boolean is_interstitial_ad_loaded() {
        return adInterstitialAdLoaded;
    }

    /** Rewarded Video  */
    public void createRewardedVideo(Callback callback) {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
        rewardedVideoAd = new RewardedVideoAd(activity, Config.firebaseData.getFacebookRewardedVideoUnitId());
        rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                requestNewRewardedVideo();
                callback.onAdFailedToLoad();
                adRewardVideos = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                callback.onAdLoaded();
                adRewardVideos = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                requestNewRewardedVideo();
                adRewardVideos = false;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                adRewardVideos = false;
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion is the only event that calls onRewarded, and it always passes true. A
                // new load follows so another video can be shown later.
                callback.onRewarded(true);
                requestNewRewardedVideo();
                adRewardVideos = false;
            }

            @Override
            public void onRewardedVideoClosed() {
                // Closing also reloads. When a video is completed and then closed, two load
                // requests are made.
                requestNewRewardedVideo();
                adRewardVideos = false;
            }
        };
        requestNewRewardedVideo();
    }

    private void requestNewRewardedVideo() {
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }

    /**
     * Shows the video only when the SDK reports it loaded. Reward and load events reach the
     * Callback given to createRewardedVideo.
     */
    public void show_rewarded_video(Callback callback) {
        if(rewardedVideoAd == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoAd.isAdLoaded()) {
                    rewardedVideoAd.show();
                }
            }
        });
    }

    /**
     * Returns the listener flag, which is cleared on impression and on every reload trigger.
     */
    public boolean is_rewarded_video_loaded() {
        return adRewardVideos;
    }

    /** Destroy, Pause & Resume  */
    public void onMainDestroy() {
        // Call from the Activity's onDestroy. The null checks allow this even when some ads were
        // not created.
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

    public void onMainResume() {
    }

    public void onMainPause() {
    }

    /** Interface  */
    public interface Callback {
        void onAdFailedToLoad();
        void onAdLoaded();
        void onRewarded(Boolean isRewarded);
    }

    /**
     * onFailedToLoad fires on any SDK error for the interstitial. onDismiss runs before the
     * replacement ad is requested.
     */
    public interface CallbackInterstitial {
        void onFailedToLoad();
        void onAdLoaded();
        void onDismiss();
    }
}
