/*
 * Shows a background and a monkey picture on a 960×640 landscape AndEngine scene, and lets the
 * user drag the monkey with a finger. The engine runs the lifecycle methods in turn. Options fix
 * the camera, and resources load each image into its own texture and sprite through loadSprite.
 * The scene is created empty with a black fill, and populate attaches both sprites. Every sprite
 * from loadSprite carries the same drag handler, but only the monkey is registered as a touch
 * area.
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
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class Page05 extends BaseGameActivity {

	private Scene mScene;

	mySprite background, monkey;

	int cameraWidth, cameraHeight;
	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		cameraWidth = 960;
		cameraHeight = 640;

		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// RatioResolutionPolicy keeps the 3:2 shape of the 960×640 camera on any screen, so scene
		// coordinates stay in that range.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		background = loadSprite("gfx/bg01.jpg");
		monkey = loadSprite("gfx/main_menu_monkey01.png");

		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		mScene = new Scene();

		mScene.setBackground(new Background(0, 0, 0));
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// bg_1
		mScene.attachChild(background);
		background.setP(0, 0);

		mScene.attachChild(monkey);
		monkey.setP(-220, -200);

		// the monkey can be dragged around
		mScene.registerTouchArea(monkey);
		// Binds later move events to the area that got the press, so a quick drag that outruns the
		// monkey still moves it.
		mScene.setTouchAreaBindingOnActionMoveEnabled(true);
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	private mySprite loadSprite(final String path) throws IOException {

		final ITexture texture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return getAssets().open(path);
			}
		}, TextureOptions.BILINEAR);
		texture.load();

		// The region spans the whole texture, so the sprite takes the image's full size.
		final ITextureRegion m_bg = TextureRegionFactory.extractFromTexture(texture);
		mySprite backgroundSprite = new mySprite(0, 0, m_bg, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {

				case TouchEvent.ACTION_DOWN:// 按下

					
					Log.e("Debug-", "down" + this.getTag());
					// falls through: a press also centres the sprite on the touch point
				case TouchEvent.ACTION_MOVE:
					// Logs how far the sprite's centre sits from the camera centre (480, 320): a
					// 200×100 sprite at (380, 270) logs 0 0.
					Log.e("Debug-", "move " + (this.getX() + getWidth() / 2 - cameraWidth / 2) + " " + (this.getY() + getHeight() / 2 - cameraHeight / 2));
					// Places the sprite so its centre lands on the touch point: a touch at (500,
					// 300) puts a 200×100 sprite at (400, 250).
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);
					break;

				case TouchEvent.ACTION_UP:// 抬起

				}
				// Returning true consumes every touch on this area, including the release.
				return true;
			}
		};
		return backgroundSprite;

	}

}
