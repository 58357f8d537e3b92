// Stand-in for the maker's plug-in host (not in the repo). It unhides stored keys; this stand-in
// decodes nothing and hands the value on unchanged.
package com.jalnoren.utils;

public class StringUtil {

    public static String swapLastTwoChars(String s) {
        return s;
    }
}
