/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    /** Opens the asset, so a missing one throws IOException. */
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        return new Sound();
    }
}
