/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final RatioResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mResolutionPolicy = pResolutionPolicy;
        mCamera = pCamera;
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    public RatioResolutionPolicy getResolutionPolicy() {
        return mResolutionPolicy;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public static class AudioOptions {
        private boolean mNeedsSound, mNeedsMusic;

        public AudioOptions setNeedsSound(final boolean pNeedsSound) {
            mNeedsSound = pNeedsSound;
            return this;
        }

        public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
            mNeedsMusic = pNeedsMusic;
            return this;
        }

        public boolean needsSound() {
            return mNeedsSound;
        }

        public boolean needsMusic() {
            return mNeedsMusic;
        }
    }
}
