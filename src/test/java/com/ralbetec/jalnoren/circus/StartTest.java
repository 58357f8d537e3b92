package com.ralbetec.jalnoren.circus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.content.Context;

import com.ralbetec.jalnoren.circus.sprite.Cloud;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (job 1) carried by the engine stand-in: first screen, time passing, keys. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Node find(Node n, Class<?> type) {
        if (type.isInstance(n)) return n;
        for (Node c : n.getChildren()) {
            Node f = find(c, type);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void firstScreenThenTimeMovesTheWelcomeCloud() {
        Play p = Play.start(false);
        assertTrue(p.show().contains("layer BoxLayer1"));
        p.tap(400, 240);
        assertTrue(p.show().contains("layer WelcomeLayer"));
        Node cloud = find(Director.getInstance().getRunningScene(), Cloud.class);
        float x = cloud.getPositionX();
        p.waitSeconds(2);
        assertNotEquals(x, cloud.getPositionX(), 1);
    }

    @Test
    public void backKeyReachesKeyEnabledNodesAndVolumeKeysReachMain() {
        Play p = Play.start(false);
        final boolean[] back = new boolean[1];
        Node n = new Node() {
            @Override
            protected boolean onBackButton() {
                back[0] = true;
                return true;
            }
        };
        n.setKeyEnabled(true);
        Director.getInstance().getRunningScene().addChild(n);
        p.key("back");
        assertTrue(back[0]);
        AudioManager am = (AudioManager) p.activity().getSystemService(Context.AUDIO_SERVICE);
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        p.key("volume_down");
        assertEquals(Math.max(0, volume - 1), am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
