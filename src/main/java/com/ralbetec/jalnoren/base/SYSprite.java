package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Base of the game's sprites: made from a whole texture or a frame of it, optionally placed, and
 * able to flip through whole textures.
 */
public class SYSprite extends Sprite {

    /**
     * State of playAnimate. frame indexes frames, and animateSelector is the running schedule.
     */
    Texture2D[] frames;
    int frame;
    boolean repeat;
    TargetSelector animateSelector;

    public SYSprite(Texture2D tex) {
        super(tex);
    }

    public SYSprite(Texture2D tex, WYRect rect) {
        super(tex, rect);
    }

    public SYSprite(Texture2D tex, float x, float y) {
        this(tex);
        setPosition(x, y);
    }

    public SYSprite(Texture2D tex, WYRect rect, float x, float y) {
        this(tex, rect);
        setPosition(x, y);
    }

    /**
     * Shows the textures one after another, each for duration seconds, starting with the first;
     * with repeat it starts over after the last, else it stays on the last.
     */
    public void playAnimate(float duration, Texture2D[] textures, boolean repeat) {
        // A running animation is stopped first, so two schedules never advance the same frames.
        if (animateSelector != null) {
            unschedule(animateSelector);
        }
        this.frames = textures;
        this.repeat = repeat;
        frame = 0;
        // The first texture shows at once, not after the first duration. An empty textures array
        // throws here.
        showFrame();
        animateSelector = new TargetSelector(this, "nextFrame(float)", new Object[] { 0f });
        // Example: with 3 textures and duration 0.2, they show at 0, 0.2 and 0.4 seconds. Without
        // repeat, the tick at 0.6 stops the schedule.
        schedule(animateSelector, duration);
    }

    /** Reached by the schedule of playAnimate. */
    public void nextFrame(float dt) {
        frame++;
        // Without repeat, the tick after the last frame stops the schedule, and the last texture
        // stays shown.
        if (frame == frames.length) {
            if (!repeat) {
                unschedule(animateSelector);
                return;
            }
            frame = 0;
        }
        showFrame();
    }

    private void showFrame() {
        Texture2D tex = frames[frame];
        setTexture(tex);
        // The rect is reset to the whole new texture, whatever rect the sprite had before.
        setTextureRect(WYRect.make(0, 0, tex.getWidth(), tex.getHeight()));
    }
}
