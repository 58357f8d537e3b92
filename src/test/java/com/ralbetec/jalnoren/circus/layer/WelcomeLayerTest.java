/*
 * Checks the welcome screen through Play: what it shows, its music, the turning fan, and the balls
 * that rise and then leave. It also tests the sound toggle and the buttons that lead to the box
 * screen and the three level tents. layer() takes the running scene's first child, and balls()
 * picks that layer's children with z order 200.
 */
package com.ralbetec.jalnoren.circus.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.circus.Play;
import com.ralbetec.jalnoren.circus.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeLayerTest {

	private static Node layer() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	private static List<Node> balls() {
		List<Node> balls = new ArrayList<>();
		for (Node n : layer().getChildren()) {
			// Rising balls are recognised by z order 200 alone.
			if (n.getZOrder() == 200) balls.add(n);
		}
		return balls;
	}

	@Test
	public void welcomeScreenLivesAndItsButtonsWork() {
		Play p = Play.start(true);
		p.waitSeconds(3);
		String shown = p.show();
		assertTrue(shown, layer() instanceof WelcomeLayer);
		for (String part : new String[] { "background.png", "Tent", "Cloud", "HotBall", "tree.png", "sound_on.png" }) {
			assertTrue(part, shown.contains(part));
		}
		assertEquals(R.raw.bgmusic_1, AudioManager.music);

		Sprite fan = ((WelcomeLayer) layer()).bo.fan;
		// The fan's frame must change within 0.15 s.
		String sails = fan.getTextureRect().toString();
		p.waitSeconds(0.15);
		assertNotEquals(sails, fan.getTextureRect().toString());

		// A new ball appears within 2.1 s, and the newest one has been removed after 19 s.
		int before = balls().size();
		p.waitSeconds(2.1);
		List<Node> balls = balls();
		assertTrue(balls.size() > before);
		Node ball = balls.get(balls.size() - 1); // the newest, rising for at most 18 s
		p.waitSeconds(19);
		assertNull(ball.getParent());

		// (750, 430) toggles sound: the music id becomes 0 and the icon becomes sound_off, and a
		// second tap restores bgmusic_1 and sound_on.
		p.tap(750, 430);
		assertEquals(0, AudioManager.music);
		assertTrue(p.show().contains("sound_off.png"));
		p.tap(750, 430);
		assertEquals(R.raw.bgmusic_1, AudioManager.music);
		assertTrue(p.show().contains("sound_on.png"));

		p.tap(50, 430);
		p.waitSeconds(0.1);
		assertTrue(layer() instanceof BoxLayer1);
	}

	@Test
	public void tentsOpenTheLevelsAndBackReturns() {
		Play p = Play.start(true);
		p.waitSeconds(3);
		int played = AudioManager.effects.size();
		// While the finger is still down, the loading label shows and the crab sound is the first
		// effect played; the level opens on release.
		p.down(380, 100); // tent2
		assertTrue(p.show().contains("\"loading...\""));
		assertEquals(R.raw.crab, (int) AudioManager.effects.get(played));
		p.up(380, 100);
		assertTrue(layer() instanceof S3_RohanLayer);

		p.tap(750, 430); // level 3's back button
		p.waitSeconds(0.1);
		assertTrue(layer() instanceof WelcomeLayer);
		p.tap(200, 200); // tent1
		p.waitSeconds(0.1);
		assertTrue(layer() instanceof S2_MagicBoxLayer);

		p.tap(50, 430); // level 2's back button
		p.waitSeconds(0.1);
		p.tap(620, 160); // tent3
		p.waitSeconds(0.1);
		assertTrue(layer() instanceof S1_RouletteLayer);
	}
}
