/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

/** A typeface at a size and colour; text is measured with its Paint. */
public class Font {
    private final Paint mPaint = new Paint();

    Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    public Paint getPaint() {
        return mPaint;
    }

    /**
     * Empty here; AndEngine loads the font texture.
     */
    public void load() {
    }
}
