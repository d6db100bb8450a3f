/*
 * Shows the title screen: a scaled jungle background, a monkey and three logo pieces that animate
 * in, and a wooden menu with a math button, with an ad banner laid over the game view. AndEngine
 * calls the overrides in order. The engine options fix a 960x640 camera, the resources step loads
 * each image through loadSprite plus a looping track, the scene is created empty, and
 * onPopulateScene attaches and animates everything and starts the music. Only the math button is
 * registered for touch; a press blinks an overlay, and when the blink ends go_to_Page04 replaces
 * this activity with Page04. onPause and onResume stop and restart the music.
 */
package com.elvolio.abcjunglemath;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

public class MainActivity extends BaseGameActivity {
    private Scene mScene;

    Sprite background;

    Sprite monkey;
    Sprite menu;
    Sprite logo_abc;
    Sprite logo_math;
    Sprite logo_jungle;
    Sprite math;
    Sprite math_over;
    Sprite compare;

    /**
     * Set in onCreateEngineOptions and read in onPopulateScene to size and centre the background,
     * so they hold 0 until the engine options are built.
     */
    int cameraWidth, cameraHeight;

    private Camera camera;
    /**
     * Stays null if the asset fails to load in onCreateResources.
     */
    private Music myMusic;

    @Override
    protected void onSetContentView() {
        // Building the render surface here lets it share a FrameLayout with the ad view;
        // setRenderer ties it to the engine and to this activity.
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);

