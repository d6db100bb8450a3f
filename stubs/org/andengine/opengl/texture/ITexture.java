/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();

    boolean isLoadedToHardware();
}
