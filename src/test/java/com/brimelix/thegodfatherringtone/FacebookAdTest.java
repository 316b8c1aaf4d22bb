/*
 * Drives SplashActivity's FacebookAd against the com.facebook.ads classes shown, whose loads
 * answer on the main looper 100 ms after loadAd. Helpers start the activity and idle long enough
 * for posted answers to land, collect the callback names SplashActivity logged, and read a
 * TextView's text. The tests cover teardown, the native ad's texts and click, hiding and showing
 * the views, an interstitial and a rewarded video shown and reloaded, and empty unit ids that make
 * every load fail.
 */
package com.brimelix.thegodfatherringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimelix.thegodfatherringtone.Model.FirebaseData;
import com.brimelix.thegodfatherringtone.ads.FacebookAd;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The ads as SplashActivity joins them, its callbacks logging under its tag. */
@RunWith(RobolectricTestRunner.class)
public class FacebookAdTest {

    private final ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);

    private static void idle() {
        // 150 ms exceeds the 100 ms ANSWER_DELAY_MS, so one call runs every load already posted; a
        // reload posted at 100 ms by one of those callbacks falls due at 200 ms and needs a second
        // call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /** SplashActivity started, with its ads answered. */
    private SplashActivity started() {
        // setup runs create, start and resume, so facebookAd.onMainResume has already run when
        // this returns.
        SplashActivity activity = controller.setup().get();
        idle();
        return activity;
    }

    private static List<String> callbacks() {
        List<String> messages = new ArrayList<>();
        // Only messages under SplashActivity's tag are kept, and each one is the name of a
        // callback that ran.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplashActivity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String text(SplashActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void teardownDestroysTheBannerInItsContainerAndTheNativeAd() {
        // The activity is created but not idled, so the banner's load is still pending at destroy;
        // once destroyed is set, AdService drops the answer, and the banner never gets its
        // placement id as text.
        SplashActivity activity = controller.create().get();
        AdView banner = (AdView) ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
        controller.destroy();
        idle();
        assertEquals("", banner.getText().toString());
        // Teardown is expected to empty the native container and clear the native ad's loaded
        // flag.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_container)).getChildCount());
        assertFalse(activity.facebookAd.is_native_ad_loaded());
    }

    @Test
    public void nativeAdShowsItsTextsOnceAndAClickOnTheTitleClearsItsFlag() {
        SplashActivity activity = started();
        FrameLayout container = activity.findViewById(R.id.native_container);
        // The native ad is created a second time into the same container; the single child checked
        // below shows that the new view replaces the old one instead of being added next to it.
        activity.facebookAd.createNative(container);
        idle();

        assertEquals(1, container.getChildCount());
        ViewGroup adChoices = activity.findViewById(R.id.ad_choices_container);
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
        // Each NativeAd text is its placement id with a fixed prefix, so the expected strings
        // follow from the configured id; for example, "offline_facebook_native" gives "Advertiser
        // of offline_facebook_native".
        String id = Config.firebaseData.getFacebookNativeUnitId();
        assertEquals("Advertiser of " + id, text(activity, R.id.native_ad_title));
        assertEquals("Body of " + id, text(activity, R.id.native_ad_body));
        assertEquals("Social context of " + id, text(activity, R.id.native_ad_social_context));
        assertEquals("Sponsored by " + id, text(activity, R.id.native_ad_sponsored_label));
        assertEquals("Install " + id, text(activity, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_ad_call_to_action).getVisibility());

        assertTrue(activity.facebookAd.is_native_ad_loaded());
        // The title is one of the registered clickable views, so the click reaches onAdClicked,
        // which is expected to mark the native ad as no longer loaded.
        activity.findViewById(R.id.native_ad_title).performClick();
        assertFalse(activity.facebookAd.is_native_ad_loaded());
    }

    @Test
    public void showNativeAndShowBannerHideAndRestoreTheirViewsButLeaveGoneAlone() {
        SplashActivity activity = started();
        View nativeAd = (View) activity.findViewById(R.id.native_ad_title).getParent();
        View container = activity.findViewById(R.id.native_container);

        // Passing false is expected to make both views INVISIBLE and disabled, and passing true to
        // make them VISIBLE and enabled again.
        activity.facebookAd.show_native_ad(false);
        activity.facebookAd.show_banner_ad(false);
        for (View view : new View[] {nativeAd, container}) {
            assertEquals(View.INVISIBLE, view.getVisibility());
            assertFalse(view.isEnabled());
        }
        activity.facebookAd.show_native_ad(true);
        activity.facebookAd.show_banner_ad(true);
        for (View view : new View[] {nativeAd, container}) {
            assertEquals(View.VISIBLE, view.getVisibility());
            assertTrue(view.isEnabled());
            // A view set to GONE by hand is expected to stay GONE through a later show with true.
            view.setVisibility(View.GONE);
        }
        activity.facebookAd.show_native_ad(true);
        activity.facebookAd.show_banner_ad(true);
        assertEquals(View.GONE, nativeAd.getVisibility());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void interstitialShowsDismissesAndLoadsTheNext() {
        SplashActivity activity = started();
        assertTrue(activity.facebookAd.is_interstitial_ad_loaded());
        ShadowLog.clear();
        // InterstitialAd.show reports displayed, impression and dismissed in one call, so
        // onDismiss is logged right away and isAdLoaded is already false; the next load's
        // onAdLoaded arrives only after idling.
        activity.findViewById(R.id.show_interstitial).performClick();
        assertEquals(List.of("onDismiss"), callbacks());
        assertFalse(activity.facebookAd.is_interstitial_ad_loaded());
        idle();
        assertEquals(List.of("onDismiss", "onAdLoaded"), callbacks());
        assertTrue(activity.facebookAd.is_interstitial_ad_loaded());
    }

    @Test
    public void rewardedVideoRewardsAndLoadsTheNext() {
        SplashActivity activity = started();
        ShadowLog.clear();
        // RewardedVideoAd.show reports completion and close in one call, so onRewarded(true) and
        // its toast come at once, and the next load answers only after idling.
        activity.findViewById(R.id.show_rewarded_video).performClick();
        assertEquals(List.of("onRewarded true"), callbacks());
        assertEquals(activity.getString(R.string.rewarded), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.facebookAd.is_rewarded_video_loaded());
        idle();
        assertTrue(callbacks().contains("onAdLoaded"));
        assertTrue(activity.facebookAd.is_rewarded_video_loaded());
    }

    @Test
    public void emptyUnitIdsReportFailuresAndOnlyTheRewardedVideoRetries() {
        SplashActivity activity = started();
        // With every string argument empty, each placement id the new FacebookAd reads is empty,
        // so AdService answers every one of its loads with onError.
        Config.firebaseData = new FirebaseData("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false);
        FacebookAd facebookAd = new FacebookAd(activity);
        ShadowLog.clear();
        facebookAd.createInterstitial(activity);
        facebookAd.createRewardedVideo(activity);
        // The second idle runs the retry that a failure posted 100 ms later. The test expects a
        // single onFailedToLoad and several onAdFailedToLoad, the extra ones coming from the
        // rewarded video's retries.
        idle();
        idle();
        List<String> callbacks = callbacks();
        assertEquals(1, Collections.frequency(callbacks, "onFailedToLoad"));
        assertTrue(Collections.frequency(callbacks, "onAdFailedToLoad") > 1);
        assertFalse(callbacks.contains("onAdLoaded"));
    }
}
