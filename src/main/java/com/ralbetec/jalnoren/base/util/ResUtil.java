package com.ralbetec.jalnoren.base.util;

import com.wiyun.engine.nodes.Director;

/**
 * Reads resource values through the Director's context.
 */
public class ResUtil {

    /**
     * The Director's context must be set. An unknown resId throws Resources.NotFoundException.
     */
    public static String getValue(int resId) {
        return Director.getInstance().getContext().getString(resId);
    }
}
