/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

import android.content.Context;

/** A rewarded video; show() plays it to the end and closes it. */
public class RewardedVideoAd extends ServedAd {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        RewardedVideoAdListener listener = (RewardedVideoAdListener) service.listener;
        service.loaded = false;
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
