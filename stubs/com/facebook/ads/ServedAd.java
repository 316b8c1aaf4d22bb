/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

/** The loading that the native, interstitial and rewarded video ads share. */
abstract class ServedAd implements Ad {

    final AdService service;

    ServedAd(String placementId) {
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

    public void destroy() {
        service.destroyed = true;
    }
}
