package com.elvolio.abcjunglemath;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Positions assume a fixed 960x640 scene.
 */
public class mySprite extends Sprite {
    public mySprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);
    }

    // Places the sprite centered on a 960x640 scene, shifted by (x, y).
    public void setP(int x, int y) {
        // Centering uses the current width and height, so call after any resize; example: a
        // 100-wide sprite with x=0 lands at 430.
        setPosition(((960.0f - getWidth()) / 2.0f) + x, ((640.0f - getHeight()) / 2.0f) + y);
    }
}
