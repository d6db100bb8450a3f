/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier again each time it finishes, without end. */
public class LoopEntityModifier extends EntityModifier {
    private final EntityModifier mModifier;

    public LoopEntityModifier(final EntityModifier pModifier) {
        mModifier = pModifier;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float remaining = pSecondsElapsed;
        while (remaining > 0) {
            final float used = mModifier.onUpdate(remaining, pItem);
            remaining -= used;
            if (mModifier.isFinished()) {
                mModifier.reset();
            }
            if (used <= 0) {
                break;
            }
        }
        return pSecondsElapsed;
    }

    @Override
    protected boolean isDone() {
        return false;
    }

    @Override
    protected void onReset() {
        mModifier.reset();
    }
}
