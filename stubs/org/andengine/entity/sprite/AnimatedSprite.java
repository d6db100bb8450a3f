/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite of one tile that steps through tiles over time. */
public class AnimatedSprite extends Sprite {
    private long[] mFrameDurations;
    private int[] mFrames;
    private int mLoopCount, mCurrentTileIndex;
    private float mAnimationMillis;
    private boolean mAnimationRunning;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    /** Shows pFrames in turn, each for its duration in milliseconds, pLoopCount times over. */
    public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
        mFrameDurations = pFrameDurations;
        mFrames = pFrames;
        mLoopCount = pLoopCount;
        mAnimationMillis = 0;
        mCurrentTileIndex = pFrames[0];
        mAnimationRunning = true;
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        if (!mAnimationRunning) {
            return;
        }
        mAnimationMillis += pSecondsElapsed * 1000;
        long cycle = 0;
        for (final long duration : mFrameDurations) {
            cycle += duration;
        }
        // A negative pLoopCount stops at the last frame on the first update; AndEngine loops -1
        // without end.
        if (mAnimationMillis >= cycle * mLoopCount) {
            mCurrentTileIndex = mFrames[mFrames.length - 1];
            mAnimationRunning = false;
            return;
        }
        float time = mAnimationMillis % cycle;
        int frame = 0;
        while (time >= mFrameDurations[frame]) {
            time -= mFrameDurations[frame++];
        }
        mCurrentTileIndex = mFrames[frame];
    }
}
