// Stand-in for the ad SDK's banner view (not in the repo); it loads no ads.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Activity act, String adPlaceId) {
        super(act);
    }

    public static void setAppSid(Context ctx, String appSid) {
    }
}
