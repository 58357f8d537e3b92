/*
 * Plays level 2 through Play. It opens the level from the welcome screen, lifts the curtain,
 * watches the animal show in its box and the boxes shuffle, then picks a box. A right pick plays
 * the bingo effect and raises the level from 3 to 4. A wrong pick plays the wrong effect, reveals
 * the right box with a drop sound, and stays at level 3. Each sound check counts only effects
 * started after a mark taken just before the tap.
 */
package com.ralbetec.jalnoren.circus.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralbetec.jalnoren.circus.Play;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.layer.S2_MagicBoxLayer;
import com.ralbetec.jalnoren.circus.sprite.S2_Case;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 2: curtain, the animal in one box, the shuffle, a pick. */
@RunWith(RobolectricTestRunner.class)
public class S2_BoxBoTest {

    private Play p;

    /** Whether the effect was started since the mark. */
    private static boolean played(int mark, int id) {
        // Only effects from index mark onward count, so sounds from earlier steps cannot pass the
        // check.
        return AudioManager.effects.subList(mark, AudioManager.effects.size()).contains(id);
    }

    private static S2_MagicBoxLayer level() {
        // Searches the running scene on each call and returns whichever magic box layer is showing
        // at that moment.
        return Play.find(S2_MagicBoxLayer.class);
    }

    /** Welcome screen, tent1: the magic box level. */
    private S2_MagicBoxLayer open() {
        p = Play.start(true);
        p.waitSeconds(1);
        // Coordinates are the game's, with y up; the 2 s wait lets the level come up before the
        // scene is searched.
        p.tap(200, 190);
        p.waitSeconds(2);
        return level();
    }

    /** Play lifts the curtain, the animal shows in its box, the boxes shuffle until they take touches. */
    private S2_BoxBo play(S2_MagicBoxLayer layer) {
        S2_BoxBo bo = layer.bo.s2_Box.bo;
        p.tap(400, 240);
        p.waitSeconds(1.5);
        // The curtain has been lifted above the 480-high screen.
        assertTrue(layer.bo.curSprite.getPositionY() > 480);
        // Before the shuffle, places[boxNum] is the box holding the animal.
        S2_Case right = bo.places[bo.boxNum];
        assertTrue(right.animals.isVisible());
        p.waitSeconds(2.55);
        // 2.55 s later at least one box is away from its booked point, so the shuffle is under
        // way.
        assertTrue(offPlace(bo) > 0);
        // Polls in half-second steps, up to 20 s, until the first box takes touches again, which
        // marks the end of the shuffle.
        for (int i = 0; i < 40 && !bo.b1.isTouchEnabled(); i++) {
            p.waitSeconds(0.5);
        }
        // Once the shuffle ends, step stands one past size and the right box has a where set.
        assertEquals(bo.size + 1, bo.step);
        assertNotNull(right.where);
        return bo;
    }

    /** How many boxes are not (yet) at the place booked for them. */
    private static int offPlace(S2_BoxBo bo) {
        // num 0 selects the three-box layout, otherwise the four-box one; row k holds the x,y
        // booked for box k.
        float[][] xy = bo.num == 0 ? S2_BoxBo.THREE : S2_BoxBo.FOUR;
        int n = 0;
        for (int k = 0; k < xy.length; k++) {
            // Exact float comparison: a box counts as placed only when it sits exactly on its
            // booked point.
            if (bo.places[k].getPositionX() != xy[k][0] || bo.places[k].getPositionY() != xy[k][1]) n++;
        }
        return n;
    }

    private static S2_Case holder(S2_BoxBo bo) {
        for (S2_Case c : bo.places) {
            // The holder is the first box with a non-null animals; null if there is none.
            if (c.animals != null) return c;
        }
        return null;
    }

    @Test
    public void rightBoxPlaysBingoAndOpensTheNextLevel() {
        S2_MagicBoxLayer layer = open();
        assertEquals(3, layer.level);
        S2_Case right = holder(play(layer));
        int mark = AudioManager.effects.size();
        // Taps the box's own position, which is already in game coordinates.
        p.tap(right.getPositionX(), right.getPositionY());
        assertTrue(played(mark, R.raw.s2_bingo));
        p.waitSeconds(2);
        // After the win, level 3 has become 4 and luckyNum counts one win.
        assertEquals(4, level().level);
        assertEquals(1, level().luckyNum);
    }

    @Test
    public void wrongBoxOpensTheRightOneCryingAndReplays() {
        S2_BoxBo bo = play(open());
        S2_Case right = holder(bo);
        // Any box but the right one: places[1] if places[0] holds the animal.
        S2_Case wrong = bo.places[0] == right ? bo.places[1] : bo.places[0];
        int mark = AudioManager.effects.size();
        p.tap(wrong.getPositionX(), wrong.getPositionY());
        assertTrue(played(mark, R.raw.s2_wrong));
        p.waitSeconds(1.6);
        assertTrue(right.animals.isVisible());
        assertTrue(played(mark, R.raw.s3_droupdown1));
        p.waitSeconds(1.6);
        // The level stays at 3, and no bingo sound played at any point in the round.
        assertEquals(3, level().level);
        assertFalse(played(mark, R.raw.s2_bingo));
    }

    /** After the third win: four boxes, faster; after the moves each box stands where the book says. */
    @Test
    public void afterTheMovesEachBoxStandsAtItsBookedPlace() {
        // Calling refresh with these values sets up the four-box round; 0.1 s later the layer
        // found has acc 0.49 and a fourth box, b4.
        open().bo.refresh(0, 0, 3, 2, 0.5f);
        p.waitSeconds(0.1);
        S2_MagicBoxLayer layer = level();
        assertEquals(0.49f, layer.acc, 1e-6);
        S2_BoxBo bo = layer.bo.s2_Box.bo;
        assertNotNull(bo.b4);
        // Recorded before the shuffle: afterwards the same box must hold the animal, and every box
        // must stand at its booked point.
        S2_Case animal = bo.places[bo.boxNum];
        bo = play(layer);
        assertEquals(0, offPlace(bo));
        assertEquals(animal, holder(bo));
    }
}
