/*
 * Builds the launch screen: it starts the three config loaders, then has one FacebookAd place a
 * banner and a native ad in the layout's containers and create an interstitial and a rewarded
 * video, with two buttons wired to show those last two. The activity is also the ad's listener;
 * its callbacks log their names under TAG, and a reward adds a toast. The lifecycle methods pass
 * resume, pause and destroy on to that same FacebookAd, which onCreate creates before any of them
 * can run.
 */
package com.brimelix.thegodfatherringtone;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.brimelix.thegodfatherringtone.ads.FacebookAd;
import com.brimelix.thegodfatherringtone.utils.GetFirebaseData;
import com.brimelix.thegodfatherringtone.utils.GetOfflineData;
import com.brimelix.thegodfatherringtone.utils.GetOutData;

/**
 * The launcher: loads the ad config, bundled values first, and shows the Facebook ads.
 */
public class SplashActivity extends Activity implements FacebookAd.Callback, FacebookAd.CallbackInterstitial {

    private static final String TAG = "SplashActivity";

    FacebookAd facebookAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The database and the remote JSON each replace Config.firebaseData when they answer.
        new GetOfflineData(this).loadAllData();
        new GetFirebaseData(this).loadAllData();
        new GetOutData(this).loadAllData();

        // The ads are built right after the loaders start, so they take whatever unit ids
        // Config.firebaseData holds at that moment; the tests see the bundled offline ids here.
        facebookAd = new FacebookAd(this);
        facebookAd.createBanner(findViewById(R.id.banner_container));
        facebookAd.createNative(findViewById(R.id.native_container));
        // Passing the activity makes it the receiver of the interstitial and rewarded video
        // results, which arrive in the callback methods below.
        facebookAd.createInterstitial(this);
        facebookAd.createRewardedVideo(this);

        findViewById(R.id.show_interstitial).setOnClickListener(v -> facebookAd.show_interstitial_ad());
        findViewById(R.id.show_rewarded_video).setOnClickListener(v -> facebookAd.show_rewarded_video(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        facebookAd.onMainResume();
    }

    @Override
    protected void onPause() {
        // Pause and teardown reach the ads before the superclass call, while onResume resumes them
        // only after it.
        facebookAd.onMainPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        facebookAd.onMainDestroy();
        super.onDestroy();
    }

    @Override
    public void onAdFailedToLoad() {
        Log.d(TAG, "onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded");
    }

    @Override
    public void onRewarded(Boolean isRewarded) {
        Log.d(TAG, "onRewarded " + isRewarded);
        Toast.makeText(this, R.string.rewarded, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailedToLoad() {
        Log.d(TAG, "onFailedToLoad");
    }

    @Override
    public void onDismiss() {
        Log.d(TAG, "onDismiss");
    }
}
