/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.audio.sound;

/** A device stand-in: nothing is heard. */
public class Sound {
    Sound() {
    }

    public void play() {
    }

    public void release() {
    }
}
