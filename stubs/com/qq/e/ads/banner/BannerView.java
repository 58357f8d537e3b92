// Stand-in for the ad SDK's banner view (not in the repo): there is no ad network, so a load is
// only counted and the listener is only kept; nothing here calls it.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    /** Loads requested so far. */
    public int loads;
    public BannerADListener listener;

    public BannerView(Activity act, ADSize size, String appId, String posId) {
        super(act);
    }

    public void loadAD() {
        loads++;
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }
}
