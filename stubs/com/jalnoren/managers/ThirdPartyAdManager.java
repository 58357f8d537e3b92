// Stand-in for the maker's plug-in host ad manager (not in the repo): the registered ad plug-in
// builds the views, the manager shows and removes them.
package com.jalnoren.managers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ThirdPartyAdManager {
    private static final ThirdPartyAdManager INSTANCE = new ThirdPartyAdManager();

    private ThirdAdCallBack mCallBack;
    private View mAdView;

    public static ThirdPartyAdManager get() {
        return INSTANCE;
    }

    public void init(ThirdAdCallBack callBack) {
        mCallBack = callBack;
    }

    // the ad SDK stand-ins have no lifecycle of their own
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestory() {
    }

    /** Shows, at the bottom of the activity, the view the plug-in builds for this slot type. */
    public void addAd(Integer layout) {
        removeAd();
        if (layout == mCallBack.getAdView01Type()) {
            mAdView = mCallBack.buildAdView01();
        } else if (layout == mCallBack.getAdView02Type()) {
            mAdView = mCallBack.buildAdView02();
        }
        if (mAdView != null) {
            ((Activity) mAdView.getContext()).addContentView(mAdView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }

    public void removeAd() {
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        mAdView = null;
    }

    public interface ThirdAdCallBack {
        int getAdView01Type();

        int getAdView02Type();

        View buildAdView01();

        View buildAdView02();
    }
}
