/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final ITexture mTexture;
    private final float mWidth, mHeight;

    /**
     * Unlike AndEngine, there is no x or y, so the region is taken to start at the texture's
     * origin.
     */
    public TextureRegion(final ITexture pTexture, final float pWidth, final float pHeight) {
        mTexture = pTexture;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public ITexture getTexture() {
        return mTexture;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }
}
