// Stand-in for the maker's plug-in host key store (not in the repo). The host keeps its keys
// hidden; this stand-in decodes nothing and hands each value on unchanged.
package com.jalnoren.managers;

public class AppKeyManager {
    private static final AppKeyManager INSTANCE = new AppKeyManager();

    public String mBaiduAdAppId;
    public String mBaiduAppId;

    public static AppKeyManager get() {
        return INSTANCE;
    }

    public static String getValueWithSub(String value, String metaKey) {
        return value;
    }

    public static String getValueWithSwap(String value, String metaKey) {
        return value;
    }
}
