/*
 * Runs the main menu: a 960×640 landscape AndEngine scene with an animated monkey and logos,
 * looping music, a banner ad over the game view, and two buttons that lead to Page07 and Page08.
 * onSetContentView builds the view tree. Then onCreateResources loads every sprite and the music,
 * onCreateScene makes an empty black scene, and onPopulateScene places, animates and wires it all.
 * All sprites come from loadSprite and share one touch handler, which tells the buttons apart by
 * tag and, after a blink, calls go_to_Page07 or go_to_Page08. onPause and onResume pause and
 * restart the music with the activity.
 */
package com.elvolio.abcjunglemath;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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

public class Page06 extends BaseGameActivity {

	private Scene mScene;

	Sprite background, monkey, logo_abc, logo_math, logo_jungle, menu, math, math_over, compare, compare_over;

	int cameraWidth, cameraHeight;
	private Camera camera;

	private Music myMusic;

	@Override
	protected void onSetContentView() {

		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		// Copies the size the engine picks for the render surface and centres it, so the black
		// layout fills any gap around the 3:2 view.
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.setBackgroundColor(Color.BLACK);

		// ---------------------------------------------------

		FrameLayout frameLayout = new FrameLayout(Page06.this);

		// banner ad, placed at the top right corner
		AdView adView = new AdView(Page06.this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adView.refreshDrawableState();
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params2.topMargin = 0;
		Display display = getWindowManager().getDefaultDisplay();
		// Places the banner's left edge one pixel left of where it would touch the right screen
		// edge, pinning it top right: a 1280 px display and a 640 px banner give a left margin of
		// 639.
		params2.leftMargin = display.getWidth() - AdSize.BANNER.getWidthInPixels(Page06.this) - 1;
		Log.e("", display.getWidth() + " " + AdSize.BANNER.getWidthInPixels(Page06.this));

		frameLayout.addView(adView, params2);

		// The ad layer is added after the surface, so it draws over the game.
		relativeLayout.addView(frameLayout);

		adView.setVisibility(View.VISIBLE);

		adView.loadAd(new AdRequest());
		// ---------------------------------------------------

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	/**
	 * An alternative layout in which the surface and a centred banner share one FrameLayout, the
	 * banner added last so it draws on top, and the ad request marks the emulator as a test
	 * device.
	 */
	protected void onSetContentView2() {

		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_TEST_AD_UNIT_ID");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		// Converts 50 dp to pixels and uses half as the top margin, so at density 1.5 the banner
		// sits 37 px lower.
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		adLayoutParams.topMargin = margin / 2;

		// start loading ads here...
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());

		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		cameraWidth = 960;
		cameraHeight = 640;

		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		// Each call builds a new texture, so every image here, including each button's highlight,
		// gets its own.
		background = loadSprite("gfx/bg01.jpg");
		monkey = loadSprite("gfx/main_menu_monkey01.png");
		menu = loadSprite("gfx/main_menu_woodbg.png");
		math = loadSprite("gfx/main_btn_math.png");
		math_over = loadSprite("gfx/main_btn_math_over.png");
		compare = loadSprite("gfx/main_btn_compare.png");
		compare_over = loadSprite("gfx/main_btn_compare_over.png");
		logo_abc = loadSprite("gfx/main_abc.png");
		logo_math = loadSprite("gfx/main_math.png");
		logo_jungle = loadSprite("gfx/main_jungle.png");

		// Music paths resolve under mfx/ in the assets, so the file name below is relative to it.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			// If reading fails, the IOException is caught here and loading still finishes with
			// myMusic left null.
			myMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "Round_And_Round_And_Round_full_mix.ogg"); // 开始音乐

			myMusic.setLooping(true);
		} catch (final IOException e) {
		}

		// The engine waits for this call before it moves on to onCreateScene.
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

		// 背景
		mScene.attachChild(background);
		// Centres the background in the camera: a 1024×768 image lands at (-32, -64).
		background.setPosition((cameraWidth - background.getWidth()) / 2, (cameraHeight - background.getHeight()) / 2);

