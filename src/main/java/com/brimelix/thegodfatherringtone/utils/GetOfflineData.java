/*
 * Builds the same FirebaseData from a JSON file bundled in the app's assets, so ad settings are
 * available without a network read. loadAllData reads the file, walks "Ads Controller" into its
 * "Ad Units" and "App Config" branches, and assigns the result to the static Config.firebaseData.
 * It runs synchronously, so the field is set by the time the method returns unless parsing fails.
 */
package com.brimelix.thegodfatherringtone.utils;

import android.content.Context;
import android.util.Log;

import com.brimelix.thegodfatherringtone.Config;
import com.brimelix.thegodfatherringtone.Model.FirebaseData;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOfflineData {

    Context context;

    public GetOfflineData(Context context) {
        this.context = context;
    }

    public void loadAllData() {

        String json = Utils.readJsonFromAssets(context, "OfflineJsonData.json");

        // Each getJSONObject, getString and getBoolean throws JSONException on a missing key, so
        // one absent entry aborts the parse, and because the assignment comes last the shared
        // field is left untouched rather than half filled.
        try {
            JSONObject obj = new JSONObject(json);

            // Ads Controller
            JSONObject adsController = obj.getJSONObject("Ads Controller");
            // Ad Units
            JSONObject adUnits = adsController.getJSONObject("Ad Units");
            // Facebook
            JSONObject facebook = adUnits.getJSONObject("Facebook");
            String facebook_banner = facebook.getString("facebook_banner_id");
            String facebook_interstitial = facebook.getString("facebook_interstitial_id");
            String facebook_native = facebook.getString("facebook_native_id");
            String facebook_rewarded = facebook.getString("facebook_rewarded_id");

            // Admob
            JSONObject admob = adUnits.getJSONObject("Admob");
            String admob_banner = admob.getString("admob_banner_id");
            String admob_interstitial = admob.getString("admob_interstitial_id");
            String admob_native = admob.getString("admob_native_id");
            String admob_rewarded = admob.getString("admob_rewarded_id");

            // Max
            JSONObject max = adUnits.getJSONObject("Max");
            String max_banner = max.getString("max_banner_id");
            String max_interstitial = max.getString("max_interstitial_id");
            String max_native = max.getString("max_native_id");
            String max_rewarded = max.getString("max_rewarded_id");

            // App Config
            JSONObject appConfig = adsController.getJSONObject("App Config");
            String mode_ads_banner = appConfig.getString("mode_ads_banner");
            String mode_ads_interstitial = appConfig.getString("mode_ads_interstitial");
            // getBoolean accepts a JSON boolean or the strings "true" and "false" in any letter
            // case; any other value throws.
            boolean mode_ads_native_enabled = appConfig.getBoolean("mode_ads_native_enabled");
            String mode_ads_rewarded = appConfig.getString("mode_ads_rewarded");
            String mode_ads_native = appConfig.getString("mode_ads_native");

            // Arguments follow the constructor order, with rewarded before native, not the order
            // in which the values were read.
            Config.firebaseData = new FirebaseData(admob_banner, admob_interstitial, admob_rewarded,admob_native, facebook_banner, facebook_interstitial, facebook_native, facebook_rewarded, max_banner, max_interstitial, max_rewarded,max_native, mode_ads_banner, mode_ads_interstitial, mode_ads_rewarded,mode_ads_native, mode_ads_native_enabled);

        } catch (JSONException e) {
            // The failure is only logged; the caller gets no signal that loading failed.
            Log.e("SplashActivity", "Json parsing error: " + e.getMessage());
        }
    }
}
