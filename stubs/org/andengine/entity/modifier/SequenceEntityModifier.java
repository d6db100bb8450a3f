/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another, handing leftover time to the next. */
public class SequenceEntityModifier extends EntityModifier {
    private final EntityModifier[] mModifiers;
    private int mCurrent;

    public SequenceEntityModifier(final EntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float remaining = pSecondsElapsed;
        while (mCurrent < mModifiers.length) {
            remaining -= mModifiers[mCurrent].onUpdate(remaining, pItem);
            if (!mModifiers[mCurrent].isFinished()) {
                break;
            }
            mCurrent++;
        }
        return pSecondsElapsed - remaining;
    }

    @Override
    protected boolean isDone() {
        return mCurrent == mModifiers.length;
    }

    @Override
    protected void onReset() {
        mCurrent = 0;
        for (final EntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
