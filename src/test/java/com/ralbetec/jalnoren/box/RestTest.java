/*
 * Checks the rest reminder. Play time is counted in playtime.ini on external storage, and the rest
 * layer opens when the count reaches BoxConst.PLAY_TIME. The back key brings a quit dialog: "no"
 * returns to the rest screen and "yes" quits. A day or night panda is chosen by the local hour.
 * The tests set the local hour by replacing the default time zone, which is restored after each
 * test.
 */
package com.ralbetec.jalnoren.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;

import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Day_Panda;
import com.ralbetec.jalnoren.box.sprite.BoxRestLayer_Night_Panda;
import com.ralbetec.jalnoren.circus.Play;
import com.wiyun.engine.nodes.Node;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Date;
import java.util.Properties;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Rest reminder: play time in playtime.ini, the rest screen by the hour, quit or return. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {

    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Written by the game; the helpers below seed it and read it back as a Properties file.
     */
    private final File ini = new File(BoxConst.SDCARD_ROOT_PATH, "playtime.ini");

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A time zone in which the local time is now hh:mm:30. */
    private static void clock(int hh, int mm) {
        long day = 24 * 3600 * 1000L;
        // The extra 30 s puts the clock mid-minute, so a test that takes a few seconds still reads
        // the same hh:mm.
        long want = (hh * 60 + mm) * 60000L + 30000;
        // Java's % keeps the sign of (want - now), usually negative, so adding a day and taking %
        // day again gives an offset in [0, day). Example: with now 10:00:00 UTC into its day and
        // want 12:00:30, the offset is 7,230,000 ms.
        TimeZone.setDefault(new SimpleTimeZone((int) (((want - new Date().getTime()) % day + day) % day), "rest"));
    }

    private void playTime(int seconds) throws Exception {
        ini.getParentFile().mkdirs();
        FileWriter w = new FileWriter(ini);
        w.write("playtime=" + seconds + "\n");
        w.close();
    }

    private int playTime() throws Exception {
        Properties p = new Properties();
        FileReader r = new FileReader(ini);
        p.load(r);
        r.close();
        // The file must exist and hold a playtime key, or FileReader or parseInt throws.
        return Integer.parseInt(p.getProperty("playtime"));
    }

    @Test
    public void playTimeLeftInTheFileIsCountedOnUntilTheRestScreenOpens() throws Exception {
        // Noon, so the rest screen should take its day form.
        clock(12, 0);
        // Three seconds short of the limit.
        playTime(BoxConst.PLAY_TIME - 3);
        Play p = Play.start(false);
        p.waitSeconds(1.5);
        // After 1.5 s, one whole second has been added to the file and the rest screen is not up
        // yet.
        assertEquals(BoxConst.PLAY_TIME - 2, playTime());
        assertFalse(p.show().contains("RestLayer"));
        // 3.5 s in total passes the three seconds that were left.
        p.waitSeconds(2);
        String screen = p.show();
        assertTrue(screen, screen.contains("layer RestLayer") && screen.contains("BoxRestLayer_Day_Panda"));
    }

    @Test
    public void backAsksQuitOrReturnNoResumesYesQuits() throws Exception {
        // At the limit already, so the rest screen is up within the first 1.1 s.
        playTime(BoxConst.PLAY_TIME);
        Play p = Play.start(false);
        p.waitSeconds(1.1);
        p.key("back");
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit the game?", shadowOf(asked).getMessage());
        // "No" dismisses the dialog and leaves the rest layer in place.
        p.dialog(false);
        assertTrue(p.show().contains("layer RestLayer"));
        // touches work again: the on-screen back button asks once more
        p.tap(50, 430);
        // A different dialog object shows the tap brought a new dialog.
        assertNotSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        p.dialog(true);
        // "Yes" removes playtime.ini, finishes the activity and kills the process, which the
        // shadow only records.
        assertFalse(ini.exists());
        assertTrue(p.activity().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void nightFrom18To7AndDayFrom8To17() throws Exception {
        // The game is started only to set up the engine; RestLayer is then built directly rather
        // than reached through play time.
        Play.start(false);
        BoxTextures.loadRest();
        // Boundary minutes: 7:59 and 18:00 expect night, 8:00 and 17:59 expect day.
        int[][] times = {{7, 59}, {8, 0}, {17, 59}, {18, 0}};
        boolean[] night = {true, false, false, true};
        for (int i = 0; i < times.length; i++) {
            clock(times[i][0], times[i][1]);
            // A fresh layer for each clock setting, so each one picks its panda under that time.
            RestLayer layer = new RestLayer();
            boolean n = false, d = false;
            for (Node c : layer.getChildren()) {
                n |= c instanceof BoxRestLayer_Night_Panda;
                d |= c instanceof BoxRestLayer_Day_Panda;
            }
            // Exactly one of the two panda types must be a direct child; the message names the
            // failing time.
            assertTrue(times[i][0] + ":" + times[i][1], n == night[i] && d == !night[i]);
        }
    }
}
