/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Changes an entity over time; started and finished once each until it is reset. */
public abstract class EntityModifier {
    /**
     * Takes no listener, unlike AndEngine's, which report start and finish to one.
     */
    private boolean mStarted, mFinished;

    /** Runs for up to pSecondsElapsed and returns the seconds it used. */
    public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onModifierStarted(pItem);
        }
        final float used = onManagedUpdate(pSecondsElapsed, pItem);
        if (isDone()) {
            mFinished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void reset() {
        mStarted = false;
        mFinished = false;
        onReset();
    }

    protected void onModifierStarted(final IEntity pItem) {
    }

    protected void onModifierFinished(final IEntity pItem) {
    }

    protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

    protected abstract boolean isDone();

    protected abstract void onReset();
}
