/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Equal tiles of a texture; its width and height are one tile's. */
public class TiledTextureRegion extends TextureRegion {
    /**
     * Unlike AndEngine, there is no tile count or current tile index.
     */
    public TiledTextureRegion(final ITexture pTexture, final float pTileWidth, final float pTileHeight) {
        super(pTexture, pTileWidth, pTileHeight);
    }
}
