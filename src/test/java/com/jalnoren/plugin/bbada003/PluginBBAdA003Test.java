/*
 * Checks the ad plug-in on a host from PluginExample.startHost. The banner is built once and shown
 * again after removal, and the second ad view needs both Baidu keys. The banner reloads only on
 * error 501, and only request code 8405 reports a closed ad.
 */
package com.jalnoren.plugin.bbada003;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.AdView;
import com.jalnoren.app.App;
import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.managers.AppKeyManager;
import com.jalnoren.plugin.PluginExample;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PluginBBAdA003Test {
    private Activity activity;
    private PluginBBAdA003 plugin;

    @Before
    public void setUp() {
        activity = PluginExample.startHost();
        plugin = new PluginBBAdA003();
        plugin.setActivity(activity);
        plugin.onCreate();
    }

    private View lastContentChild() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The plug-in adds the banner after the game's view, so the banner is the last content
        // child.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void addAdShowsTheBannerBuiltOnceAndRemoveAdTakesItAway() {
        plugin.addAd(4);
        View banner = lastContentChild();
        assertTrue(banner instanceof BannerView);
        plugin.removeAd();
        // Once the banner is removed, the last child is the game view again.
        assertNotSame(banner, lastContentChild());
        plugin.addAd(4);
        // The same instance comes back: the banner is kept, not built anew.
        assertSame(banner, lastContentChild());
    }

    @Test
    public void buildAdView02NeedsBothKeys() {
        // mBaiduAdAppId stays set from startHost, so the null comes from the app id alone.
        AppKeyManager.get().mBaiduAppId = null;
        assertNull(plugin.buildAdView02());
        AppKeyManager.get().mBaiduAppId = "baidu-app";
        assertTrue(plugin.buildAdView02() instanceof AdView);
    }

    @Test
    public void bannerReloadsOnlyOnError501() {
        BannerView banner = (BannerView) plugin.buildAdView01();
        banner.listener.onNoAD(new AdError(501));
        // loads counts load calls: one from building plus one reload for error 501 gives 2.
        assertEquals(2, banner.loads);
        banner.listener.onNoAD(new AdError(500));
        // Error 500 brings no reload, so the count stays at 2.
        assertEquals(2, banner.loads);
    }

    @Test
    public void onActivityResult8405ReportsTheClosedAd() {
        plugin.onActivityResult(8404, Activity.RESULT_OK, null);
        assertTrue(CallNative.posted.isEmpty());
        plugin.onActivityResult(8405, Activity.RESULT_OK, null);
        // The event is the fixed key, a space and the channel, which startHost set to "example".
        assertEquals(Arrays.asList("4122a74ce5654f59a71b9c3c32a89006 " + App.get().channel), BBUmengAnalytics.get().sent);
        assertEquals(Arrays.asList("CLS_NAD_IMG"), CallNative.posted);
    }
}
