/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a blue strip that shows its placement id once its ad has loaded. */
public class AdView extends TextView implements Ad {

    private final AdService service;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        service = new AdService(this, placementId);
        setMinHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF1565C0);
        setTextColor(Color.WHITE);
    }

    public AdLoadConfig.Builder buildLoadAdConfig() {
        return new AdLoadConfig.Builder();
    }

    public void loadAd(AdLoadConfig config) {
        service.load(config, () -> setText(service.placementId));
    }

    public void destroy() {
        service.destroyed = true;
    }
}
