/*
 * Sets up a game screen that stays in landscape, 960 by 640, and shows two copies of the same
 * monkey image on a black background. The engine calls the overridden callbacks in this order:
 * engine options, then resources, then scene creation, then population. The image is loaded in two
 * ways: as a standalone texture wrapped in a touch-logging sprite by loadSprite, and as a region
 * in a 1000 by 1000 atlas. Each callback reports completion through its callback object before the
 * engine moves on.
 */
package com.elvolio.abcjunglemath;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class Page03 extends BaseGameActivity {

	private Scene mScene;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private TextureRegion mPlayerTextureRegion;
	private Camera camera;

	int cameraWidth;
	int cameraHeight;

	Sprite monkey;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera size is also the ratio given to RatioResolutionPolicy, so the 3:2 view is
		// scaled to fit the device without being stretched.
		cameraWidth = 960;
		cameraHeight = 640;

		this.camera = new Camera(0, 0, cameraWidth, cameraHeight); 
		// The first argument asks for full screen, and LANDSCAPE_FIXED keeps the view from
		// rotating.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						cameraWidth, cameraHeight), camera);
		return engineOptions;
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();

	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		// The sprite is built here, before the scene exists, and onPopulateScene attaches it
		// later; its texture is already loaded inside loadSprite.
		monkey = loadSprite("gfx/main_menu_monkey01.png");
		// The image is placed at 0,0 in this atlas, so it has to fit within the atlas's 1000 by
		// 1000 pixels.
		mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1000, 1000, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "gfx/main_menu_monkey01.png", 0, 0);
		this.mBitmapTextureAtlas.load();
		// This call tells the engine the resources are ready, which is what lets it go on to
		// onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	private Sprite loadSprite(final String path) throws IOException {
		// Each call creates and loads a separate texture for the asset at path; the opener
		// supplies the stream when the texture reads its pixels.
		final ITexture backgroundTexture = new BitmapTexture(
				this.getTextureManager(), new IInputStreamOpener() {
					@Override
					public InputStream open() throws IOException {
						return getAssets().open(path);
					}
				}, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backgroundTexture.load();
		final ITextureRegion m_bg = TextureRegionFactory
				.extractFromTexture(backgroundTexture);

		Sprite backgroundSprite = new Sprite(0, 0, m_bg,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Only down and move are logged; up and cancel fall out of the switch, yet the
				// handler still returns true for them.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					Log.e("Debug-", "down");
					// falls through to the move handling

				case TouchEvent.ACTION_MOVE:
					Log.e("Debug-", "move " + this.getX() + " " + this.getY());
					break;

				}

				return true;
			}

		};

		return backgroundSprite;

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		mScene = new Scene();
		mScene.setBackground(new Background(0, 0, 0));

		// This copy sits at x 200, to the right of the copy that loadSprite places at 0,0.
		Sprite oPlayer = new Sprite(200, 0, this.mPlayerTextureRegion, getVertexBufferObjectManager());
		mScene.attachChild(oPlayer);

		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	public void detect() {

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// This attaches the sprite built in onCreateResources; it is added after oPlayer, so it is
		// drawn above it.
		mScene.attachChild(monkey);
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

}
