// Stand-in for the engine's com.wiyun.engine.sound.AudioManager: records the sounds instead of playing them.
package com.wiyun.engine.sound;

import com.wiyun.engine.nodes.Director;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioManager {
    /** Raw id of the background music playing, 0 when stopped. */
    public static int music;
    /** Every effect id played, in order. */
    public static final List<Integer> effects = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> log = new ArrayList<>();

    /** The raw resource's name; fails for an id that is not a resource. */
    static String name(int resId) {
        return Director.getInstance().getContext().getResources().getResourceEntryName(resId);
    }

    private static synchronized void log(String s) {
        log.add(s);
    }

    /** The sound events since the previous call. */
    public static synchronized List<String> takeLog() {
        List<String> l = new ArrayList<>(log);
        log.clear();
        return l;
    }

    public static void preloadEffect(int resId) {
        name(resId);
    }

    public static void preloadEffect(int resId, int type) {
        name(resId);
    }

    public static void playEffect(int resId) {
        playEffect(resId, 0);
    }

    public static void playEffect(int resId, int type) {
        log("effect " + name(resId));
        effects.add(resId);
    }

    public static void stopEffect(int resId) {
        log("stop effect " + name(resId));
    }

    public static void playBackgroundMusic(int resId) {
        log("music " + name(resId));
        music = resId;
    }

    public static void stopBackgroundMusic() {
        if (music != 0) log("music stopped");
        music = 0;
    }

    /**
     * Ignored in this stub; the engine sets the volume of sound effects.
     */
    public static void setEffectVolume(float volume) {
    }
}
