package com.ralbetec.jalnoren.circus;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import makerservice.MakerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The test driver: runs Main under Robolectric on an 800x480 surface and plays a player's actions on it.
 * Coordinates are the game's (800x480, y up).
 */
public class Play {
    /**
     * 800x480 landscape at mdpi: one dp is one pixel, matching the game's coordinates.
     */
    public static final String QUALIFIERS = "w800dp-h480dp-land-mdpi";
    /**
     * About 60 frames a second. waitSeconds rounds to whole frames, e.g. 1.5 s is 93.75 frames,
     * rounded to 94.
     */
    private static final long FRAME_MS = 16;
    private final Main main;
    private final Set<Thread> known;
    private long downTime;

    private Play(Set<Thread> known, Main main) {
        this.known = known;
        this.main = main;
    }

    /**
     * Starts the maker's service stand-in (data from -Dservice.dir, default example/service), builds Main (with
     * the launchFlag extra) and runs frames until its scene is running.
     */
    public static Play start(boolean launchFlag) {
        // An empty property means the default folder.
        String dir = System.getProperty("service.dir", "");
        MakerService.start(new File(dir.isEmpty() ? "example/service" : dir));
        RuntimeEnvironment.setQualifiers(QUALIFIERS);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with its storage mounted
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main.class).putExtra("launchFlag", launchFlag);
        // The snapshot is taken before setup, so threads started during setup count as new and the
        // first frame waits for them.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet()); // threads started in setup are waited for
        Play p = new Play(before, Robolectric.buildActivity(Main.class, intent).setup().get());
        // At most 100 frames (1.6 s of looper time) for the surface to report its size and a scene
        // to start.
        for (int i = 0; i < 100 && Director.getInstance().getRunningScene() == null; i++) {
            p.frame();
        }
        if (Director.getInstance().getRunningScene() == null) {
            throw new IllegalStateException("no scene: the surface never reported its size");
        }
        return p;
    }

    public Main activity() {
        return main;
    }

    /** One frame of the main looper's clock, then lets threads the game started finish their work. */
    private void frame() {
        // Advance one frame, settle new threads, then idle again so messages those threads posted
        // run in the same frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        settleThreads();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (at most 5 s) until the threads started since the last frame have ended, or, unless the game's, wait/sleep. */
    private void settleThreads() {
        // One 5 s deadline shared by all threads first seen in this frame.
        long end = System.currentTimeMillis() + 5000;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // add is false for threads already seen, so each thread is waited for only in the
            // frame it first appears.
            if (!known.add(t)) continue;
            // Game threads are waited for even while sleeping or blocked. Other threads only while
            // RUNNABLE, so an idle pool thread does not use up the 5 s.
            boolean game = t.getClass().getName().startsWith("com.ralbetec.");
            while (t.isAlive() && (game || t.getState() == Thread.State.RUNNABLE) && System.currentTimeMillis() < end) {
                try {
                    // Joins in 5 ms steps so that the state and the deadline are checked again.
                    t.join(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void waitSeconds(double seconds) {
        // 0.1 s gives 6.25, rounded to 6 frames; a wait under 8 ms runs no frame at all.
        for (long i = Math.round(seconds * 1000 / FRAME_MS); i > 0; i--) {
            frame();
        }
    }

    /** One touch event (a MotionEvent action) at a point of the game's coordinates. */
    public void touch(int action, float x, float y) {
        int[] at = new int[2];
        main.surfaceView.getLocationInWindow(at);
        float px = at[0] + x * main.surfaceView.getWidth() / 800f;
        // The game's y grows upward and the screen's downward. On an 800x480 view, game y 430 is
        // pixel row 50 below the view's top.
        float py = at[1] + (480 - y) * main.surfaceView.getHeight() / 480f;
        // Moves and the up reuse the last down's time so they belong to that gesture.
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, px, py, 0);
        main.dispatchTouchEvent(e);
        // The event is recycled after dispatch and must not be used again.
        e.recycle();
        frame();
    }

    public void down(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void up(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void tap(float x, float y) {
        down(x, y);
        up(x, y);
    }

    /** Down at the start, ten moves along the line, up at the end. */
    public void drag(float x1, float y1, float x2, float y2) {
        down(x1, y1);
        // The tenth move lands on the end point before the up.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        up(x2, y2);
    }

    /** "back", "volume_up" or "volume_down", pressed and released through the activity. */
    public void key(String name) {
        int code = name.equals("back") ? KeyEvent.KEYCODE_BACK
                : name.equals("volume_up") ? KeyEvent.KEYCODE_VOLUME_UP
                : name.equals("volume_down") ? KeyEvent.KEYCODE_VOLUME_DOWN : -1;
        // Unknown names throw instead of sending code -1.
        if (code < 0) throw new IllegalArgumentException("key " + name);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frame();
    }

    /** Clicks the positive (yes) or negative button of the latest alert dialog. */
    public void dialog(boolean yes) {
        // Only the latest dialog is clicked; an earlier one still showing is left alone.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d == null) throw new IllegalStateException("no dialog shown");
        d.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        frame();
    }

    /** The first node of that type in the running scene, depth first. */
    public static <T> T find(Class<T> type) {
        return find(Director.getInstance().getRunningScene(), type);
    }

    private static <T> T find(Node n, Class<T> type) {
        // Preorder: a node is checked before its children. The result is null when nothing
        // matches.
        if (type.isInstance(n)) return type.cast(n);
        for (Node c : n.getChildren()) {
            T f = find(c, type);
            if (f != null) return f;
        }
        return null;
    }

    /** The stand-in renderer's print of the running scene and the sounds since the last show. */
    public String show() {
        return Director.getInstance().print();
    }
}
