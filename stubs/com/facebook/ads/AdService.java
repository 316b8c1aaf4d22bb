/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in ad service behind one ad: a load answers on the main thread after a short delay,
 * as a network would, with onAdLoaded for a non-empty placement id and onError otherwise. After
 * destroy no callback reaches the listener.
 */
final class AdService {

    static final long ANSWER_DELAY_MS = 100;

    private final Ad ad;
    final String placementId;
    AdListener listener;
    boolean loaded;
    boolean destroyed;

    AdService(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    /** Runs onFilled, if given, just before onAdLoaded. */
    void load(AdLoadConfig config, Runnable onFilled) {
        listener = config.listener;
        loaded = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (destroyed) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(ad, new AdError());
                return;
            }
            loaded = true;
            if (onFilled != null) {
                onFilled.run();
            }
            listener.onAdLoaded(ad);
        }, ANSWER_DELAY_MS);
    }
}
