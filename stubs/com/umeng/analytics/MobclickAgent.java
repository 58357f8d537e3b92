// Stand-in for the Umeng analytics SDK's MobclickAgent: nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onError(Context ctx) {
    }

    public static void onPause(Context ctx) {
    }

    public static void onResume(Context ctx) {
    }
}
