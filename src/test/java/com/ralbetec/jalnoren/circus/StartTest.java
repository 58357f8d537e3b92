/*
 * Checks that the first screen is BoxLayer1, that a tap at its centre brings the welcome layer
 * with its English background, and that two seconds of frames move the welcome cloud.
 */
package com.ralbetec.jalnoren.circus;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ralbetec.jalnoren.circus.sprite.Cloud;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the box home, its entry to the welcome screen (textures loaded), time passing. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstScreenThenTimeMovesTheWelcomeCloud() {
        Play p = Play.start(false);
        assertTrue(p.show().contains("layer BoxLayer1"));
        p.tap(400, 240);
        String s = p.show();
        assertTrue(s, s.contains("layer WelcomeLayer") && s.contains("img/welcome/en/background.png"));
        Node cloud = Play.find(Cloud.class);
        float x = cloud.getPositionX();
        p.waitSeconds(2);
        // A delta of 1 means the cloud must have moved more than one unit in x during the 2 s.
        assertNotEquals(x, cloud.getPositionX(), 1);
    }
}
