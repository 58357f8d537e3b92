// Stand-in for the share SDK's start and stop (not in the repo). The stand-in SDK (OnekeyShare)
// needs no set-up and holds nothing between shares, so both have nothing to do.
package com.ralbetec.jalnoren.share;

import android.app.Activity;

public class ShareSDKUtil {

    public static void init(Activity activity) {
    }

    public static void destroy(Activity activity) {
    }
}
