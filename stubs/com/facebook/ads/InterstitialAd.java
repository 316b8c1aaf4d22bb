/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; show() plays it through to the user closing it. */
public class InterstitialAd implements Ad {

    private final AdService service;

    public InterstitialAd(Context context, String placementId) {
        service = new AdService(this, placementId);
    }

    public AdLoadConfig.Builder buildLoadAdConfig() {
        return new AdLoadConfig.Builder();
    }

    public void loadAd(AdLoadConfig config) {
        service.load(config, null);
    }

    /** True from a successful load until the ad is shown. */
    public boolean isAdLoaded() {
        return service.loaded;
    }

    public void show() {
        InterstitialAdListener listener = (InterstitialAdListener) service.listener;
        service.loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
