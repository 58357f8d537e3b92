/*
 * Runs the game from system properties and prints a report after the start and after each script
 * action. Each report holds the scene print from Play.show, any views beside the game surface, new
 * dialogs and toasts, started activities, files written or removed under external storage, the
 * music volume, and whether the activity is finishing. Counters and the file set carry from one
 * report to the next, so each report lists only what is new since the one before.
 */
package com.ralbetec.jalnoren.circus;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The console start: runs the game and plays the actions of -Dscript=FILE (one a line: tap X Y, drag X1 Y1 X2 Y2,
 * down X Y, up X Y, wait S, key back|volume_up|volume_down, dialog yes|no, show), printing after each what the
 * player would notice. Without a script it shows the first screen. -DlaunchFlag=true starts with the intent extra;
 * -Dsdcard=DIR copies DIR's files onto external storage first (e.g. a playtime.ini left by an earlier run).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayStart {
    /**
     * Set once in play(), before the first report.
     */
    private Play play;
    /**
     * Index into Robolectric's list of shown dialogs; dialogs before it were already reported.
     */
    private int dialogsSeen;
    /**
     * Toast count at the last report; if several toasts appeared since, only the latest one's text
     * is printed.
     */
    private int toastsSeen;
    /**
     * Paths present at the previous report, replaced after each report.
     */
    private Set<String> files = new HashSet<>();

    @Test
    public void play() throws Exception {
        String script = System.getProperty("script", "");
        String sdcard = System.getProperty("sdcard", "");
        // Copied before the game starts, so it finds the files on its first read.
        if (!sdcard.isEmpty()) FileUtils.copyDirectory(new File(sdcard), Environment.getExternalStorageDirectory());
        play = Play.start(Boolean.getBoolean("launchFlag"));
        // Files the setup wrote are taken in here, so the start report lists no file changes.
        files = files();
        report("start");
        if (script.isEmpty()) return;
        for (String line : Files.readAllLines(Paths.get(script))) {
            // Blank lines give an empty first word, and words starting with # mark comments; both
            // are skipped below. A line missing arguments throws ArrayIndexOutOfBoundsException.
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            switch (w[0]) {
                case "tap": play.tap(f(w[1]), f(w[2])); break;
                case "drag": play.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4])); break;
                case "down": play.down(f(w[1]), f(w[2])); break;
                case "up": play.up(f(w[1]), f(w[2])); break;
                case "wait": play.waitSeconds(Double.parseDouble(w[1])); break;
                case "key": play.key(w[1]); break;
                // Any word other than "yes" presses the negative button.
                case "dialog": play.dialog(w[1].equals("yes")); break;
                // Needs no action, since the report after every line prints the screen.
                case "show": break;
                default: throw new IllegalArgumentException("unknown action: " + line);
            }
            report(line.trim());
        }
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }

    private void report(String action) {
        StringBuilder sb = new StringBuilder("== ").append(action).append(" ==\n").append(play.show());
        ViewGroup content = play.activity().findViewById(android.R.id.content);
        // Lists children of the content frame other than the game surface, with position and size.
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (v != play.activity().surfaceView) {
                sb.append("view: ").append(v.getClass().getSimpleName()).append(' ').append(v.getLeft()).append(',')
                        .append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append('\n');
            }
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Advancing dialogsSeen prints each dialog once, in the order shown.
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog d = dialogs.get(dialogsSeen);
            sb.append("dialog: ");
            if (d instanceof AlertDialog) {
                sb.append(shadowOf((AlertDialog) d).getTitle()).append(" / ").append(shadowOf((AlertDialog) d).getMessage());
            } else {
                sb.append(d.getClass().getName());
            }
            sb.append('\n');
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // getNextStartedActivity takes each queued intent, so the loop empties the queue; an
        // intent wrapping another in EXTRA_INTENT also prints the inner one and its extras.
        for (Intent i; (i = shadowOf(play.activity()).getNextStartedActivity()) != null; ) {
            sb.append("activity started: ").append(i);
            Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null) sb.append(" with ").append(inner).append(' ').append(inner.getExtras());
            sb.append('\n');
        }
        // Compares path sets both ways; a file rewritten under the same path is not reported.
        Set<String> now = files();
        for (String f : now) {
            if (!files.contains(f)) sb.append("file written: ").append(f).append('\n');
        }
        for (String f : files) {
            if (!now.contains(f)) sb.append("file removed: ").append(f).append('\n');
        }
        files = now;
        AudioManager am = (AudioManager) play.activity().getSystemService(Context.AUDIO_SERVICE);
        // Read from the system AudioManager, the one the volume keys change.
        sb.append("music volume: ").append(am.getStreamVolume(AudioManager.STREAM_MUSIC)).append('\n');
        if (play.activity().isFinishing()) sb.append("activity finishing\n");
        System.out.println(sb);
    }

    /** Every file under external storage. */
    private static Set<String> files() {
        // Depth-first walk that uses the list as a stack instead of recursion.
        Set<String> m = new HashSet<>();
        List<File> todo = new ArrayList<>();
        todo.add(Environment.getExternalStorageDirectory());
        while (!todo.isEmpty()) {
            File f = todo.remove(todo.size() - 1);
            // listFiles gives null for anything that is not a directory, which marks a leaf; only
            // regular files are recorded, and empty directories add nothing.
            File[] list = f.listFiles();
            if (list != null) {
                for (File c : list) todo.add(c);
            } else if (f.isFile()) {
                m.add(f.getPath());
            }
        }
        return m;
    }
}
