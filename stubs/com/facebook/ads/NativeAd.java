/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A native ad whose texts name the placement id it was loaded for. */
public class NativeAd extends ServedAd {

    private List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdvertiserName() {
        return "Advertiser of " + service.placementId;
    }

    public String getAdBodyText() {
        return "Body of " + service.placementId;
    }

    public String getAdSocialContext() {
        return "Social context of " + service.placementId;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install " + service.placementId;
    }

    public String getSponsoredTranslation() {
        return "Sponsored by " + service.placementId;
    }

    /** A click on any of clickableViews reports onAdClicked. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIcon, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (!service.destroyed) {
                    service.listener.onAdClicked(this);
                }
            });
        }
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews = new ArrayList<>();
    }
}
