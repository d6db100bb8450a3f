/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A line of text, as wide as its font measures it. */
public class Text extends Entity {
    private final Font mFont;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        setText(pText);
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(final CharSequence pText) {
        mText = pText;
        final Paint paint = mFont.getPaint();
        setSize(paint.measureText(pText.toString()), paint.getFontSpacing());
    }
}
