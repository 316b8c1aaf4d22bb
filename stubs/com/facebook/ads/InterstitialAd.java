/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; show() plays it through to the user closing it. */
public class InterstitialAd extends ServedAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        InterstitialAdListener listener = (InterstitialAdListener) service.listener;
        service.loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
