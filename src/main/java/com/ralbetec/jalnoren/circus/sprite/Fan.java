/*
 * Builds the welcome screen's windmill sprite. It shows frame 1 of Fan.plist at once, and its
 * constructor starts an animation that steps through frames 1 to 8 at 0.1 s each and repeats
 * without end, so one turn takes about 0.8 s.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.circus.layer.WelcomeLayer;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * The windmill of the welcome screen: its sails turn through the frames 0001 to 0008 of
 * Fan.plist, forever.
 */
public class Fan extends SYSprite {

	public static Fan make(Texture2D tex, float x, float y, WelcomeLayer layer) {
		return new Fan(tex, x, y);
	}

	public Fan(Texture2D tex, float x, float y) {
		super(tex, frame(1), x, y);
		Animation turn = (Animation) new Animation(0, 0).autoRelease();
		turn.addFrame(0.1f, frame(1), frame(2), frame(3), frame(4), frame(5), frame(6), frame(7),
				frame(8));
		Animate animate = (Animate) Animate.make(turn).autoRelease();
		// RepeatForever restarts the eight-frame Animate each time it ends, so the sails never
		// stop.
		runAction((RepeatForever) RepeatForever.make(animate).autoRelease());
	}

	private static WYRect frame(int i) {
		// Frame names are zero-padded to four digits, so 3 gives "0003.png".
		return SYZwoptexManager.getFrameRect("img/welcome/Fan.plist", String.format("%04d.png", i));
	}
}
