/*
 * Plays level 3 through the real screens, from tent2 on the welcome screen. open polls in 0.1 s
 * steps until the animal sits in the monkey's hand, raising the static bend to the largest swing
 * angle seen along the way. throwAt waits until the animal is visible and the swing is near a
 * target angle, taps, and lets the throw land. One test stacks three catches; the other misses
 * twice, going through the crow and the fail screen, then a restart and the return home.
 */
package com.ralbetec.jalnoren.circus.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.Play;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S3_ThrowLayerBo;
import com.ralbetec.jalnoren.circus.sprite.S3_downAnimals;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 3 played from the welcome screen's tent2. */
@RunWith(RobolectricTestRunner.class)
public class S3_RohanLayerTest {

    /**
     * Searches only the direct children of the running scene and returns null when none match.
     */
    private static Node running(Class<?> type) {
        for (Node c : Director.getInstance().getRunningScene().getChildren()) {
            if (type.isInstance(c)) return c;
        }
        return null;
    }

    /**
     * Counts direct children of the given type; a null tex skips the texture check, otherwise the
     * texture must be the same object.
     */
    private static int count(Node n, Class<?> type, Texture2D tex) {
        int k = 0;
        for (Node c : n.getChildren()) {
            if (type.isInstance(c) && (tex == null || ((Sprite) c).getTexture() == tex)) k++;
        }
        return k;
    }

    /**
     * Static, and only ever raised by Math.max inside open.
     */
    private static float bend;

    /** Opens level 3 and waits until the animal shows in the monkey's hand; bend is the monkey's largest angle. */
    private static S3_RohanLayer open(Play p) {
        p.waitSeconds(2);
        p.tap(380, 120);
        // Gives up after 100 polls, about 10 s; both the layer and its animals can be null until
        // the level is built.
        for (int i = 0; i < 100 && (level(p) == null || level(p).bo.s3_ThrowLayer.bo.animals == null); i++) {
            p.waitSeconds(0.1);
            if (level(p) != null) bend = Math.max(bend, level(p).bo.s3_ThrowLayer.bo.monkey.getRotation());
        }
        return level(p);
    }

    private static S3_RohanLayer level(Play p) {
        return (S3_RohanLayer) running(S3_RohanLayer.class);
    }

    /** Taps when the animal shows and the swing is at rot, then lets the throw fly. */
    private static void throwAt(Play p, S3_ThrowLayerBo bo, float rot) {
        // Waits at most 1000 frames of 0.016 s, about 16 s, and stops early once the animal is
        // visible and the rotation is within 1.5 of rot.
        for (int i = 0; i < 1000 && (!bo.animals.isVisible() || Math.abs(bo.monkey.getRotation() - rot) > 1.5f); i++) {
            p.waitSeconds(0.016);
        }
        p.tap(400, 240);
        p.waitSeconds(1.2);
    }

    @Test
    public void monkeySwingsAndThreeCatchesStackCountAndGiveBalls() {
        Play p = Play.start(true);
        S3_RohanLayer l = open(p);
        S3_ThrowLayerBo bo = l.bo.s3_ThrowLayer.bo;
        assertEquals(495, bo.monkey.getPositionY(), 0.01);
        // The swing passes 65 while the level opens and is below -55 1.8 s later, so the targets
        // -45, -50 and -56 lie within its range.
        assertTrue(bend > 65);
        assertSame(bo.monkey, bo.animals.getParent());
        assertSame(Textures.arrow, ((Sprite) bo.animals.getChildren().get(0)).getTexture());
        p.waitSeconds(1.8);
        assertTrue(bo.monkey.getRotation() < -55);
        float[] angles = {-45, -50, -56};
        for (int i = 0; i < 3; i++) {
            int mark = AudioManager.effects.size();
            throwAt(p, bo, angles[i]);
            assertTrue(AudioManager.effects.subList(mark, AudioManager.effects.size()).contains(R.raw.s3_catch));
            assertEquals(i + 1, bo.count);
            assertEquals(String.valueOf(i + 1), l.bo.num.getText());
            assertEquals(i + 1, count(l.bo.parallax, S3_downAnimals.class, null));
            // Only the third catch adds balls: 20 ball sprites on the throw layer.
            assertEquals(i == 2 ? 20 : 0, count(bo.throwLayer, Sprite.class, Textures.ball));
        }
        assertTrue(l.bo.parallax.getChildren().get(0).getPositionY() < 240);
    }

    @Test
    public void missBringsTheCrowThenTheFailScreenWhoseButtonsRestartAndGoHome() {
        Play p = Play.start(true);
        S3_RohanLayer l = open(p);
        // A throw at rotation 10 misses; the crow appears 1 s later and the fail screen 6 s after
        // that.
        throwAt(p, l.bo.s3_ThrowLayer.bo, 10);
        p.waitSeconds(1);
        assertEquals(1, count(l, Sprite.class, Textures.s3_birds));
        p.waitSeconds(6);
        assertEquals(1, count(l, S3_FailLayer.class, null));
        // (340, 240) on the fail screen restarts with a new level object; (460, 240) on the second
        // fail screen returns to the welcome screen.
        p.tap(340, 240);
        p.waitSeconds(1);
        S3_RohanLayer again = level(p);
        assertNotSame(l, again);
        for (int i = 0; i < 100 && again.bo.s3_ThrowLayer.bo.animals == null; i++) p.waitSeconds(0.1);
        throwAt(p, again.bo.s3_ThrowLayer.bo, 10);
        p.waitSeconds(7);
        p.tap(460, 240);
        p.waitSeconds(1);
        assertTrue(running(WelcomeLayer.class) != null);
    }
}
