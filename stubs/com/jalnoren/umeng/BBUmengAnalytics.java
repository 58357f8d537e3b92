// Stand-in for the maker's plug-in host analytics (not in the repo): keeps the events sent.
package com.jalnoren.umeng;

import java.util.ArrayList;
import java.util.List;

public class BBUmengAnalytics {
    private static final BBUmengAnalytics INSTANCE = new BBUmengAnalytics();

    /** Every event sent, as "eventId value", oldest first. */
    public final List<String> sent = new ArrayList<String>();

    public static BBUmengAnalytics get() {
        return INSTANCE;
    }

    public void sendEvent(String eventId, String value) {
        sent.add(eventId + " " + value);
    }
}
