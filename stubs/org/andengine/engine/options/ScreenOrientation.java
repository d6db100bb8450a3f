/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * Only LANDSCAPE_FIXED here; AndEngine also has portrait and sensor orientations.
     */
    LANDSCAPE_FIXED
}
