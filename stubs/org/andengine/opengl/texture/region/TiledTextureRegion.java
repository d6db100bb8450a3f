/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.texture.region;

/** Equal tiles of a texture; its width and height are one tile's. */
public class TiledTextureRegion extends TextureRegion {
    public TiledTextureRegion(final float pTileWidth, final float pTileHeight) {
        super(pTileWidth, pTileHeight);
    }
}
