/*
 * Drives the game through Play to check its start. With the launch flag, the loading image shows
 * first and gives way to the welcome layer. The volume keys step music volume and stop at the
 * maximum and at zero. Starting the game asks MakerService for updates, and a newer served version
 * brings an update dialog. Play data left in collect.ini is posted at the next start and the file
 * is reset.
 */
package com.ralbetec.jalnoren.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import com.ralbetec.jalnoren.circus.Play;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import makerservice.MakerService;

/** The start: loading layer, volume keys, and the maker's service (update check, play data). */
@RunWith(RobolectricTestRunner.class)
public class BoxTest {

    /**
     * Holds the files served in the update test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void launchFlagShowsLoadingThenTheGotoLayer() {
        Play p = Play.start(true);
        // 0.1 s is Math.round(100 / 16) = 6 frames, enough for the loading layer to hand over to
        // the welcome layer.
        assertTrue(p.show().contains("box/loading/bg.png"));
        p.waitSeconds(0.1);
        assertTrue(p.show().contains("layer WelcomeLayer"));
    }

    @Test
    public void volumeKeysStepMusicWithinBounds() {
        Play p = Play.start(false);
        AudioManager am = (AudioManager) p.activity().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting one below the maximum lets the first press reach it and the second show it
        // cannot go higher.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
        p.key("volume_up");
        p.key("volume_up");
        assertEquals(max, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        p.key("volume_down");
        assertEquals(max - 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // At zero, the volume-down press below must leave it at zero.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        p.key("volume_down");
        assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void newerVersionOnTheServiceBringsTheUpdateDialog() throws Exception {
        File en = tmp.newFolder("en");
        // The file sits under en/, and the request checked below carries lang=en.
        Files.write(new File(en, "checkUpdate.php").toPath(),
                "{\"versionCode\": 2, \"file\": \"circus.apk\", \"content\": \"Update?\"}".getBytes());
        Play p = Play.start(false);
        // Play.start started the service on its default folder; this call points it at the
        // temporary folder before the tap sets off the check.
        MakerService.start(tmp.getRoot());
        p.tap(400, 240);
        assertTrue(MakerService.requests().toString().contains("GET /checkUpdate.php?lang=en&key=com.ralbetec.jalnoren.circus"));
        assertEquals("Update?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void currentVersionOnTheServiceShowsNothing() {
        // Answered from the default service folder: the test expects the request, but no dialog.
        Play.start(true).waitSeconds(0.1);
        assertTrue(MakerService.requests().toString().contains("GET /checkUpdate.php"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void lastPlayIsUploadedAtTheNextStart() throws Exception {
        File data = new File(BoxConst.SDCARD_ROOT_PATH, "collect.ini");
        data.getParentFile().mkdirs();
        // A session left by an earlier run: start time 1000, 42 seconds played.
        Files.write(data.toPath(), "start=1000\nseconds=42\n".getBytes());
        Play.start(false);
        assertTrue(MakerService.requests().contains("POST /collectData.php "
                + "key=com.ralbetec.jalnoren.circus&lang=en&start=1000&seconds=42"));
        String now = new String(Files.readAllBytes(data.toPath()));
        // The file is rewritten with a new start and no seconds; on failure the message is the
        // file's content.
        assertTrue(now, now.contains("start=") && !now.contains("start=1000") && !now.contains("seconds"));
    }
}
