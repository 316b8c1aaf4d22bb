/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
