// Stand-in for the analytics SDK's UserAction (not in the repo); nothing is reported.
package com.tencent.beacon.event;

import android.content.Context;

public class UserAction {

    public static void initUserAction(Context ctx) {
    }
}
