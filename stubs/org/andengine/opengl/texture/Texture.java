/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.texture;

/** A texture that is loaded to the hardware and can be unloaded again; here only that state is kept. */
public abstract class Texture implements ITexture {
    private boolean mLoadedToHardware;

    @Override
    public void load() {
        // Loaded at once; AndEngine loads on the GL thread.
        mLoadedToHardware = true;
    }

    @Override
    public void unload() {
        mLoadedToHardware = false;
    }

    @Override
    public boolean isLoadedToHardware() {
        return mLoadedToHardware;
    }
}
