/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.audio.music;

/** A device stand-in: nothing is heard; the music keeps its state. */
public class Music {
    private boolean mPlaying, mLooping;
    private float mVolume = 1;

    Music() {
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setVolume(final float pVolume) {
        mVolume = pVolume;
    }

    public float getVolume() {
        return mVolume;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }

    public boolean isLooping() {
        return mLooping;
    }
}
