// Stand-in for the maker's plug-in host application object (not in the repo): the values the
// host fills in for its plug-ins.
package com.jalnoren.app;

import android.os.Bundle;

public class App {
    private static final App INSTANCE = new App();

    /** Sales channel of this build. */
    public String channel;
    /** True when the game runs on Unity, false for the native bridge. */
    public boolean u3d;
    /** The application's meta-data. */
    public Bundle METADATA = new Bundle();
    /** Size of the game view in pixels. */
    public int gameWidth;
    public int gameHight;
    /** Size the game is designed for. */
    public int baseWidth;
    public int baseHeight;

    public static App get() {
        return INSTANCE;
    }
}
