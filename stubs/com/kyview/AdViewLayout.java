// Stand-in for the ad SDK's banner layout (not in the repo): an empty banner-sized view that loads
// no ads; it takes the width it is allowed, at most the one set by setMaxWidth.
package com.kyview;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdViewLayout extends RelativeLayout {
    private int maxWidth = Integer.MAX_VALUE;

    public AdViewLayout(Activity act, String adViewId) {
        super(act);
    }

    public void setMaxWidth(int w) {
        maxWidth = w;
    }

    /** A 320x50 banner's shape, as wide as allowed. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = Math.min(MeasureSpec.getSize(widthSpec), maxWidth);
        setMeasuredDimension(w, w * 50 / 320);
    }
}
