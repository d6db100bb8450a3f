/*
 * Lays out a game screen: a scaled background, a centred board, a two-row grid of six small animal
 * pictures, an answer picture framed by a circle followed by an equals sign and a question mark,
 * and four leaves numbered 1 to 4 that slide up from below the screen one after another. It uses
 * the same AndEngine sequence as MainActivity: a 960x640 camera, each image loaded as its own
 * sprite with a shared touch handler, an empty scene, then placement and animation in
 * onPopulateScene. Only the home button is registered for touch; a press starts MainActivity and
 * finishes this activity.
 */
package com.elvolio.abcjunglemath;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class Page02 extends BaseGameActivity {
    private Scene mScene;

    Sprite background;
    Sprite board;
    Sprite wood;
    Sprite home;

    Sprite leaf01;
    Sprite leaf02;
    Sprite leaf03;
    Sprite leaf04;

    Sprite circle;
    Sprite question_mark;
    Sprite equal;

    Sprite monkey;
    Sprite cat;
    Sprite bird;
    Sprite sheep;
    Sprite pig;

    Sprite frog;
    Sprite dog;
    Sprite giraffe;
    Sprite panda;

    Sprite answer;



    /**
     * Set in onCreateEngineOptions and used in onPopulateScene to size the background and centre
     * the board.
     */
    int cameraWidth, cameraHeight;

    private Camera camera;
    /**
     * Loaded in onCreateResources and drawn by the leaf digits created in onPopulateScene.
     */
    Font mFont;

    @Override
    public EngineOptions onCreateEngineOptions() {
        cameraWidth = 960;
        cameraHeight = 640;

        this.camera = new Camera(0, 0, cameraWidth, cameraHeight);
        // No sound or music options are set, as this screen plays no audio.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight), this.camera);
        return engineOptions;

    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();

    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

        // A 256x256 texture holds glyphs of the bold default typeface at size 64; load() has to
        // run before the Text objects in onPopulateScene draw with it.
        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 64);
        this.mFont.load();

        background = loadSprite("gfx/bg02.jpg");
        board = loadSprite("gfx/stage-inner-board.png");
        wood = loadSprite("gfx/stage-inner-wood.png");

        // Showing the leaf four times needs four sprites, since each sprite has one position; each
        // call also builds its own texture from the same file.
        leaf01 = loadSprite("gfx/img_leaf.png");
        leaf02 = loadSprite("gfx/img_leaf.png");
        leaf03 = loadSprite("gfx/img_leaf.png");
        leaf04 = loadSprite("gfx/img_leaf.png");

        home = loadSprite("gfx/btn_home.png");

        bird = loadSprite("gfx/img_small_bird.png");
        cat = loadSprite("gfx/img_small_cat.png");
        dog = loadSprite("gfx/img_small_dog.png");
        frog = loadSprite("gfx/img_small_frog.png");
        giraffe = loadSprite("gfx/img_small_giraffe.png");
        monkey = loadSprite("gfx/img_small_monkey.png");
        pig = loadSprite("gfx/img_small_pig.png");
        sheep = loadSprite("gfx/img_small_sheep.png");

        // Same image as the monkey in the grid, as a separate sprite so both can be shown at once.
        answer =  loadSprite("gfx/img_small_monkey.png");


        circle = loadSprite("gfx/img_circle.png");
        equal = loadSprite("gfx/img_equal.png");
        question_mark = loadSprite("gfx/img_question_mark.png");

        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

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

                        Log.e("Debug-", "down");

                        // Only home carries tag 101, and it is the only sprite registered for
                        // touch.
                        if (getTag() == 101) {

                            go_to_Page01();

                        }

                    // ACTION_DOWN has no break, so a press also runs this case and moves the
                    // touched sprite.
                    case TouchEvent.ACTION_MOVE:

                        Log.e("Debug-", "move " + this.getX() + " " + this.getY());

                        // Scene coordinates work as the position because the sprites are direct
                        // children of the scene; a touch at (100, 100) on an 80x80 sprite puts its
                        // top-left corner at (60, 60), centring it under the finger.
                        this.setPosition(
                                pSceneTouchEvent.getX() - this.getWidth() / 2
                                , pSceneTouchEvent.getY() - this.getHeight() / 2);
                        break;
                }

                // Every touch that reaches this sprite is consumed.
                return true;
            }
        };

        return sprite;
    }

    /**
     * Going back starts a fresh MainActivity, which then rebuilds its scene and music from
     * scratch.
     */
    private void go_to_Page01() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        mScene = new Scene();
        mScene.setBackground(new Background(0, 0, 0));
        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
    }

    public void detect(){


    }



    @Override
    public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

        //Background
        mScene.attachChild(background);
        // The background is scaled to the full camera height with its ratio kept, then centred
        // horizontally; y is (640 - 640) / 2 = 0.
        float _w = cameraHeight * (background.getWidth() / background.getHeight());
        background.setSize(_w, cameraHeight);
        background.setPosition((cameraWidth - background.getWidth()) / 2, (cameraHeight - background.getHeight()) / 2);


        //Board
        mScene.attachChild(board);
        // Centres the board at its own texture size, with no scaling.
        board.setPosition((cameraWidth - board.getWidth()) / 2, (cameraHeight - board.getHeight()) / 2);


        //leaf
        mScene.attachChild(leaf01);
        // Leaves start at y 670, below the 640-pixel camera, and sit 220 pixels apart: 24, 244,
        // 464 and 684.
        leaf01.setPosition(24, 670);
        // The digit is placed relative to the leaf, so it moves with it.
        leaf01.attachChild(new Text(110,30, mFont, "1", this.getVertexBufferObjectManager()));

        mScene.attachChild(leaf02);
        leaf02.setPosition(244, 670);
        leaf02.attachChild(new Text(110,30, mFont, "2", this.getVertexBufferObjectManager()));

        mScene.attachChild(leaf03);
        leaf03.setPosition(464, 670);
        leaf03.attachChild(new Text(110,30, mFont, "3", this.getVertexBufferObjectManager()));

        mScene.attachChild(leaf04);
        leaf04.setPosition(684, 670);
        leaf04.attachChild(new Text(110,30, mFont, "4", this.getVertexBufferObjectManager()));


        // home
        mScene.attachChild(home);
        // Tag 101 makes this the sprite that leaves for MainActivity in the touch handler.
        home.setTag(101);
        home.setPosition(12, 12);

        //Wood
        mScene.attachChild(wood);
        wood.setPosition(600, 10);

        // Grid columns fall at x 140, 260 and 380, with rows at y 135 and 280.
        float offset = 140;
        float columnStep = 120;


        mScene.attachChild(bird);
        bird.setPosition(offset, 135);

        mScene.attachChild(cat);
        cat.setPosition(offset+ columnStep, 135);

        mScene.attachChild(dog);
        dog.setPosition(offset+ columnStep*2, 135);

        mScene.attachChild(frog);
        frog.setPosition(offset, 280);

        mScene.attachChild(giraffe);
        giraffe.setPosition(offset+ columnStep, 280);

        mScene.attachChild(monkey);
        monkey.setPosition(offset+ columnStep*2, 280);


        mScene.attachChild(answer);
        // The circle is attached after the answer, so it is drawn over it, shifted 20 left and 15
        // up to frame it.
        answer.setPosition(550, 210);

        mScene.attachChild(circle);
        circle.setPosition(530, 195);

        mScene.attachChild(equal);
        equal.setPosition(690, 250);

        mScene.attachChild(question_mark);
        question_mark.setPosition(765, 212);


        // Only home is registered, so the other sprites, though they share the drag code, never
        // receive touches.
        mScene.registerTouchArea(home);
        mScene.setTouchAreaBindingOnActionMoveEnabled(true);


        //leaf - animation
        float delayTime = 0.0f;
        // With delayTime 0, the leaves start rising 0.2 s apart (0.2, 0.4, 0.6, 0.8 s) and each
        // reaches y 420 after 0.5 s, the last one by 1.3 s.
        leaf01.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.2f + delayTime), new MoveYModifier(0.5f, leaf01.getY(), 420))
        );
        leaf02.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.4f + delayTime), new MoveYModifier(0.5f, leaf02.getY(), 420))
        );
        leaf03.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.6f + delayTime), new MoveYModifier(0.5f, leaf03.getY(), 420))
        );
        leaf04.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.8f + delayTime), new MoveYModifier(0.5f, leaf04.getY(), 420))
        );





        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }
}
