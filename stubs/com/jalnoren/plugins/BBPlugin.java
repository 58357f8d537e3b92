// Stand-in for the maker's plug-in host base class (not in the repo): the host hands each plug-in
// its activity and forwards the activity's lifecycle.
package com.jalnoren.plugins;

import android.app.Activity;
import android.content.Intent;

public abstract class BBPlugin {
    protected Activity mActivity;

    /** Called by the host before onCreate. */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestory();

    public abstract void onFinish();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
