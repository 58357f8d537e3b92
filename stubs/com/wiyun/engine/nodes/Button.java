// Stand-in for the engine's com.wiyun.engine.nodes.Button: touch-enabled node; a tap on it calls its selector.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
    final Node normal, selected;
    final TargetSelector selector;

    protected Button(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
        this.normal = normal;
        this.selected = selected;
        this.selector = selector;
        setContentSize(normal.getWidth(), normal.getHeight());
        for (Node n : new Node[]{normal, selected}) {
            if (n != null) {
                n.setAnchor(0, 0);
                n.setPosition(0, 0);
                addChild(n);
            }
        }
        show(false);
        setTouchEnabled(true);
    }

    public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
        return new Button(normal, selected, disabled, focused, selector);
    }

    private void show(boolean down) {
        normal.setVisible(!down || selected == null);
        if (selected != null) selected.setVisible(down);
    }

    /** The Director sends the down and an end only where they land on the button, and the rest only after its down. */
    @Override
    public boolean wyTouchesBegan(MotionEvent e) {
        show(true);
        return true;
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent e) {
        return true;
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent e) {
        show(false);
        if (selector != null) selector.invoke();
        return true;
    }

    @Override
    public boolean wyTouchesCancelled(MotionEvent e) {
        show(false);
        return true;
    }
}
