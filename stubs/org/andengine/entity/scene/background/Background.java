/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.scene.background;

/** The colour behind the scene; without drawing it is only kept. */
public class Background {
    private final float mRed, mGreen, mBlue;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }
}
