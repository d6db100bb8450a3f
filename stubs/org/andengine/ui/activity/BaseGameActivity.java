/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * An activity that runs a game: the engine is made from the game's options on create, and the
 * game is created, populated and started once its render surface is up; after that, resuming
 * and pausing the activity start and stop the engine.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated, mGamePopulated;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final EngineOptions engineOptions = onCreateEngineOptions();
        mEngine = new Engine(engineOptions);
        if (engineOptions.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Only landscape-fixed sets an orientation in this stub; AndEngine's activity also applies
        // the portrait and sensor orientations.
        if (engineOptions.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        onSetContentView();
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
    }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    public void onSurfaceCreated() {
        // A repeat surface-up call does nothing in this stub, whereas AndEngine's activity reloads
        // the game's resources then.
        if (mGameCreated) {
            return;
        }
        mGameCreated = true;
        step(() -> onCreateResources(() -> step(() -> onCreateScene(pScene -> {
            mEngine.setScene(pScene);
            step(() -> onPopulateScene(pScene, () -> {
                mGamePopulated = true;
                onResumeGame();
            }));
        }))));
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void step(final Step pStep) {
        try {
            pStep.run();
        } catch (final RuntimeException e) {
            throw e;
        } catch (final Exception e) {
            throw new IllegalStateException("The game could not be created", e);
        }
    }

    @Override
    public void onResumeGame() {
        mEngine.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGamePopulated) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }
}
