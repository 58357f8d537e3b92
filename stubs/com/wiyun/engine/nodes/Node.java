// Stand-in for the engine's com.wiyun.engine.nodes.Node: scene-graph node with transform, actions, timers, touches.
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Node extends BaseWYObject {
    Node parent;
    final List<Node> children = new ArrayList<>();
    int zOrder;
    int tag = -1;
    float x, y, anchorX = 0.5f, anchorY = 0.5f, scaleX = 1, scaleY = 1, rotation, width, height;
    int alpha = 255;
    boolean visible = true, enabled = true, touchEnabled, keyEnabled, running;
    int touchPriority;
    INodeVirtualMethods virtualMethods;
    final List<Action> actions = new ArrayList<>();
    final List<Timer> timers = new ArrayList<>();

    static final class Timer {
        final TargetSelector selector;
        final float interval;
        final boolean once;
        float elapsed;

        Timer(TargetSelector selector, float interval, boolean once) {
            this.selector = selector;
            this.interval = interval;
            this.once = once;
        }
    }

    /**
     * This stub releases nothing and only returns this node, while the engine queues the node, and
     * its children if asked, for release.
     */
    public Node autoRelease(boolean includeChildren) {
        return this;
    }

    // ---- tree ----

    public void addChild(Node child) {
        addChild(child, child.zOrder);
    }

    public void addChild(Node child, int z) {
        addChild(child, z, child.tag);
    }

    public void addChild(Node child, int z, int tag) {
        child.tag = tag;
        child.zOrder = z;
        child.parent = this;
        insert(child);
        if (running) child.enter();
    }

    private void insert(Node child) {
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > child.zOrder) i--;
        children.add(i, child);
    }

    public void removeChild(Node child, boolean cleanup) {
        if (!children.remove(child)) return;
        if (child.running) child.exit();
        child.parent = null;
        if (cleanup) child.cleanup();
    }

    public List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public Node getParent() {
        return parent;
    }

    public int getZOrder() {
        return zOrder;
    }

    public void setZOrder(int z) {
        zOrder = z;
        if (parent != null) {
            parent.children.remove(this);
            parent.insert(this);
        }
    }

    /** Stops this node's and its children's actions and timers. */
    void cleanup() {
        stopAllActions();
        timers.clear();
        for (Node c : children) c.cleanup();
    }

    void enter() {
        running = true;
        onEnter();
        if (virtualMethods != null) virtualMethods.jOnEnter();
        for (Node c : new ArrayList<>(children)) c.enter();
        if (virtualMethods != null) virtualMethods.jOnEnterTransitionDidFinish();
    }

    void exit() {
        running = false;
        for (Node c : new ArrayList<>(children)) c.exit();
        if (virtualMethods != null) virtualMethods.jOnExit();
    }

    /** Called when the node joins a running scene (before its children do). */
    protected void onEnter() {
    }

    public void setJavaVirtualMethods(INodeVirtualMethods methods) {
        virtualMethods = methods;
    }

    /**
     * Ignored here because this stub draws nothing, while the engine stops drawing this node.
     */
    public void setNoDraw(boolean noDraw) {
    }

    // ---- geometry ----

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(WYPoint p) {
        setPosition(p.x, p.y);
    }

    public float getPositionX() {
        return x;
    }

    public float getPositionY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    protected void setContentSize(float w, float h) {
        width = w;
        height = h;
    }

    public void setScale(float s) {
        scaleX = s;
        scaleY = s;
    }

    public void setScale(float sx, float sy) {
        scaleX = sx;
        scaleY = sy;
    }

    public void scale(float s) {
        setScale(s);
    }

    public float getScale() {
        return scaleX;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setRotation(float rot) {
        rotation = rot;
    }

    public float getRotation() {
        return rotation;
    }

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public void setAnchorX(float x) {
        anchorX = x;
    }

    public void setAnchorY(float y) {
        anchorY = y;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** Node point to parent point: anchor offset, scale, clockwise rotation, position. */
    private float[] toParent(float px, float py) {
        px = (px - anchorX * width) * scaleX;
        py = (py - anchorY * height) * scaleY;
        double r = Math.toRadians(rotation);
        float c = (float) Math.cos(r), s = (float) Math.sin(r);
        return new float[]{px * c + py * s + x, -px * s + py * c + y};
    }

    private float[] fromParent(float px, float py) {
        px -= x;
        py -= y;
        double r = Math.toRadians(rotation);
        float c = (float) Math.cos(r), s = (float) Math.sin(r);
        float ux = px * c - py * s, uy = px * s + py * c;
        return new float[]{ux / scaleX + anchorX * width, uy / scaleY + anchorY * height};
    }

    public WYPoint convertToWorldSpace(float px, float py) {
        float[] p = {px, py};
        for (Node n = this; n != null; n = n.parent) p = n.toParent(p[0], p[1]);
        return WYPoint.make(p[0], p[1]);
    }

    public WYPoint convertToWorldSpaceAR(float px, float py) {
        return convertToWorldSpace(px + anchorX * width, py + anchorY * height);
    }

    public WYPoint convertToNodeSpace(float wx, float wy) {
        float[] p = parent == null ? new float[]{wx, wy} : parent.toNodeArray(wx, wy);
        p = fromParent(p[0], p[1]);
        return WYPoint.make(p[0], p[1]);
    }

    private float[] toNodeArray(float wx, float wy) {
        WYPoint p = convertToNodeSpace(wx, wy);
        return new float[]{p.x, p.y};
    }

    /** Whether the world point (x, y) lies inside this node's box. */
    public boolean hitTest(float wx, float wy) {
        WYPoint p = convertToNodeSpace(wx, wy);
        return p.x >= 0 && p.y >= 0 && p.x <= width && p.y <= height;
    }

    // ---- actions and timers ----

    public void runAction(Action action) {
        action.start(this);
        actions.add(action);
    }

    public void stopAction(Action action) {
        if (actions.remove(action)) action.stop();
    }

    void stopAllActions() {
        for (Action a : new ArrayList<>(actions)) stopAction(a);
    }

    public void schedule(TargetSelector selector) {
        timers.add(new Timer(selector, 0, false));
    }

    public void schedule(TargetSelector selector, float interval) {
        timers.add(new Timer(selector, interval, false));
    }

    public void scheduleOnce(TargetSelector selector) {
        timers.add(new Timer(selector, 0, true));
    }

    public void scheduleOnce(TargetSelector selector, float delay) {
        timers.add(new Timer(selector, delay, true));
    }

    public void unschedule(TargetSelector selector) {
        for (Timer t : new ArrayList<>(timers)) {
            if (t.selector == selector) timers.remove(t);
        }
    }

    /** One frame: timers, then actions, then the children (a frame of the running scene only). */
    void tick(float dt) {
        for (Timer t : new ArrayList<>(timers)) {
            if (!timers.contains(t)) continue;
            t.elapsed += dt;
            if (t.elapsed >= t.interval) {
                float delta = t.elapsed;
                t.elapsed = 0;
                if (t.once) timers.remove(t);
                t.selector.invoke(delta);
            }
        }
        for (Action a : new ArrayList<>(actions)) {
            if (!actions.contains(a)) continue;
            if (a.step(dt) >= 0) actions.remove(a);
        }
        for (Node c : new ArrayList<>(children)) {
            if (c.parent == this) c.tick(dt);
        }
        onFrame(dt);
    }

    /** One line of the stand-in renderer's print. */
    protected String describe() {
        String name = getClass().getSimpleName().isEmpty() ? getClass().getName() : getClass().getSimpleName();
        WYPoint c = convertToWorldSpace(width / 2, height / 2);
        return name + " pos=(" + Math.round(x) + "," + Math.round(y) + ") centre=" + c
                + " size=" + Math.round(width * scaleX) + "x" + Math.round(height * scaleY)
                + (rotation != 0 ? " rot=" + Math.round(rotation) : "");
    }

    /** Per-frame hook for engine nodes (physics, particles). */
    protected void onFrame(float dt) {
    }

    // ---- touches and keys (sent by the Director) ----

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchPriority(int p) {
        touchPriority = p;
    }

    /**
     * Ignored here, so no gesture events ever reach this node, unlike the engine.
     */
    public void setGestureEnabled(boolean enabled) {
    }

    public void setKeyEnabled(boolean enabled) {
        keyEnabled = enabled;
    }

    public boolean wyTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean wyTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean wyTouchesEnded(MotionEvent event) {
        return false;
    }

    public boolean wyTouchesCancelled(MotionEvent event) {
        return false;
    }

    public boolean wyKeyDown(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK && onBackButton();
    }

    protected boolean onBackButton() {
        return false;
    }
}
