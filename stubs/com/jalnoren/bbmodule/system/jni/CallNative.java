// Stand-in for the maker's plug-in host native bridge (not in the repo): keeps the notifications
// posted to the game.
package com.jalnoren.bbmodule.system.jni;

import java.util.ArrayList;
import java.util.List;

public class CallNative {
    /** Every notification posted, oldest first. */
    public static final List<String> posted = new ArrayList<String>();

    public static void postNotification(String name) {
        posted.add(name);
    }
}
