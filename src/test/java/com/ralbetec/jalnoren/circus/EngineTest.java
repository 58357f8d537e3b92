package com.ralbetec.jalnoren.circus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.TargetSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Rules of the engine stand-in that the game's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private final List<String> log = new ArrayList<>();
    private final Scene scene = Scene.make();

    @Before
    public void runScene() {
        Director.getInstance().attach(RuntimeEnvironment.getApplication());
        Director.getInstance().runWithScene(scene);
        Director.getInstance().frame();
    }

    private void run(float seconds) {
        for (int i = Math.round(seconds * 1000 / 16); i > 0; i--) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Director.getInstance().frame();
        }
    }

    public void called() {
        log.add("called");
    }

    public void tick(float delta, int n) {
        log.add(Math.round(delta * 100) + " " + n);
    }

    @Test
    public void sequenceStepsInTurnAndLateCallbackSeesStartAndStop() {
        Node n = new Node();
        scene.addChild(n);
        MoveBy move = MoveBy.make(0.5f, 100, 0);
        n.runAction(Sequence.make(move, DelayTime.make(0.5f), CallFunc.make(this, "called")));
        move.setCallback(new Action.Callback() {
            public void onStart(int p) {
                log.add("start");
            }

            public void onStop(int p) {
                log.add("stop");
            }

            public void onUpdate(int p, float t) {
            }
        });
        run(0.4f);
        assertEquals(List.of("start"), log);
        assertTrue(n.getPositionX() > 50 && n.getPositionX() < 100);
        run(0.2f);
        assertEquals(List.of("start", "stop"), log);
        assertEquals(100, n.getPositionX(), 0.001);
        run(0.5f);
        assertEquals(List.of("start", "stop", "called"), log);
    }

    @Test
    public void schedulerPassesFrameDeltaAsFirstFloat() {
        Node n = new Node();
        scene.addChild(n);
        new TargetSelector(this, "missing(float)", new Object[]{0f});
        n.schedule(new TargetSelector(this, "tick(float , int)", new Object[]{0f, 7}), 0.5f);
        run(1.1f);
        assertEquals(List.of("51 7", "51 7"), log);
    }

    private Node touchNode(final String name, final boolean takes) {
        Node n = new Node() {
            @Override
            public boolean wyTouchesBegan(MotionEvent e) {
                log.add(name);
                return takes;
            }
        };
        n.setTouchEnabled(true);
        scene.addChild(n);
        return n;
    }

    @Test
    public void touchGoesByPriorityThenFrontToBackUntilTaken() {
        Node back = touchNode("back", true);
        touchNode("front", false);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertTrue(Director.getInstance().dispatchTouch(down));
        assertEquals(List.of("front", "back"), log);
        back.setTouchPriority(100);
        log.clear();
        Director.getInstance().dispatchTouch(down);
        assertEquals(List.of("back"), log);
        Director.getInstance().pauseUI();
        assertFalse(Director.getInstance().dispatchTouch(down));
    }
}
