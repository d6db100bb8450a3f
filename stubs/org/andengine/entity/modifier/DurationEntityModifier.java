/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Sets a value that goes linearly from one number to another over a duration. */
public abstract class DurationEntityModifier extends EntityModifier {
    private final float mDuration, mFromValue, mToValue;
    private float mSecondsElapsed;

    protected DurationEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
        mDuration = pDuration;
        mFromValue = pFromValue;
        mToValue = pToValue;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        final float progress = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
        onSetValue(pItem, mFromValue + (mToValue - mFromValue) * progress);
        return used;
    }

    @Override
    protected boolean isDone() {
        return mSecondsElapsed >= mDuration;
    }

    @Override
    protected void onReset() {
        mSecondsElapsed = 0;
    }

    protected abstract void onSetValue(IEntity pItem, float pValue);
}
