package com.ralbetec.jalnoren.base;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

/**
 * A button drawn with one texture: a touch on it calls the selector. It takes touches from the
 * start; setEnabled(false) or setTouchEnabled(false) turns it off.
 */
public class SYButton extends Sprite {

    TargetSelector selector;

    public static SYButton make(Texture2D tex, TargetSelector selector) {
        return new SYButton(tex, selector);
    }

    protected SYButton(Texture2D tex, TargetSelector selector) {
        super(tex);
        this.selector = selector;
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        // Touch points have y pointing down. convertToGL turns them into the scene's y-up space,
        // which hitTest expects.
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        // A touch outside the texture returns false, leaving it to other nodes.
        if (!hitTest(p.x, p.y)) {
            return false;
        }
        // The selector fires on touch down, not on release. Returning true claims the touch.
        selector.invoke();
        return true;
    }
}
