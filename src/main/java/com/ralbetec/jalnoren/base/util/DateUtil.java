package com.ralbetec.jalnoren.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The current local time in a SimpleDateFormat pattern, e.g. "HH" or "yyyyMMddHHmmss".
     */
    public static String getFormatDate(String pattern) {
        // Locale.US keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
