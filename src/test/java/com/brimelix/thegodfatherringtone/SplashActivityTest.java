/*
 * Starts SplashActivity, lets the pending ad loads answer, and checks that the banner and the
 * native ad show the bundled offline unit ids.
 */
package com.brimelix.thegodfatherringtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startShowsTheBannerAndNativeAdForTheBundledIds() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // A second of idling covers the 100 ms ad answer, and the banner's text is its placement
        // id, which is set just before onAdLoaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The ads are made in onCreate, from what GetOfflineData read from the bundled asset.
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals("offline_facebook_banner", ((TextView) banner.getChildAt(0)).getText().toString());
        TextView title = activity.findViewById(R.id.native_ad_title);
        assertEquals("Advertiser of offline_facebook_native", title.getText().toString());
    }
}
