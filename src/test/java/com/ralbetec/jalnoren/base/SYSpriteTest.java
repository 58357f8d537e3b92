/*
 * Checks that a sprite's looping two-texture animation shows the second texture after 0.6 s and
 * wraps back to the first after 1.2 s.
 */
package com.ralbetec.jalnoren.base;

import static org.junit.Assert.assertSame;

import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.circus.Play;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SYSpriteTest {

	@Test
	public void playAnimateRepeats() {
		Play p = Play.start(false);
		Texture2D a = Texture2DUtil.makePNG("img/sound_on.png");
		Texture2D b = Texture2DUtil.makePNG("img/sound_off.png");
		SYSprite loop = new SYSprite(a, 200, 100);
		loop.playAnimate(0.5f, new Texture2D[] { a, b }, true);
		Director.getInstance().getRunningScene().addChild(loop);

		// 0.6 s and 1.2 s fall between multiples of the 0.5 argument, so neither check lands on a
		// texture switch.
		p.waitSeconds(0.6);
		assertSame(b, loop.getTexture());
		p.waitSeconds(0.6);
		assertSame(a, loop.getTexture());
	}
}
