// Stand-in for the AndEngine engine (no renderer): the game's view (a plain View: nothing is drawn); passes touches to the engine's scene.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * onTouchEvent turns the MotionEvent into a TouchEvent in camera coordinates (view pixels scaled
 * to the camera's size, offset by its min x/y; 1:1 while the view has no size yet) and hands it to
 * engine.getScene().onSceneTouchEvent(...) at once, on the calling thread.
 */
public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine) {
        this.mEngine = pEngine;
    }

    /** setRenderer(Engine) */
    public void a(final org.anddev.andengine.f.a_2 pEngine) {
        this.setRenderer(pEngine);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        final Engine engine = this.mEngine;
        if (engine == null) {
            return false;
        }
        final Scene scene = engine.getScene();
        if (scene == null) {
            return true;
        }
        final int action = toTouchAction(pMotionEvent.getActionMasked());
        if (action < 0) {
            return true;
        }
        final int index = pMotionEvent.getActionIndex();
        final float[] xy = this.toCameraCoordinates(pMotionEvent.getX(index), pMotionEvent.getY(index));
        final TouchEvent touchEvent = TouchEvent.obtain(xy[0], xy[1], action, pMotionEvent.getPointerId(index),
                pMotionEvent);
        scene.onSceneTouchEvent(touchEvent);
        return true;
    }

    /** View pixels to camera coordinates. */
    public float[] toCameraCoordinates(final float pViewX, final float pViewY) {
        final Camera camera = this.mEngine == null ? null : this.mEngine.getCamera();
        if (camera == null) {
            return new float[] { pViewX, pViewY };
        }
        final int viewWidth = this.getWidth();
        final int viewHeight = this.getHeight();
        final float scaleX = viewWidth > 0 ? camera.getWidth() / viewWidth : 1f;
        final float scaleY = viewHeight > 0 ? camera.getHeight() / viewHeight : 1f;
        return new float[] { camera.getMinX() + pViewX * scaleX, camera.getMinY() + pViewY * scaleY };
    }

    private static int toTouchAction(final int pMaskedAction) {
        switch (pMaskedAction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                return TouchEvent.ACTION_DOWN;
            case MotionEvent.ACTION_MOVE:
                return TouchEvent.ACTION_MOVE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                return TouchEvent.ACTION_UP;
            case MotionEvent.ACTION_CANCEL:
                return TouchEvent.ACTION_CANCEL;
            case MotionEvent.ACTION_OUTSIDE:
                return TouchEvent.ACTION_OUTSIDE;
            default:
                return -1;
        }
    }
}
