/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
