// Stand-in for the engine's com.wiyun.engine.nodes.Director: runs scenes frame by frame, sends touches and keys.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Director {

    public interface IDirectorLifecycleListener {
        void onSurfaceCreated();

        void onSurfaceChanged(int w, int h);

        void onSurfaceDestroyed();

        void onDirectorPaused();

        void onDirectorResumed();

        void onDirectorEnded();

        void onDirectorScreenCaptured(String path);
    }

    private static final Director INSTANCE = new Director();

    Context context;
    float baseWidth = 800, baseHeight = 480;
    int surfaceWidth, surfaceHeight;
    private Scene running;
    private final Deque<Scene> stack = new ArrayDeque<>();
    private final List<Runnable> pending = new ArrayList<>();
    private final List<IDirectorLifecycleListener> listeners = new ArrayList<>();
    /** The nodes that the touch now down went to, in handler order. */
    private final List<Node> tracking = new ArrayList<>();
    private boolean paused, uiPaused, ended;
    private long lastFrame;

    public static Director getInstance() {
        return INSTANCE;
    }

    /** Touch density: the stand-in scales touches by the surface size alone, so it keeps none. */
    public static void setDefaultInDensity(float density) {
    }

    /** A new surface view starts a new game: the Director forgets the previous one. */
    public void attach(Context context) {
        this.context = context;
        running = null;
        stack.clear();
        synchronized (pending) {
            pending.clear();
        }
        listeners.clear();
        tracking.clear();
        paused = uiPaused = ended = false;
        lastFrame = 0;
        surfaceWidth = surfaceHeight = 0;
    }

    public Context getContext() {
        return context;
    }

    public float getBaseWidth() {
        return baseWidth;
    }

    public float getBaseHeight() {
        return baseHeight;
    }

    /**
     * The mode is ignored here; the engine's Director scales the scene by it.
     */
    public void setScaleMode(int mode) {
    }

    public void setBaseSize(int w, int h) {
        baseWidth = w;
        baseHeight = h;
    }

    /** View pixels (y down) to base coordinates (y up). */
    public WYPoint convertToGL(float x, float y) {
        float sx = surfaceWidth > 0 ? baseWidth / surfaceWidth : 1;
        float sy = surfaceHeight > 0 ? baseHeight / surfaceHeight : 1;
        return WYPoint.make(x * sx, baseHeight - y * sy);
    }

    public void addLifecycleListener(IDirectorLifecycleListener listener) {
        listeners.add(listener);
    }

    // ---- scenes: applied at the next frame, so any thread may ask ----

    private void post(Runnable op) {
        synchronized (pending) {
            pending.add(op);
        }
    }

    private static Scene shown(Scene s) {
        return s instanceof ColorFadeTransition ? ((ColorFadeTransition) s).getInScene() : s;
    }

    private void show(Scene s) {
        running = s;
        if (s != null) s.enter();
    }

    public void runWithScene(final Scene scene) {
        post(() -> {
            if (running == null) show(shown(scene));
        });
    }

    public void replaceScene(final Scene scene) {
        post(() -> {
            if (running != null) {
                running.exit();
                running.cleanup();
            }
            show(shown(scene));
        });
    }

    public void pushScene(final Scene scene) {
        post(() -> {
            if (running != null) {
                running.exit();
                stack.push(running);
            }
            show(shown(scene));
        });
    }

    public void popScene() {
        post(() -> {
            if (stack.isEmpty()) return;
            running.exit();
            running.cleanup();
            show(stack.pop());
        });
    }

    public Scene getRunningScene() {
        return running;
    }

    // ---- state ----

    public void pause() {
        paused = true;
        for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onDirectorPaused();
    }

    public void resume() {
        paused = false;
        lastFrame = 0;
        for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onDirectorResumed();
    }

    /** Touches off until resumeUI. */
    public void pauseUI() {
        uiPaused = true;
    }

    public void resumeUI() {
        uiPaused = false;
    }

    public void end() {
        if (ended) return;
        ended = true;
        if (running != null) running.exit();
        for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onDirectorEnded();
    }

    public boolean isEnded() {
        return ended;
    }

    /** Writes a plain PNG of the rect's size (nothing is rendered here). */
    public void makeScreenshot(String path, WYRect rect) {
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(Math.max(1, Math.round(rect.width)), Math.max(1, Math.round(rect.height)),
                Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("screenshot " + path, e);
        }
        for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onDirectorScreenCaptured(path);
    }

    // ---- called by WYGLSurfaceView ----

    public void surfaceCreated() {
        for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onSurfaceCreated();
    }

    public void surfaceChanged(int w, int h) {
        surfaceWidth = w;
        surfaceHeight = h;
        for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onSurfaceChanged(w, h);
    }

    public void surfaceDestroyed() {
        for (IDirectorLifecycleListener l : new ArrayList<>(listeners)) l.onSurfaceDestroyed();
    }

    /** One frame: pending scene changes, then (unless paused) timers and actions of the running scene. */
    public void frame() {
        long now = SystemClock.uptimeMillis();
        float dt = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        List<Runnable> ops;
        synchronized (pending) {
            ops = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable op : ops) op.run();
        if (!paused && !ended && running != null) running.tick(dt);
    }

    /**
     * A down goes to the touch-enabled nodes it lands on (or that have no size), highest priority first, then
     * front to back; each starts tracking the touch, and the first that takes it stops the down. Moves go to
     * the tracking nodes until one takes them; the up ends the tracking and goes to the tracking nodes still
     * eligible, as an end where it lands on them, else as a cancel, until one takes it.
     */
    public boolean dispatchTouch(MotionEvent e) {
        if (uiPaused || running == null) return false;
        WYPoint p = convertToGL(e.getX(), e.getY());
        List<Node> nodes = new ArrayList<>();
        collect(running, nodes, true);
        nodes.sort((a, b) -> Integer.compare(b.touchPriority, a.touchPriority));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking.clear();
                for (Node n : nodes) {
                    if (!landsOn(n, p)) continue;
                    tracking.add(n);
                    if (n.wyTouchesBegan(e)) return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                for (Node n : new ArrayList<>(tracking)) {
                    if (n.wyTouchesMoved(e)) return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                List<Node> tracked = new ArrayList<>(tracking);
                tracking.clear();
                for (Node n : tracked) {
                    if (!nodes.contains(n)) continue;
                    boolean ends = e.getActionMasked() == MotionEvent.ACTION_UP && landsOn(n, p);
                    if (ends ? n.wyTouchesEnded(e) : n.wyTouchesCancelled(e)) return true;
                }
                return false;
            default:
                return false;
        }
    }

    private static boolean landsOn(Node n, WYPoint p) {
        return n.width == 0 || n.height == 0 || n.hitTest(p.x, p.y);
    }

    /** Sends a key to the key-enabled nodes of the running scene, front to back, until one takes it. */
    public boolean dispatchKeyDown(KeyEvent e) {
        if (running == null) return false;
        List<Node> nodes = new ArrayList<>();
        collect(running, nodes, false);
        for (Node n : nodes) {
            if (n.wyKeyDown(e)) return true;
        }
        return false;
    }

    /**
     * Running nodes, visible (for touches also enabled) from the root, front to back (reverse drawing order:
     * children below z 0, the node, the others).
     */
    private static void collect(Node n, List<Node> out, boolean touch) {
        if (!n.visible || touch && !n.enabled) return;
        List<Node> kids = new ArrayList<>(n.children);
        for (int i = kids.size() - 1; i >= 0 && kids.get(i).zOrder >= 0; i--) collect(kids.get(i), out, touch);
        if (n.running && (touch ? n.touchEnabled : n.keyEnabled)) out.add(n);
        for (int i = kids.size() - 1; i >= 0; i--) {
            if (kids.get(i).zOrder < 0) collect(kids.get(i), out, touch);
        }
    }

    // ---- the stand-in renderer ----

    /** Text print of the running scene (visible nodes) and the sounds started since the last print. */
    public String print() {
        StringBuilder sb = new StringBuilder();
        if (running == null) {
            sb.append("(no scene)\n");
        } else {
            print(running, 0, sb);
        }
        List<String> sounds = AudioManager.takeLog();
        sb.append("sounds: ").append(sounds.isEmpty() ? "-" : String.join(", ", sounds)).append('\n');
        return sb.toString();
    }

    private static void print(Node n, int depth, StringBuilder sb) {
        if (!n.visible) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(n instanceof Layer && !(n instanceof ColorLayer) ? "layer " : "").append(n.describe()).append('\n');
        for (Node c : new ArrayList<>(n.children)) print(c, depth + 1, sb);
    }
}
