/*
 * Fetches the ad settings JSON over HTTP from Config.outDataUrl with Volley and stores the parsed
 * result in the static Config.firebaseData. loadAllData only queues the request and returns;
 * parsing happens later in the response callback, so the shared field is replaced asynchronously.
 * The response must have the same layout as the bundled offline file: "Ads Controller" holding "Ad
 * Units" with three networks and "App Config". A network error leaves the field as it was, while a
 * malformed response shows a long toast with the parse error.
 */
package com.brimelix.thegodfatherringtone.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brimelix.thegodfatherringtone.Config;
import com.brimelix.thegodfatherringtone.Model.FirebaseData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOutData {

    Context context;

    public GetOutData(Context context) {
        this.context = context;
    }

    public void loadAllData() {

        // Each call creates a new queue with its own dispatcher threads, stopped once its one
        // request has answered.
        RequestQueue requestQueue = Volley.newRequestQueue(this.context);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.outDataUrl,
                response -> {
                    // Stopping here does not affect parsing because the response string is already
                    // delivered, and since the error arm stops the queue too, its threads end
                    // whichever way the request finishes.
                    requestQueue.stop();
                    // Any missing key throws JSONException before the final assignment, so an
                    // incomplete response never overwrites Config.firebaseData.
                    try {
                        JSONObject obj = new JSONObject(response);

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
                        boolean mode_ads_native_enabled = appConfig.getBoolean("mode_ads_native_enabled");
                        String mode_ads_rewarded = appConfig.getString("mode_ads_rewarded");
                        String mode_ads_native = appConfig.getString("mode_ads_native");
                        // As in the other loaders, arguments go in constructor order, with
                        // rewarded before native for each network and for the modes.
                        Config.firebaseData = new FirebaseData(admob_banner, admob_interstitial, admob_rewarded,admob_native, facebook_banner, facebook_interstitial, facebook_native, facebook_rewarded, max_banner, max_interstitial, max_rewarded,max_native, mode_ads_banner, mode_ads_interstitial, mode_ads_rewarded,mode_ads_native, mode_ads_native_enabled);

                    } catch (JSONException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }, error -> {
            // Timeouts and HTTP errors are dropped here after the queue is stopped, with nothing
            // logged or shown.
            requestQueue.stop();
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                return new HashMap<>();
            }
        };
        // With caching off, each call goes to the network instead of reusing a stored response.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }


    // Volley delivers its responses on the main thread already.
    private void runOnUiThread(Runnable runnable) {
        // The runnable runs at once on the caller's thread, with no thread switch.
        runnable.run();
    }
}
