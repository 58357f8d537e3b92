/*
 * Builds a tent piece placed at a given point and anchor that pulses in size forever. Each pulse
 * waits for a time derived from delay.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Tent extends SYSprite {

	float x;
	float y;
	float anchorY;
	int delay;

	public static Tent make(Texture2D tex, WYRect rect, float x, float y,
			float anchorY, int delay) {
		return new Tent(tex, rect, x, y, anchorY, delay);
	}

	public Tent(Texture2D tex, WYRect rect, float x, float y, float anchorY,
			int delay) {
		super(tex, rect);

		this.x = x;
		this.y = y;
		this.anchorY = anchorY;
		this.delay = delay;
		setPosition(x, y);
		setAnchorY(anchorY);
		scaleTo(delay);
	}

	public void scaleTo(int delay) {

		// delay / 10 is integer division, so a delay of 15 waits 1 s and any delay under 10 waits
		// none.
		DelayTime d = DelayTime.make(delay / 10);
		// Reads the scale at call time, then grows it by 4 percent over 0.5 s and shrinks it back,
		// for example from 1.0 to 1.04.
		ScaleTo st = (ScaleTo) ScaleTo.make(0.5f, getScale(), getScale() * 1.04f)
				.autoRelease();
		Sequence sq = (Sequence) Sequence.make(d, st, st.reverse())
				.autoRelease();
		RepeatForever rf = (RepeatForever) RepeatForever.make(sq).autoRelease();
		this.runAction(rf);
	}
}
