// Stand-in for the engine's com.wiyun.engine.nodes.PageControl: pages side by side, dragged to change page.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

public class PageControl extends Node {

    public interface IPageControlCallback {
        void onPageClicked(int pageControlPointer, int index);

        void onPageChanged(int pageControlPointer, int index);

        void onPagePositionChanged(int pageControlPointer, int pagePointer, float offset);
    }

    final List<Node> pages = new ArrayList<>();
    float spacing;
    int current;
    float startX, drag;
    IPageControlCallback callback;

    protected PageControl() {
        setAnchor(0, 0);
        setContentSize(Director.getInstance().baseWidth, Director.getInstance().baseHeight);
        setTouchEnabled(true);
    }

    public static PageControl make() {
        return new PageControl();
    }

    public void setPageSpacing(float spacing) {
        this.spacing = spacing;
        layout();
    }

    public void addPage(Node page) {
        pages.add(page);
        addChild(page);
        layout();
    }

    public void setInitialPage(int index) {
        current = index;
        layout();
    }

    public void setCallback(IPageControlCallback callback) {
        this.callback = callback;
    }

    /** The current page is centred; the others follow at the page spacing, shifted by the drag. */
    private void layout() {
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setPosition(width / 2 + (i - current) * spacing + drag, height / 2);
        }
    }

    private float glX(MotionEvent e) {
        return Director.getInstance().convertToGL(e.getX(), e.getY()).x;
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent e) {
        startX = glX(e);
        drag = 0;
        return true;
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent e) {
        drag = glX(e) - startX;
        layout();
        if (callback != null && !pages.isEmpty()) {
            callback.onPagePositionChanged(getPointer(), pages.get(current).getPointer(), drag);
        }
        return true;
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent e) {
        drag = glX(e) - startX;
        int old = current;
        if (Math.abs(drag) < 10) {
            WYPoint p = Director.getInstance().convertToGL(e.getX(), e.getY());
            drag = 0;
            layout();
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).hitTest(p.x, p.y) && callback != null) callback.onPageClicked(getPointer(), i);
            }
            return true;
        }
        int step = Math.max(1, Math.round(Math.abs(drag) / Math.max(1, spacing)));
        current = Math.max(0, Math.min(pages.size() - 1, current + (drag < 0 ? step : -step)));
        drag = 0;
        layout();
        if (current != old && callback != null) callback.onPageChanged(getPointer(), current);
        return true;
    }

    @Override
    public boolean wyTouchesCancelled(MotionEvent e) {
        drag = 0;
        layout();
        return true;
    }
}
