/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While running, updates its scene on the main looper about 60 times a second with the seconds
 * that passed, and hands touches on the render surface to the scene in camera coordinates.
 */
public class Engine implements View.OnTouchListener {
    /**
     * Ticks come every 16 ms, about 60 a second, whereas the default AndEngine engine updates as
     * often as its thread allows.
     */
    private static final long UPDATE_INTERVAL_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    /**
     * Updates are posted to the main looper, so Robolectric's idleFor drives them; AndEngine runs
     * its updates on a separate update thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastUpdateMillis;

    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            if (mScene != null) {
                mScene.onUpdate((now - mLastUpdateMillis) / 1000f);
            }
            mLastUpdateMillis = now;
            if (mRunning) {
                mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
            }
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public EngineOptions getEngineOptions() {
        return mEngineOptions;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastUpdateMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mUpdate, UPDATE_INTERVAL_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mUpdate);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    @Override
    public boolean onTouch(final View pView, final MotionEvent pEvent) {
        if (!mRunning || mScene == null) {
            return false;
        }
        final float[] point = mEngineOptions.getCamera().toSceneCoordinates(pEvent.getX(), pEvent.getY(), pView.getWidth(), pView.getHeight());
        mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), point[0], point[1]));
        return true;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    /** Music must be asked for in the engine options before it is made. */
    public MusicManager getMusicManager() {
        if (!mEngineOptions.getAudioOptions().needsMusic()) {
            throw new IllegalStateException("Music was not enabled in the EngineOptions");
        }
        return mMusicManager;
    }

    /** Sound must be asked for in the engine options before it is made. */
    public SoundManager getSoundManager() {
        if (!mEngineOptions.getAudioOptions().needsSound()) {
            throw new IllegalStateException("Sound was not enabled in the EngineOptions");
        }
        return mSoundManager;
    }
}
