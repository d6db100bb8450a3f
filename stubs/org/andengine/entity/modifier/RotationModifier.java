/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {
    public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
        super(pDuration, pFrom, pTo);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pValue) {
        pItem.setRotation(pValue);
    }
}
