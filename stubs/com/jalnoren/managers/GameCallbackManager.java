// Stand-in for the maker's plug-in host (not in the repo): passes plug-in events to the game,
// which here is whoever reads the list of received events.
package com.jalnoren.managers;

import java.util.ArrayList;
import java.util.List;

public class GameCallbackManager {
    /** Every event received, as "event key=value", oldest first. */
    public static final List<String> received = new ArrayList<String>();

    public static void gameCallback(String event, String key, String value) {
        received.add(event + " " + key + "=" + value);
    }
}
