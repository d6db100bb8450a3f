/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Waits for its duration and changes nothing. */
public class DelayModifier extends DurationEntityModifier {
    public DelayModifier(final float pDuration) {
        super(pDuration, 0, 0);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pValue) {
    }
}
