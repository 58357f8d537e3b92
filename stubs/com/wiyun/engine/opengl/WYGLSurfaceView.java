// Stand-in for the engine's com.wiyun.engine.opengl.WYGLSurfaceView: a plain view that drives the Director.
package com.wiyun.engine.opengl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

/**
 * Unlike the engine's GLSurfaceView-based view, this stub has no GL thread: frames run on the main
 * looper every FRAME_MS until the Director ends.
 */
public class WYGLSurfaceView extends View {
    private static final long FRAME_MS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            Director d = Director.getInstance();
            if (d.isEnded()) return;
            d.frame();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public WYGLSurfaceView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        Director.getInstance().attach(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestFocus();
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(frame);
        Director.getInstance().surfaceDestroyed();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!created) {
            created = true;
            Director.getInstance().surfaceCreated();
        }
        Director.getInstance().surfaceChanged(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Director.getInstance().dispatchTouch(event);
        return true;
    }

    /** Volume keys are left to the activity; others go to the key-enabled nodes first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        }
        return Director.getInstance().dispatchKeyDown(event) || super.onKeyDown(keyCode, event);
    }
}
