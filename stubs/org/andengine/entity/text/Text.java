/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A line of text, as wide as its font measures it. It has room for as many characters as it was
 * made with, or as many as it was given; a longer text throws.
 */
public class Text extends Entity {
    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(final CharSequence pText) {
        if (pText.length() > mCharactersMaximum) {
            // AndEngine throws OutOfCharactersException here instead.
            throw new IllegalArgumentException("\"" + pText + "\" does not fit in a text of " + mCharactersMaximum + " characters");
        }
        mText = pText;
        final Paint paint = mFont.getPaint();
        setSize(paint.measureText(pText.toString()), paint.getFontSpacing());
    }
}