		mScene.attachChild(monkey);
		monkey.setPosition(80, -550);
		// monkey drops in
		MoveYModifier monkeyDown = new MoveYModifier(0.5f, monkey.getY(), -150f);
		// monkey turns its head
		LoopEntityModifier monkeyLoop = new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(3f), new RotationModifier(1f, 0, -30), new RotationModifier(1f, -30, 0)));
		// Runs in order: a 0.5 s wait, a 0.5 s drop from -550 to -150, another 0.5 s wait, then
		// forever a 3 s pause, a 1 s turn to -30° and a 1 s turn back, making a 5 s cycle.
		monkey.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f), monkeyDown, new DelayModifier(0.5f), monkeyLoop));

		mScene.attachChild(menu);
		// The buttons below are children of the menu, so their positions are relative to it: MATH
		// at (50, 250) shows at (570, 250) in the scene.
		menu.setPosition(520, 0);
		// MATH button
		menu.attachChild(math);
		// Tags 101 and 102 let the shared touch handler in loadSprite tell the two buttons apart.
		math.setTag(101);
		math.setPosition(50, 250);
		// The highlight sits exactly over its button and stays invisible until a press blinks it;
		// only the button beneath is registered for touches.
		menu.attachChild(math_over);
		math_over.setPosition(50, 250);
		math_over.setAlpha(0);

		// COMPARE button
		menu.attachChild(compare);
		compare.setTag(102);
		compare.setPosition(50, 330);
		menu.attachChild(compare_over);
		compare_over.setPosition(50, 330);
		compare_over.setAlpha(0);

		// logo_abc
		mScene.attachChild(logo_abc);
		logo_abc.setPosition(0, -150);
		float logoEndYPosition = 255f;
		float logoFloatDataYPosition = 245f;
		// logo drops in, then bobs up and down
		LoopEntityModifier logoLoop = new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(1.5f, logoFloatDataYPosition, logoEndYPosition), new MoveYModifier(1.5f, logoEndYPosition, logoFloatDataYPosition)));
		// After 0.5 s the logo drops from -150 to 255 in 0.5 s and drifts up to 245 over 1.5 s,
		// then bobs between 245 and 255 with 3 s per round trip.
		logo_abc.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.5f), new MoveYModifier(0.5f, -150f, logoEndYPosition), new MoveYModifier(1.5f, logoEndYPosition, logoFloatDataYPosition), logoLoop));

		// logo_jungle
		mScene.attachChild(logo_jungle);
		logo_jungle.setPosition(-330, 380);
		// alpha 0 -> 1
		logo_jungle.setAlpha(0f);
		mScene.attachChild(logo_math);
		logo_math.setPosition(350, 430);
		logo_math.setAlpha(0f);
		// logo 飞入动作
		float logoStaticDelayValue = 1.2f;
		// The three modifiers on each logo share the 1.2 s delay, so the x slide, y slide and
		// fade-in run together for 0.3 s; logo_jungle ends at (0, 350) and logo_math at (130,
		// 460).
		logo_jungle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(logoStaticDelayValue), new MoveXModifier(0.3f, -330f, 0f)));
		logo_jungle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(logoStaticDelayValue), new MoveYModifier(0.3f, 380f, 350f)));
		logo_jungle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(logoStaticDelayValue), new AlphaModifier(0.3f, 0f, 1f)));
		// logo_math
		logo_math.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(logoStaticDelayValue), new MoveXModifier(0.3f, 350, 130f)));
		logo_math.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(logoStaticDelayValue), new MoveYModifier(0.3f, 430f, 460f)));
		logo_math.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(logoStaticDelayValue), new AlphaModifier(0.3f, 0f, 1f)));
		// 播放MUSIC
		myMusic.setVolume(0.8f);
		myMusic.play();
		// Only the two buttons are registered, so the touch handler never runs for the background,
		// monkey, logos or highlights.
		mScene.registerTouchArea(math);
		mScene.registerTouchArea(compare);
		mScene.setTouchAreaBindingOnActionMoveEnabled(true);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onPause() {
		// Pauses the music only while the engine is running.
		if (this.mEngine.isRunning()) {
			this.myMusic.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {

		// myMusic stays null until onCreateResources loads it, and also if loading it failed, so
		// it is checked before playing.
		if (this.myMusic != null) {
			this.myMusic.play();
		}
		super.onResume();
	}

	/**
	 * Opens Page07; go_to_Page08 opens Page08. Each one finishes this activity, so Back does not
	 * return to the menu. Only the first blink to end opens a page; one from a later press finds
	 * this activity finishing.
	 */
	private void go_to_Page07() {
		if (isFinishing()) {
			return;
		}
		startActivity(new Intent(this, Page07.class));
		finish();
	}

	private void go_to_Page08() {
		if (isFinishing()) {
			return;
		}
		startActivity(new Intent(this, Page08.class));
		finish();
	}

	/**
	 * Loads an asset image into its own bilinear-filtered texture and wraps the whole texture in a
	 * sprite at (0, 0) whose touch handler drives the menu buttons.
	 */
	private mySprite loadSprite(final String path) throws IOException {

		final ITexture texture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return getAssets().open(path);
			}
		}, TextureOptions.BILINEAR);
		texture.load();

		final ITextureRegion m_bg = TextureRegionFactory.extractFromTexture(texture);
		mySprite backgroundSprite = new mySprite(0, 0, m_bg, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {

				case TouchEvent.ACTION_DOWN:
					Log.e("Debug-", "down" + this.getTag());
					// blink the highlight twice, then open the chosen page
					if (this.getTag() == 101) {
						// A press on MATH runs four 0.2 s alpha steps on its highlight (on, off,
						// on, off), 0.8 s in all; the page changes only when the last step
						// finishes.
						math_over.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.2f, 0f, 1f), new AlphaModifier(0.2f, 1f, 0f), new AlphaModifier(0.2f, 0f, 1f), new AlphaModifier(0.2f, 1f, 0f) {
							@Override
							protected void onModifierStarted(IEntity pItem) {
								super.onModifierStarted(pItem);
							}

							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								go_to_Page07();
							}
						}));
					}
					if (this.getTag() == 102) {
						// The same 0.8 s blink runs on the COMPARE highlight and ends in
						// go_to_Page08.
						compare_over.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.2f, 0f, 1f), new AlphaModifier(0.2f, 1f, 0f), new AlphaModifier(0.2f, 0f, 1f), new AlphaModifier(0.2f, 1f, 0f) {
							@Override
							protected void onModifierStarted(IEntity pItem) {
								super.onModifierStarted(pItem);
							}

							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								go_to_Page08();
							}
						}));
					}
				// ACTION_DOWN falls through to here, which only logs. Repeated presses during a
				// blink register more modifiers, but only the first to end switches the page.
				case TouchEvent.ACTION_MOVE:
					Log.e("Debug-", "move " + this.getX() + " " + this.getY());

					break;

				case TouchEvent.ACTION_UP:

				}
				// Returning true consumes every touch on the button.
				return true;
			}
		};
		return backgroundSprite;

	}

	/**
	 * Converts dp to pixels, rounding to the nearest whole pixel: 10 dp at density 1.5 gives
	 * (int)(15.5) = 15.
	 */
	protected int to_pixels(final int dps) {
		final float scale = this.getResources().getDisplayMetrics().density;
		final int pixels = (int) (dps * scale + 0.5f);
		return pixels;
	}

	/**
	 * Converts pixels to dp by subtracting 0.5, dividing by density and truncating: 31 px at
	 * density 2 gives (int)(15.25) = 15.
	 */
	protected int to_dps(final int pixels) {
		final float scale = this.getResources().getDisplayMetrics().density;
		final int dps = (int) ((pixels - 0.5f) / scale);
		return dps;
	}
}
