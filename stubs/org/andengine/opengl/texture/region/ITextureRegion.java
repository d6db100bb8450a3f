/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Only sizes and texture; AndEngine's regions also give position and UVs.
 */
public interface ITextureRegion {
    ITexture getTexture();

    float getWidth();

    float getHeight();
}
