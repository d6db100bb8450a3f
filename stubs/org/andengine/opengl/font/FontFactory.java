/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
    /**
     * Ignores the managers and texture size; AndEngine builds its glyph texture from them.
     */
    public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize) {
        return new Font(pTypeface, pSize, true, Color.BLACK);
    }

    public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
        return new Font(Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor);
    }
}