        /* Now we create the AdMob view . */
        FrameLayout.LayoutParams layoutParamsAdmob = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());
        AdView admob = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        admob.refreshDrawableState();
        admob.setVisibility(View.VISIBLE);
        // Initiate a generic request to load it with an ad
        admob.loadAd(new AdRequest());
        // The banner wraps its content and has only horizontal gravity RIGHT, so it sits in the
        // top right corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        final FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);

        // The surface is added first, so the banner added after it is drawn on top; the surface
        // keeps the layout params the base class builds for it.
        frameLayout.addView(this.mRenderSurfaceView, layoutParamsAdmob);
        frameLayout.addView(admob, layoutParams);

        setContentView(frameLayout, frameLayoutLayoutParams);

    }

    @Override
    public EngineOptions onCreateEngineOptions() {

        cameraWidth = 960;
        cameraHeight = 640;

        this.camera = new Camera(0, 0, cameraWidth, cameraHeight);
        // RatioResolutionPolicy keeps the 3:2 ratio of 960x640 on any screen and leaves bars where
        // the screen's ratio differs; the first argument asks for full screen.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight), this.camera);
        // Music has to be enabled here for the engine's music manager that onCreateResources uses.
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);

        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

        // Every sprite is built here, before the scene exists, and only placed later in
        // onPopulateScene.
        background = loadSprite("gfx/bg01.jpg");
        monkey = loadSprite("gfx/main_menu_monkey01.png");
        menu = loadSprite("gfx/main_menu_woodbg.png");

        math = loadSprite("gfx/main_btn_math.png");
        // 101 is the only tag the touch handler in loadSprite acts on, so this sprite alone starts
        // the blink.
        math.setTag(101);
        math_over = loadSprite("gfx/main_btn_math_over.png");
        compare = loadSprite("gfx/main_btn_compare.png");

        logo_abc = loadSprite("gfx/main_abc.png");
        logo_math = loadSprite("gfx/main_math.png");
        logo_jungle = loadSprite("gfx/main_jungle.png");

        // The base path is static and read by the createMusicFromAsset call below, so it has to be
        // set first.
        MusicFactory.setAssetBasePath("mfx/");
        try {
            this.myMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Round_And_Round_And_Round_full_mix.ogg");
            this.myMusic.setLooping(true);
        } catch (final IOException e) {
            // On failure the error is only logged and myMusic stays null.
            Debug.e(e);
        }

        // The engine waits for this call before it goes on to onCreateScene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    /**
     * Gives each image its own texture, loaded at once, with a region covering the whole texture,
     * and wraps it in a sprite at (0, 0) whose touch handler reacts only once the sprite is
     * registered as a touch area.
     */
    private Sprite loadSprite(final String path) throws IOException {

        ITexture texture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
            @Override
            public InputStream open() throws IOException {
                return getAssets().open(path);
            }
        }, TextureOptions.BILINEAR);
        texture.load();


        ITextureRegion m_bg = TextureRegionFactory.extractFromTexture(texture);
        Sprite sprite = new Sprite(0, 0, m_bg, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:

                        Log.e("Debug-", "down" + getTag());

                        if (getTag() == 101) {

                            // Start Game
                            math_over.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.2f, 0, 1), new AlphaModifier(0.2f, 1, 0), new AlphaModifier(0.2f, 0, 1), new AlphaModifier(0.2f, 1, 0) {

                                @Override
                                protected void onModifierStarted(IEntity pItem) {
                                    super.onModifierStarted(pItem);
                                }

                                // The override is on the fourth fade only, so the page change
                                // fires after the whole 0.8 s blink (four fades of 0.2 s, ending
                                // at alpha 0).
                                @Override
                                protected void onModifierFinished(IEntity pItem) {
                                    super.onModifierFinished(pItem);

                                    go_to_Page04();
                                }
                            }));
                        }

                    // ACTION_DOWN has no break, so a press also runs this case and logs the
                    // position; moves only log and never move the sprite.
                    case TouchEvent.ACTION_MOVE:
                        Log.e("Debug-", "move " + this.getX() + " " + this.getY());
                        break;
                }

                // Every touch that reaches this sprite is consumed.
                return true;
            }
        };

        return sprite;
    }

    private void go_to_Page04() {
        // A second press during the blink ends its own blink later, when this screen is already
        // finishing, and opens nothing.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, Page04.class));
        finish();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        mScene = new Scene();
        mScene.setBackground(new Background(0, 0, 0));
        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
    }


    @Override
    public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

        // Only math gets touches, even though math_over is drawn above it. With binding on move, a
        // drag that starts on math stays delivered to it after the finger leaves its bounds.
        mScene.registerTouchArea(math);
        mScene.setTouchAreaBindingOnActionMoveEnabled(true);

        //Background
        mScene.attachChild(background);
        // The background is scaled to the camera height and keeps its ratio, then centred; for a
        // 1280x800 image _w is 640 * 1.6 = 1024, so x = (960 - 1024) / 2 = -32 and both edges are
        // cropped evenly.
        float _w = cameraHeight * (background.getWidth() / background.getHeight());
        background.setSize(_w, cameraHeight);
        background.setPosition((cameraWidth - background.getWidth()) / 2, (cameraHeight - background.getHeight()) / 2);


        //monkey - position
        mScene.attachChild(monkey);
        // The monkey starts above the screen. getY() is read after this line, so its drop runs
        // from -550 to -150 after 0.5 s, and after another 0.5 s it tilts to -30 degrees and back
        // every 5 s (3 s wait, 1 s each way).
        monkey.setPosition(80, -550);

        //monkey - animation
        monkey.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f), new MoveYModifier(0.5f, monkey.getY(), -150), new DelayModifier(0.5f), new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(3f), new RotationModifier(1, 0, -30), new RotationModifier(1, -30, 0)))));


        //Menu
        mScene.attachChild(menu);
        // Children are placed relative to the menu, so math lands at (570, 250) in the scene.
        menu.setPosition(520, 0);
        menu.attachChild(math);
        math.setPosition(50, 250);


        //Menu - over
        menu.attachChild(math_over);
        // The overlay shares math's spot and is invisible at alpha 0 until the blink; it is
        // attached after math, so it is drawn over it.
        math_over.setPosition(50, 250);
        math_over.setAlpha(0);
        menu.attachChild(compare);
        compare.setPosition(50, 330);


        //logo -
        mScene.attachChild(logo_abc);
        // The logo drops from -150 to 255 after 0.5 s, settles to 245 over 1.5 s, then bobs
        // between 245 and 255 every 3 s.
        logo_abc.setPosition(0, -150);
        //logo -animation
        logo_abc.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f), new MoveYModifier(0.5f, -150, 255), new MoveYModifier(1.5f, 255, 245), new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(1.5f, 245, 255), new MoveYModifier(1.5f, 255, 245)))));


        //logo -
        mScene.attachChild(logo_jungle);
        logo_jungle.setPosition(-330, 380);
        logo_jungle.setAlpha(0);

        mScene.attachChild(logo_math);
        logo_math.setPosition(350, 430);
        logo_math.setAlpha(0);

        // 1.2 s starts these two pieces after the abc logo's drop has finished at 1.0 s.
        float delayTime = 1.2f;

        // Position and alpha get separate modifiers with the same delay and length, so they run
        // side by side; logo_jungle slides from (-330, 380) to (0, 350) while fading in over 0.3
        // s.
        logo_jungle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delayTime), new MoveXModifier(0.3f, -330, 0)));
        logo_jungle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delayTime), new MoveYModifier(0.3f, 380, 350)));
        logo_jungle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delayTime), new AlphaModifier(0.3f, 0, 1)));

        logo_math.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delayTime), new MoveXModifier(0.3f, 350, 130)));
        logo_math.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delayTime), new MoveYModifier(0.3f, 430, 460)));
        logo_math.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delayTime), new AlphaModifier(0.3f, 0, 1)));

        myMusic.setVolume(0.8f);
        myMusic.play();

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public void onPause() {
        // The engine runs only once the scene is populated, when the music has been made.
        if (this.mEngine.isRunning()) {
            this.myMusic.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The null check covers a resume before the track exists or after it failed to load.
        if (this.myMusic != null) {
            this.myMusic.play();
        }
        super.onResume();
    }

}
