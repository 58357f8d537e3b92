// Stand-in for the engine's com.wiyun.engine.actions.Animate: shows an Animation's frame rects on a sprite.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

public class Animate extends Action {
    private final Animation animation;
    private final boolean restoreOriginalFrame;
    private WYRect original;

    protected Animate(Animation animation, boolean restoreOriginalFrame) {
        this.animation = animation;
        this.restoreOriginalFrame = restoreOriginalFrame;
        duration = animation.getDuration();
    }

    public static Animate make(Animation anim) {
        return new Animate(anim, false);
    }

    /** With restoreOriginalFrame the sprite gets back its frame when the animation ends. */
    public static Animate make(Animation anim, boolean restoreOriginalFrame) {
        return new Animate(anim, restoreOriginalFrame);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        original = ((Sprite) target).getTextureRect();
    }

    @Override
    protected float advance(float dt) {
        float left = super.advance(dt);
        if (left >= 0 && restoreOriginalFrame && original != null) {
            ((Sprite) target).setTextureRect(original);
        }
        return left;
    }

    @Override
    public void update(float t) {
        WYRect r = animation.frameAt(t * duration);
        Sprite s = (Sprite) target;
        if (r != null && r != s.getTextureRect()) s.setTextureRect(r);
    }
}
