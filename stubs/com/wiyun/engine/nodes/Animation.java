// Stand-in for the engine's com.wiyun.engine.nodes.Animation: frame rects of one texture, each shown for a time.
package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Animation extends BaseWYObject {
    private final List<WYRect> frames = new ArrayList<>();
    private final List<Float> times = new ArrayList<>();
    private final float frameDuration;

    public Animation(int id, float frameDuration) {
        this.frameDuration = frameDuration;
    }

    /** Adds one frame per rect, each shown for duration seconds. */
    public void addFrame(float duration, WYRect... rects) {
        for (WYRect r : rects) {
            frames.add(r);
            times.add(duration > 0 ? duration : frameDuration);
        }
    }

    public float getDuration() {
        float d = 0;
        for (float t : times) d += t;
        return d;
    }

    /** The frame showing at time seconds from the start (the last one from the end on). */
    public WYRect frameAt(float time) {
        float end = 0;
        for (int i = 0; i < frames.size(); i++) {
            end += times.get(i);
            if (time < end) return frames.get(i);
        }
        return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }
}
