/*
 * Immutable holder for ad unit identifiers and related settings for three ad networks, filled once
 * through the constructor and read through getters. FacebookAd reads the Facebook getters through
 * Config.firebaseData when it builds each ad, so that object must be set before any ad is created.
 */
package com.brimelix.thegodfatherringtone.Model;

public class FirebaseData {

    /**
     * All fields are final, so changing any identifier means building a new instance. Null is
     * accepted for every string, because the constructor assigns values without checks.
     */
    private final String AdmobBannerUnitId;
    private final String AdmobInterUnitId;
    private final String AdmobRewardedVideoUnitId;
    private final String AdmobNativeUnitId;

    /**
     * The Facebook group is declared with native before rewarded video. The Admob and ApplovinMax
     * groups put rewarded video before native.
     */
    private final String FacebookBannerUnitId;
    private final String FacebookInterUnitId;
    private final String FacebookNativeUnitId;
    private final String FacebookRewardedVideoUnitId;

    private final String ApplovinMaxBannerUnitId;
    private final String ApplovinMaxInterUnitId;
    private final String ApplovinMaxRewardedVideoUnitId;
    private final String ApplovinMaxNativeUnitId;

    private final String ModeAdsBanner;
    private final String ModeAdsInterstitial;
    private final String ModeAdsNative;
    private final boolean ModeAdsNativeEnabled;

    /**
     * Arguments are bound only by position, so callers must pass all seventeen in exactly this
     * order. Swapping two adjacent strings still compiles but mislabels ad units, and the Facebook
     * native and rewarded positions differ from the other two groups.
     */
    public FirebaseData(String AdmobBannerUnitId, String AdmobInterUnitId, String AdmobRewardedVideoUnitId, String AdmobNativeUnitId, String FacebookBannerUnitId, String FacebookInterUnitId, String FacebookNativeUnitId, String FacebookRewardedVideoUnitId, String ApplovinMaxBannerUnitId, String ApplovinMaxInterUnitId, String ApplovinMaxRewardedVideoUnitId, String ApplovinMaxNativeUnitId, String ModeAdsBanner, String ModeAdsInterstitial, String ModeAdsRewarded, String ModeAdsNative, boolean ModeAdsNativeEnabled) {
        this.AdmobBannerUnitId = AdmobBannerUnitId;
        this.AdmobInterUnitId = AdmobInterUnitId;
        this.AdmobRewardedVideoUnitId = AdmobRewardedVideoUnitId;
        this.AdmobNativeUnitId = AdmobNativeUnitId;
        this.FacebookBannerUnitId = FacebookBannerUnitId;
        this.FacebookInterUnitId = FacebookInterUnitId;
        this.FacebookNativeUnitId = FacebookNativeUnitId;
        this.FacebookRewardedVideoUnitId = FacebookRewardedVideoUnitId;
        this.ApplovinMaxBannerUnitId = ApplovinMaxBannerUnitId;
        this.ApplovinMaxInterUnitId = ApplovinMaxInterUnitId;
        this.ApplovinMaxRewardedVideoUnitId = ApplovinMaxRewardedVideoUnitId;
        this.ApplovinMaxNativeUnitId = ApplovinMaxNativeUnitId;
        this.ModeAdsBanner = ModeAdsBanner;
        this.ModeAdsInterstitial = ModeAdsInterstitial;
        this.ModeAdsNative = ModeAdsNative;
        this.ModeAdsNativeEnabled = ModeAdsNativeEnabled;
    }

    public String getAdmobBannerUnitId() {
        return AdmobBannerUnitId;
    }

    public String getAdmobInterUnitId() {
        return AdmobInterUnitId;
    }

    public String getAdmobRewardedVideoUnitId() {
        return AdmobRewardedVideoUnitId;
    }

    public String getAdmobNativeUnitId() {
        return AdmobNativeUnitId;
    }

    public String getFacebookBannerUnitId() {
        return FacebookBannerUnitId;
    }

    public String getFacebookInterUnitId() {
        return FacebookInterUnitId;
    }

    public String getFacebookNativeUnitId() {
        return FacebookNativeUnitId;
    }

    public String getFacebookRewardedVideoUnitId() {
        return FacebookRewardedVideoUnitId;
    }

    public String getApplovinMaxBannerUnitId() {
        return ApplovinMaxBannerUnitId;
    }

    public String getApplovinMaxInterUnitId() {
        return ApplovinMaxInterUnitId;
    }

    public String getApplovinMaxRewardedVideoUnitId() {
        return ApplovinMaxRewardedVideoUnitId;
    }

    public String getApplovinMaxNativeUnitId() {
        return ApplovinMaxNativeUnitId;
    }

    public String getModeAdsBanner() {
        return ModeAdsBanner;
    }

    public String getModeAdsInterstitial() {
        return ModeAdsInterstitial;
    }

    public String getModeAdsNative() {
        return ModeAdsNative;
    }

    /**
     * Returns exactly the boolean passed to the constructor. No default or derived value is
     * applied.
     */
    public boolean isModeAdsNativeEnabled() {
        return ModeAdsNativeEnabled;
    }
}
