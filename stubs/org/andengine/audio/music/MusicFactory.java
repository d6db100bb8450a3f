/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** Opens the asset, so a missing one throws IOException. */
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        return new Music();
    }
}
