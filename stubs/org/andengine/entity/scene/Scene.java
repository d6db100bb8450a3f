/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The root entity. A touch goes to the registered areas under its point, the latest registered
 * first, until one takes it; a detached area stays registered, at its own position, until it is
 * unregistered. With binding on, the moves and the lift that follow a press go to the area that
 * took the press.
 */
public class Scene extends Entity {
    private final ArrayList<Sprite> mTouchAreas = new ArrayList<>();
    private boolean mTouchAreaBindingOnActionMoveEnabled;
    private Sprite mBoundTouchArea;
    private Background mBackground;

    public void setBackground(final Background pBackground) {
        mBackground = pBackground;
    }

    public void registerTouchArea(final Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final Sprite pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionMoveEnabled = pEnabled;
    }

    /**
     * No scene touch listener or child scene here; AndEngine hands an untaken touch to its
     * IOnSceneTouchListener.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        if (mTouchAreaBindingOnActionMoveEnabled && mBoundTouchArea != null && pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) {
            final Sprite bound = mBoundTouchArea;
            if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_MOVE) {
                mBoundTouchArea = null;
            }
            return onAreaTouched(bound, pSceneTouchEvent);
        }
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final Sprite area = mTouchAreas.get(i);
            if (area.contains(x, y) && onAreaTouched(area, pSceneTouchEvent)) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    mBoundTouchArea = area;
                }
                return true;
            }
        }
        return false;
    }

    private static boolean onAreaTouched(final Sprite pArea, final TouchEvent pSceneTouchEvent) {
        final float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
