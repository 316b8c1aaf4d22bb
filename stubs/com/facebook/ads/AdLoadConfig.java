/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

/** What buildLoadAdConfig().withAdListener(listener).build() hands to loadAd. */
public class AdLoadConfig {

    final AdListener listener;

    private AdLoadConfig(AdListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoadConfig build() {
            return new AdLoadConfig(listener);
        }
    }
}
