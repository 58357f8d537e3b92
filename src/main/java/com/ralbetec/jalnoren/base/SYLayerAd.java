/*
 * Base layer that shows an ad banner while the layer is on screen. When the layer enters and
 * ShareNoAdBo.isAdShowed() is true, it builds the banner on the Android UI thread, using layout
 * parameters from the subclass's setADLayoutParams. When the layer exits, it detaches the banner
 * and drops it. The layer registers itself as the Java virtual-method target, so the engine routes
 * its draw and lifecycle callbacks to the j-prefixed overrides.
 */
package com.ralbetec.jalnoren.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.kyview.AdViewLayout;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;

/*
 *  所有使用广告条的层都通过重写setADLayoutParams来提供广告条的布局参数。
 * 是否显示广告条统一在父类中判断，显示时才创建广告条并按子类提供的布局添加到UI上。
 */
public abstract class SYLayerAd extends SYLayer implements INodeVirtualMethods {

    /**
     * Current banner, or null when none is attached; set on the UI thread and cleared by jOnExit
     * or removeAd.
     */
    AdViewLayout ad;
    /**
     * Tag that the boolean constructor switches from "game" to "box".
     */
    String layerType = "game";

    public SYLayerAd() {
        setNoDraw(true);
        setJavaVirtualMethods(this);
    }

    public SYLayerAd(boolean isBoxLayer) {
        layerType = isBoxLayer ? "box" : layerType;
        setNoDraw(true);
        setJavaVirtualMethods(this);
    }

    @Override
    public void jDraw() {

    }

    @Override
    public void jOnEnter() {
        if (ShareNoAdBo.isAdShowed()) {
            final Activity act = (Activity) Director.getInstance().getContext();
            // Creating the view and calling addContentView are posted to the UI thread, where
            // Android requires view work to happen.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad = new AdViewLayout(act, Const.ADVIEW_ID);
                    ViewGroup.LayoutParams params = setADLayoutParams();
                    // Whatever size the subclass asked for is overwritten here, so only its other
                    // settings, such as gravity, take effect.
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Caps the banner at 60% of the screen width, e.g. 0.6 × 800 = 480 px on an
                    // 800 px wide display.
                    ad.setMaxWidth((int) (Const.WIDTH * 0.6f));
                    act.addContentView(ad, params);
                }
            });
        }
    }

    /**
     * 不同的层的广告条的Layout参数不同，由具体的层实现
     */
    public abstract ViewGroup.LayoutParams setADLayoutParams();

    @Override
    public void jOnEnterTransitionDidFinish() {

    }

    @Override
    public void jOnExit() {
        Activity act = (Activity) Director.getInstance().getContext();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers a layer whose banner was never created because ads were
                // off, or that was already removed.
                if (ad != null) {
                    ((ViewGroup) ad.getParent()).removeView(ad);
                    ad = null;
                }
            }
        });
    }

    /**
     * Same removal as jOnExit, but it runs directly on the caller's thread instead of being posted
     * to the UI thread.
     */
    public void removeAd() {
        if (ad != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
            ad = null;
        }
    }

}
