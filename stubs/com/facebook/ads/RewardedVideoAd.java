/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

import android.content.Context;

/** A rewarded video; show() plays it to the end and closes it. */
public class RewardedVideoAd implements Ad {

    private final AdService service;

    public RewardedVideoAd(Context context, String placementId) {
        service = new AdService(this, placementId);
    }

    public AdLoadConfig.Builder buildLoadAdConfig() {
        return new AdLoadConfig.Builder();
    }

    public void loadAd(AdLoadConfig config) {
        service.load(config, null);
    }

    /** True from a successful load until the video is shown. */
    public boolean isAdLoaded() {
        return service.loaded;
    }

    public void show() {
        RewardedVideoAdListener listener = (RewardedVideoAdListener) service.listener;
        service.loaded = false;
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
