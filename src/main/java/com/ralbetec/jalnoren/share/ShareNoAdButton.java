package com.ralbetec.jalnoren.share;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

/**
 * The share overlay's button. Holding it for HOLD_TIME seconds starts the share; letting go
 * sooner shows the tip (set by ShareNoAdBo.addView) that asks to hold it.
 */
public class ShareNoAdButton extends SYSprite {

	/**
	 * 按住多少秒才分享
	 */
	public static final float HOLD_TIME = 2;

	public SYSprite tip;

	/**
	 * One selector is built once, so unschedule cancels the same one that schedule started.
	 */
	private TargetSelector held = new TargetSelector(this, "held(float)", new Object[]{0f});
	// true from a touch on the button until it is let go or the hold has started the share
	private boolean pressed;

	public ShareNoAdButton() {
		super(Texture2DUtil.makePNG("box/sharenoad/share_btn.png"));
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint point = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (!hitTest(point.x, point.y)) {
			return false;
		}
		pressed = true;
		// held runs HOLD_TIME seconds after the press unless the finger lifts first.
		schedule(held, HOLD_TIME);
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// A release that began off the button, or after the share started, does nothing, and the
		// tip stays hidden.
		if (!pressed) {
			return false;
		}
		pressed = false;
		unschedule(held);
		tip.setVisible(true);
		return true;
	}

	public void held(float delta) {
		// Cleared so that lifting the finger after the share has started does not show the tip.
		pressed = false;
		unschedule(held);
		ShareNoAdBo.share();
	}
}
