/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

/** What every stand-in ad is; listeners get it back with each callback. */
public interface Ad {
}
