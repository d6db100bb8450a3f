/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

/** Letterboxes the render surface to a fixed width:height ratio. */
public class RatioResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
        mRatio = pWidthRatio / pHeightRatio;
    }

    /** The largest size of the ratio that fits the measure specs, as {width, height}. */
    public int[] measure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
        int width = MeasureSpec.getSize(pWidthMeasureSpec);
        int height = MeasureSpec.getSize(pHeightMeasureSpec);
        if (width > height * mRatio) {
            width = Math.round(height * mRatio);
        } else {
            height = Math.round(width / mRatio);
        }
        return new int[] { width, height };
    }
}
