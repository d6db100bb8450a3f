/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

/**
 * The game's view: sized by the engine's resolution policy, its touches go to the engine, and its
 * listener is told that the surface is up when the view is attached to the window.
 */
public class RenderSurfaceView extends View {
    private Engine mEngine;
    private IRendererListener mRendererListener;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
        mEngine = pEngine;
        mRendererListener = pRendererListener;
        setOnTouchListener(pEngine);
    }

    @Override
    protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
        final int[] size = mEngine.getEngineOptions().getResolutionPolicy().measure(pWidthMeasureSpec, pHeightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unlike AndEngine, where this fires when the GL surface is made, here it fires on attach.
        mRendererListener.onSurfaceCreated();
    }
}
