/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

/** Why the stand-in ad service refused a load. */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
