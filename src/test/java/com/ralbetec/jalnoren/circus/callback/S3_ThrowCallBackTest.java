/*
 * Tests the catch check of a thrown animal on level 3, with the level built directly rather than
 * reached through the welcome screen. level() builds the layer, starts the monkey swing at 0,
 * sends the animals flying and wraps the business object in the callback under test. Each test
 * places the thrown sprite with at(), which calls onUpdate once. It then reads the count, the
 * label, the stacked sprites, the crying animal and the drop sounds, and finally calls onStop to
 * see whether the crow arrives.
 */
package com.ralbetec.jalnoren.circus.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.Play;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S3_ThrowLayerBo;
import com.ralbetec.jalnoren.circus.layer.S3_RohanLayer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The catch test of a throw (onUpdate) and its outcome (onStop), on a level 3 built off screen. */
@RunWith(RobolectricTestRunner.class)
public class S3_ThrowCallBackTest {
    private S3_RohanLayer layer;
    private S3_ThrowLayerBo bo;
    private S3_ThrowCallBack cb;
    private int effects;

    @Before
    public void level() {
        Play.start(false);
        Textures.loadRohanLayer();
        layer = new S3_RohanLayer();
        bo = layer.bo.s3_ThrowLayer.bo;
        new S3_MonkeyCallBack(bo, bo.monkey).startRotate(0);
        bo.flyAnimals(0, layer);
        cb = new S3_ThrowCallBack(bo, layer);
        // Marks how many effects setup has played, so dropSounded only scans the sounds added by
        // the test itself.
        effects = AudioManager.effects.size();
    }

    /** Moves the thrown animal so the tested point is at (x, y) as onUpdate measures it, and tests it. */
    private void at(float x, float y) {
        // Undoes the offset onUpdate applies to the sprite position, so at(200, 149) puts the
        // sprite at (120, 177).
        bo.sprite.setPosition(x - 80, y + 28);
        cb.onUpdate(0, 0.5f);
    }

    /**
     * True if either drop sound id was played after the mark taken in level(); earlier sounds are
     * never seen.
     */
    private boolean dropSounded() {
        for (int id : AudioManager.effects.subList(effects, AudioManager.effects.size())) {
            if (id == R.raw.s3_droupdown1 || id == R.raw.s3_droupdown2) return true;
        }
        return false;
    }

    /**
     * Counts only direct children of n that are Sprites whose texture is the very object tex;
     * grandchildren are not counted.
     */
    private static int sprites(Node n, Object tex) {
        int k = 0;
        for (Node c : n.getChildren()) {
            if (c instanceof Sprite && ((Sprite) c).getTexture() == tex) k++;
        }
        return k;
    }

    @Test
    public void onlyTheLionsBandCatchesAndACatchEndsWithoutTheCrow() {
        // At x 330 the same height gives no catch and the count stays 0; at x 400 the count
        // becomes 1, the label shows 1 and one stacked sprite joins the parallax.
        at(330, layer.y + 75);
        assertEquals(0, bo.count);
        at(400, layer.y + 75);
        assertEquals(1, bo.count);
        assertEquals("1", layer.bo.num.getText());
        assertEquals(178, layer.y, 0.01);
        assertEquals(1, sprites(layer.bo.parallax, Textures.s3_sprite));
        assertFalse(bo.sprite.isVisible());
        // The caught sprite is hidden, so a later position at ground height plays no drop sound.
        at(400, 50);
        assertFalse(dropSounded());
        cb.onStop(0);
        assertEquals(0, sprites(layer, Textures.s3_birds));
    }

    @Test
    public void leftDropBeforeThreeCatchesCriesAndBringsTheCrow() {
        // With no catches, a drop at x 200 puts the crying animal at (200, 60) and picks its frame
        // from rects1 at index rand times four.
        at(200, 149);
        assertTrue(dropSounded());
        assertEquals(200, layer.bo.cryAnimal.getPositionX(), 0.01);
        assertEquals(60, layer.bo.cryAnimal.getPositionY(), 0.01);
        assertSame(bo.rects1[bo.rand * 4], layer.bo.cryAnimal.getTextureRect());
        cb.onStop(0);
        assertEquals(1, sprites(layer, Textures.s3_birds));
    }

    @Test
    public void dropAfterThreeCatchesOnlySounds() {
        // After three catches the same drop only plays its sound, and cryAnimal stays at x -200.
        bo.count = 3;
        at(200, 149);
        assertTrue(dropSounded());
        assertEquals(-200, layer.bo.cryAnimal.getPositionX(), 0.01);
    }

    @Test
    public void rightOfTheMiddleTheGroundIsLower() {
        // At x 600 a height of 149 is not yet a drop but 99 is, so the ground there lies below its
        // height at x 200.
        at(600, 149);
        assertFalse(dropSounded());
        at(600, 99);
        assertTrue(dropSounded());
        assertEquals(600, layer.bo.cryAnimal.getPositionX(), 0.01);
    }
}
