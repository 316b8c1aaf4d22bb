/*
 * Checks each of the three config loaders by what it leaves in the shared static
 * Config.firebaseData: the offline loader from the bundled asset, the Firebase loader from a
 * database tree read from a JSON file, and the remote loader from a local HTTP server. Each
 * source's ids carry its own name, so assertLoadedFrom can tell which source wrote last. The tests
 * put Config.outDataUrl and the database file property back in finally blocks, so later tests see
 * the defaults.
 */
package com.brimelix.thegodfatherringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brimelix.thegodfatherringtone.Model.FirebaseData;
import com.brimelix.thegodfatherringtone.utils.GetFirebaseData;
import com.brimelix.thegodfatherringtone.utils.GetOfflineData;
import com.brimelix.thegodfatherringtone.utils.GetOutData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoadersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Every id and mode of the given source ("offline", "firebase", "remote") under its own getter. */
    static void assertLoadedFrom(String source, String bannerMode, String interstitialMode, String nativeMode) {
        // The field is read once, and each value is expected to be the source prefix plus a fixed
        // suffix; for example, source "remote" gives "remote_max_banner" from
        // getApplovinMaxBannerUnitId.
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
        // All three full sources enable native ads, unlike the sparse tree in the Firebase test,
        // where the absent flag reads as false.
        assertTrue(data.isModeAdsNativeEnabled());
    }

    // A missing offline key isn't tested: the shipped asset has every key and a test can't change it.
    @Test
    public void offlineLoaderPutsTheShippedAssetUnderEachGetter() {
        // Cleared first so that a value left by another test can't satisfy the assertions; nothing
        // is idled before the check, so the offline loader must write the config before it
        // returns.
        Config.firebaseData = null;
        new GetOfflineData(context).loadAllData();
        assertLoadedFrom("offline", "facebook", "admob", "facebook");
    }

    @Test
    public void firebaseLoaderReadsTheStandInTreeAndAMissingChildAsNull() throws Exception {
        new GetFirebaseData(context).loadAllData();
        // The database answers through the main looper, so idling for a second lets its queued
        // callback write the config before the assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertLoadedFrom("firebase", "admob", "facebook", "max");

        File tree = File.createTempFile("tree", ".json");
        // This tree holds only the interstitial mode, so the loader is expected to read each
        // absent child as null and the native flag as false.
        Files.write(tree.toPath(), "{\"Ads Controller\": {\"App Config\": {\"mode_ads_interstitial\": \"max\"}}}".getBytes(StandardCharsets.UTF_8));
        // The property points the next database load at this file, and the finally block clears it
        // so later loads read the default tree.
        System.setProperty("firebase.database.file", tree.getPath());
        try {
            new GetFirebaseData(context).loadAllData();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            System.clearProperty("firebase.database.file");
        }
        assertEquals("max", Config.firebaseData.getModeAdsInterstitial());
        assertNull(Config.firebaseData.getModeAdsBanner());
        assertNull(Config.firebaseData.getFacebookBannerUnitId());
        assertFalse(Config.firebaseData.isModeAdsNativeEnabled());
    }

    @Test
    public void remoteLoaderStoresTheServedJsonAndToastsOnAMalformedOne() throws Exception {
        // A one-element array lets the handler lambda serve a body that is swapped later, since
        // the lambda can only capture an effectively final variable.
        byte[][] body = {Files.readAllBytes(Paths.get("stubs/OutJsonData.json"))};
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body[0].length);
            exchange.getResponseBody().write(body[0]);
            exchange.close();
        });
        server.start();
        String defaultUrl = Config.outDataUrl;
        Config.outDataUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/OutJsonData.json";
        try {
            // The field is nulled so that waitFor can spot the Volley answer by the field becoming
            // non-null.
            Config.firebaseData = null;
            new GetOutData(context).loadAllData();
            waitFor(() -> Config.firebaseData != null);
            assertLoadedFrom("remote", "max", "facebook", "facebook");

            FirebaseData earlier = Config.firebaseData;
            // This body has no Ad Units key, so the loader is expected to toast the JSON error and
            // keep the earlier config object, which assertSame checks by identity.
            body[0] = "{\"Ads Controller\": {}}".getBytes(StandardCharsets.UTF_8);
            new GetOutData(context).loadAllData();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Json parsing error: No value for Ad Units", ShadowToast.getTextOfLatestToast());
            assertSame(earlier, Config.firebaseData);
        } finally {
            // The URL is restored even when an assertion fails, and the server stops with no grace
            // delay.
            Config.outDataUrl = defaultUrl;
            server.stop(0);
        }
    }

    /** Idles the main looper, where Volley answers, until the condition holds or ten seconds pass. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The sleep gives the network thread time to deliver, and idle() then runs what it posted.
        // The loop ends when the condition holds or the ten seconds pass, without failing itself,
        // so the caller's assertions report a timeout.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
