/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

/** The stand-in ad service's refusal of a load; nothing reads its details. */
public class AdError {
}
