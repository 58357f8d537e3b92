/*
 * Bridges the host activity's lifecycle and ad requests to the ThirdPartyAdManager singleton, and
 * registers itself as the manager's callback in onCreate. Lifecycle events are forwarded
 * one-to-one, while addAd and removeAd move onto the UI thread before delegating. Two ad views are
 * built lazily and cached in fields: a qq.e BannerView using ids read from app metadata, and a
 * Baidu AdView using ids from AppKeyManager. An activity result with request code 8405 is reported
 * to analytics and then relayed either to native code or to Unity, depending on the app's u3d
 * flag.
 */
package com.jalnoren.plugin.bbada003;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.managers.AppKeyManager;
import com.jalnoren.managers.ThirdPartyAdManager;
import com.jalnoren.plugins.BBPlugin;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.ReflectUtil;
import com.jalnoren.utils.StringUtil;
import com.baidu.mobads.AdView;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.tencent.beacon.event.UserAction;

public class PluginBBAdA003 extends BBPlugin implements ThirdPartyAdManager.ThirdAdCallBack {

    /**
     * Stays null until both Baidu ids are non-empty, so each buildAdView02 call retries
     * construction until then.
     */
    private AdView mAdView;
    private BannerView mBannerView;

    @Override
    public void onCreate() {
        // UserAction is set up with the activity before the manager is initialised with this
        // plugin as its ThirdAdCallBack.
        UserAction.initUserAction(mActivity);
        ThirdPartyAdManager.get().init(this);
    }

    @Override
    public void onResume() {
        ThirdPartyAdManager.get().onResume();
    }

    @Override
    public void onPause() {
        ThirdPartyAdManager.get().onPause();
    }

    @Override
    public void onStop() {
        ThirdPartyAdManager.get().onStop();
    }

    @Override
    public void onDestory() {
        ThirdPartyAdManager.get().onDestory();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored; only 8405 triggers the analytics event and the close
        // notification.
        if (requestCode == 8405) {
            BBUmengAnalytics.get().sendEvent("4122a74ce5654f59a71b9c3c32a89006", App.get().channel);
            try {
                // When u3d is false, native code gets CLS_NAD_IMG; otherwise UnitySendMessage is
                // invoked by reflection, so there is no compile-time Unity dependency. Any
                // exception, such as a missing UnityPlayer class, is printed and swallowed.
                if (!App.get().u3d) {
                    CallNative.postNotification("CLS_NAD_IMG");
                } else {
                    ReflectUtil.invokeStaticMethod("com.unity3d.player.UnityPlayer",
                            "UnitySendMessage", new Object[]{"NativePluginEventHandler",
                                    "OnCloseAdvideo", "close"});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getAdView01Type() {
        return 4;
    }

    @Override
    public int getAdView02Type() {
        return 2;
    }

    @Override
    public View buildAdView01() {
        // Built only once; later calls return the cached view whether or not an ad was loaded.
        if (mBannerView == null) {
            String appId = App.get().METADATA.getString("and_gdt_appid");
            // Each metadata id has its first character dropped and the rest passed through
            // StringUtil.swapLastTwoChars. A null id reaches BannerView unchanged, while an empty
            // string makes substring(1, 0) throw.
            if (appId != null) {
                appId = StringUtil.swapLastTwoChars(appId.substring(1,
                        appId.length()));
            }
            String bannerPosId = App.get().METADATA.getString("and_gdt_bannerposid");
            if (bannerPosId != null) {
                bannerPosId = StringUtil.swapLastTwoChars(bannerPosId.substring(1, bannerPosId
                        .length()));
            }
            mBannerView = new BannerView(mActivity, ADSize.BANNER, appId, bannerPosId);
            mBannerView.loadAD();

            mBannerView.setADListener(new BannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    // Retry loading on error code 501
                    if (adError.getErrorCode() == 501) {
                        mBannerView.loadAD();
                    }
                }

                @Override
                public void onADReceiv() {
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClosed() {
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpenOverlay() {
                }

                @Override
                public void onADCloseOverlay() {
                }
            });
        }
        return mBannerView;
    }

    @Override
    public View buildAdView02() {
        if (mAdView == null) {
            // Both ids come from AppKeyManager's stored values together with the named metadata
            // keys.
            String appSpaceId = AppKeyManager.getValueWithSub(
                    AppKeyManager.get().mBaiduAdAppId, "and_baiduad_app_space_id");

            String appId = AppKeyManager.getValueWithSwap(
                    AppKeyManager.get().mBaiduAppId, "BaiduMobAd_APP_ID");


            // Returning null before assigning mAdView means no view is cached with a missing id.
            if (TextUtils.isEmpty(appSpaceId) || TextUtils.isEmpty(appId)) {
                return null;
            }
            mAdView = new AdView(mActivity, appSpaceId);
            AdView.setAppSid(mActivity, appId);
        }
        return mAdView;
    }

    public void addAd(final Integer layout) {
        // Views may only be changed on the UI thread, so the manager call is posted there and
        // addAd returns before the ad is added.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ThirdPartyAdManager.get().addAd(layout);
            }
        });
    }


    public void removeAd() {
        // Posted to the UI thread for the same reason as addAd, so removal happens after this
        // method returns.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ThirdPartyAdManager.get().removeAd();
            }
        });
    }

}
