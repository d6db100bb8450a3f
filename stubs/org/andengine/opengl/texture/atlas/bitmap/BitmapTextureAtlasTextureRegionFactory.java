/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pX, final int pY) throws IOException {
        final BitmapTexture image = place(pAtlas, pContext.getAssets(), pAssetPath, pX, pY);
        return new TextureRegion(pAtlas, image.getWidth(), image.getHeight());
    }

    /** Cuts the image into pColumns x pRows tiles of equal size. */
    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pX, final int pY, final int pColumns, final int pRows) throws IOException {
        final BitmapTexture image = place(pAtlas, pAssetManager, pAssetPath, pX, pY);
        return new TiledTextureRegion(pAtlas, image.getWidth() / pColumns, image.getHeight() / pRows);
    }

    /**
     * Only reads the image to check that it fits. Unlike AndEngine, it adds nothing to the atlas
     * and ignores the factory's asset base path.
     */
    private static BitmapTexture place(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pX, final int pY) throws IOException {
        final BitmapTexture image = new BitmapTexture(null, () -> pAssetManager.open(pAssetPath), TextureOptions.BILINEAR);
        if (pX + image.getWidth() > pAtlas.getWidth() || pY + image.getHeight() > pAtlas.getHeight()) {
            throw new IllegalArgumentException(pAssetPath + " does not fit in the atlas");
        }
        return image;
    }
}
