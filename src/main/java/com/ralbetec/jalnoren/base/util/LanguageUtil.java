package com.ralbetec.jalnoren.base.util;

import java.util.Locale;

/**
 * Language folder of the localised assets (img/welcome/zh|en/...) and of the saved photos.
 */
public class LanguageUtil {

    /**
     * "zh" when the default locale's language is Chinese, else "en"; only these two folders ship.
     */
    public static String language() {
        // The region is ignored, so zh_CN and zh_TW both give "zh".
        return "zh".equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
    }
}
