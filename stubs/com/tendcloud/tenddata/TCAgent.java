// Stand-in for the TalkingData analytics SDK's TCAgent: nothing is reported.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static void onPause(Context ctx) {
    }

    public static void onResume(Context ctx) {
    }
}
