/* Stand-in for Facebook Audience Network, which can't be had here: see AdService. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A native ad's icon or media: a plain green shape. */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF2E7D32);
    }
}
