package com.ralbetec.jalnoren.box.bo;

import java.util.Locale;

/**
 * The box's stored settings.
 */
public class DataBaseBo {

    /**
     * "zh" when the default locale's language is Chinese, else "en": the languages the service
     * data and the bundled images come in.
     */
    public static String getLanguage() {
        return "zh".equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
    }
}
