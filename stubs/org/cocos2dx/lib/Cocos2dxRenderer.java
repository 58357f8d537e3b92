// Stand-in for the plug-in host's game renderer (not in the repo): draws nothing, keeps whether it
// clears to transparent.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
    /** The last value asked for, by any instance. */
    public static boolean transparent;

    public void glClearTransparent(boolean transparent) {
        Cocos2dxRenderer.transparent = transparent;
    }
}
