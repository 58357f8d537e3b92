// Stand-in for the engine's com.wiyun.engine.utils.Utilities.
package com.wiyun.engine.utils;

import java.util.Random;

public class Utilities {
    private static final Random RANDOM = new Random();

    /** A random int in [0, max). */
    public static int rand(int max) {
        return RANDOM.nextInt(max);
    }
}
