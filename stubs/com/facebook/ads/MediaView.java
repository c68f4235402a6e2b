// Stand-in for the Facebook Audience Network SDK's MediaView: an empty view that never plays media.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does nothing: no media ever plays, so the listener would never be called. */
    public void setListener(MediaViewListener listener) {
    }
}
