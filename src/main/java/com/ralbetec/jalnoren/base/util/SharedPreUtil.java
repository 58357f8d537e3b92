package com.ralbetec.jalnoren.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Director;

/**
 * Settings kept in the app's shared preferences; the calls without a context use the Director's.
 */
public class SharedPreUtil {

    /**
     * All settings share this one file, so changing the name loses the stored values.
     */
    private static final String NAME = "jalnoren";

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored time, or 0 when none is stored. */
    public static long getValueLong(Context ctx, String key) {
        // A key stored with another type throws ClassCastException.
        return prefs(ctx).getLong(key, 0);
    }

    public static void setValue(Context ctx, String key, long value) {
        // commit writes on the calling thread before it returns.
        prefs(ctx).edit().putLong(key, value).commit();
    }

    /** The stored text, or null when none is stored. */
    public static String getValue(String key) {
        return getValue(key, null);
    }

    public static String getValue(String key, String defValue) {
        // The Director must already have a context when this is called.
        return prefs(Director.getInstance().getContext()).getString(key, defValue);
    }

    public static void setValue(String key, String value) {
        prefs(Director.getInstance().getContext()).edit().putString(key, value).commit();
    }
}
