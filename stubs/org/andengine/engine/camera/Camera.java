/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.engine.camera;

public class Camera {
    private final float mX, mY, mWidth, mHeight;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /** Converts a point on a view of the given size to scene coordinates. */
    public float[] toSceneCoordinates(final float pViewX, final float pViewY, final int pViewWidth, final int pViewHeight) {
        return new float[] { mX + pViewX * mWidth / pViewWidth, mY + pViewY * mHeight / pViewHeight };
    }
}
