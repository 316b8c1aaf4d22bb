package com.brimelix.thegodfatherringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brimelix.thegodfatherringtone.Model.FirebaseData;
import com.brimelix.thegodfatherringtone.utils.GetOfflineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoadersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Every id and mode of the given source ("offline", "firebase", "remote") under its own getter. */
    static void assertLoadedFrom(String source, String bannerMode, String interstitialMode, String nativeMode) {
        FirebaseData data = Config.firebaseData;
        assertEquals(source + "_admob_banner", data.getAdmobBannerUnitId());
        assertEquals(source + "_admob_interstitial", data.getAdmobInterUnitId());
        assertEquals(source + "_admob_rewarded", data.getAdmobRewardedVideoUnitId());
        assertEquals(source + "_admob_native", data.getAdmobNativeUnitId());
        assertEquals(source + "_facebook_banner", data.getFacebookBannerUnitId());
        assertEquals(source + "_facebook_interstitial", data.getFacebookInterUnitId());
        assertEquals(source + "_facebook_native", data.getFacebookNativeUnitId());
        assertEquals(source + "_facebook_rewarded", data.getFacebookRewardedVideoUnitId());
        assertEquals(source + "_max_banner", data.getApplovinMaxBannerUnitId());
        assertEquals(source + "_max_interstitial", data.getApplovinMaxInterUnitId());
        assertEquals(source + "_max_rewarded", data.getApplovinMaxRewardedVideoUnitId());
        assertEquals(source + "_max_native", data.getApplovinMaxNativeUnitId());
        assertEquals(bannerMode, data.getModeAdsBanner());
        assertEquals(interstitialMode, data.getModeAdsInterstitial());
        assertEquals(nativeMode, data.getModeAdsNative());
        assertTrue(data.isModeAdsNativeEnabled());
    }

    @Test
    public void offlineLoaderPutsTheShippedAssetUnderEachGetter() {
        Config.firebaseData = null;
        new GetOfflineData(context).loadAllData();
        assertLoadedFrom("offline", "facebook", "admob", "facebook");
    }
}
