/*
 * Runs an eight-round picture quiz in an AndEngine activity with a banner ad at the bottom of the
 * screen. The engine calls onCreateEngineOptions, onCreateResources, onCreateScene and
 * onPopulateScene in that order; onPopulateScene schedules the first load_Animals call. Each
 * round, load_Animals picks one of 80 question cases, shows three images on the board and plays a
 * spoken prompt. A tap on an image goes through the shared touch handler from loadSprite to
 * check_Match, which shows a tick or cross and then calls reload_Animals. The fields level,
 * button, tapsBlocked and finish carry the round state between these steps, and after the eighth
 * answer go_Final shows the score with replay and home buttons.
 */
package com.elvolio.abcjunglemath;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

/**
 * Every touchable sprite is made by loadSprite, so one anonymous onAreaTouched body handles all
 * buttons and choices, told apart by their tags.
 */
public class Page08 extends BaseGameActivity {
	/**
	 * Created in onCreateScene; every touch area and every scene-wide delayed action is registered
	 * on it.
	 */
	private Scene mScene;
	private Camera camera;
	/**
	 * Looping background track loaded in onCreateResources and started at volume 0.1 in
	 * onPopulateScene.
	 */
	private Music myMusic;
	/**
	 * All four use the same TTF: mFont at 64 black for the score, mFont2 at 38 black, mWhiteFont
	 * at 38 white for the questions, and mFont3 at 22 black for the final captions.
	 */
	Font mFont,mFont2,mWhiteFont,mFont3;
	/**
	 * count holds the score as digit text that check_Match parses and increments; question is
	 * replaced with a new Text each round.
	 */
	Text count,question;
	public int tapsBlocked = 0;
	/**
	 * level counts answered rounds, and go_Final runs when it reaches 8. button is the position (1
	 * to 3) of the correct image, answer is that image's index into names, and finish is 0 during
	 * the quiz and 1 once the final board is up.
	 */
	int cameraWidth,cameraHeight,level = 0,button,answer,finish = 0;
	/**
	 * ani01, ani02 and ani03 are replaced every round. final_home is a second copy of the home
	 * image because a sprite can have only one parent and needs its own tag.
	 */
	Sprite background,board,wood,home,final_board,final_home,final_replay,ani01,ani02,ani03,tick,cross,black;
	/**
	 * Tiled region split into 3 columns by 2 rows. go_Final uses frames 0 to 3 of it.
	 */
	TiledTextureRegion anim_monkey;
	AnimatedSprite sprMonkey;
	/**
	 * Asset paths: indices 0 to 8 are animal images and 9 to 17 are fruit and vegetable images, as
	 * indexed by load_Animals.
	 */
	String[] names;
	/**
	 * Base name of the prompt audio; load_Animals turns it into "mfx/" + name + ".ogg".
	 */
	String play_sound;
	/**
	 * playSound is created in each load_Animals call and released at the start of the next one.
	 */
	Sound playSound,which_one_is_the_tallest,which_one_is_the_smallest,which_one_is_the_shortest,which_one_is_the_biggest;
	/**
	 * ding plays on a right answer and pup on a wrong one.
	 */
	Sound ding,pup,touch_the_red_fruit,touch_the_orange_fruit,touch_the_green_fruit,touch_the_yellow_fruit,touch_the_apple,touch_the_banana,touch_the_carrot,touch_the_cherry,touch_the_grapes,touch_the_kiwi,touch_the_lemon,touch_the_giraffe,touch_the_monkey,touch_the_panda,touch_the_pig,touch_the_sheep,touch_the_pink_animal,touch_the_yellow_animal,touch_the_green_animal,touch_the_blue_animal,touch_the_bird,touch_the_cat,touch_the_dog,touch_the_frog,touch_the_pear;

	/**
	 * Replaces BaseGameActivity's default content view so the render surface and an ad banner can
	 * share a RelativeLayout.
	 */
	protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		// Takes the size the base class computes for the surface and centres it, so the bars left
		// by the ratio policy are split evenly around it over the black layout.
		RelativeLayout.LayoutParams surfaceViewLayoutParams =
				new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		relativeLayout.setBackgroundColor(Color.BLACK);
		
		final FrameLayout frameLayout = new FrameLayout(this);

		// Banner-sized ad view. It is placed by explicit margins below rather than by layout
		// rules.
		final AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		adView.refreshDrawableState();

		final FrameLayout.LayoutParams adViewLayoutParams =
				new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

		final Display display = this.getWindowManager().getDefaultDisplay();

		// Both margins are in device pixels. For example, on a 1280x800 display with a 480x75
		// pixel banner, the top margin is 800 - 75 - 1 = 724 and the left margin is (1280 - 480) /
		// 2 = 400, so the banner sits centred just above the bottom edge.
		adViewLayoutParams.topMargin = display.getHeight() - AdSize.BANNER.getHeightInPixels(this) - 1;
		adViewLayoutParams.leftMargin = (display.getWidth() - AdSize.BANNER.getWidthInPixels(this)) / 2;

		frameLayout.addView(adView, adViewLayoutParams);

		// Added after the surface view, so the ad frame is drawn over the game surface.
		relativeLayout.addView(frameLayout);

		adView.setVisibility(View.VISIBLE);

		// Load and display the advertisement banner.
		adView.loadAd(new AdRequest());

		// The root fills the window; the engine still renders only inside the centred surface.
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// All positions in this class are in this fixed 960x640 camera space, not in device
		// pixels.
		cameraWidth = 960; cameraHeight = 640;
		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// Fullscreen, locked to landscape; RatioResolutionPolicy keeps the 3:2 ratio of the camera
		// on any screen shape.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraWidth,cameraHeight), camera);
		// Sound and music are switched on so the engine provides the sound and music managers used
		// in onCreateResources and load_Animals.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}	
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// The sheet is cut into 3 x 2 = 6 equal tiles, each one third of the image wide and half
		// of it high. The atlas must be at least as large as the image.
		final int SPR_COLUMN = 3, SPR_ROWS = 2;
		final BitmapTextureAtlas texMonkey = new BitmapTextureAtlas(getTextureManager(), 1860, 1240, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		anim_monkey = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texMonkey, this.getAssets(), "gfx/monkey_final.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		// The atlas must be loaded before the monkey sprite built from it in go_Final can draw.
		texMonkey.load();
		// The order matters: every case in load_Animals refers to these paths by index.
		names = new String[] {"gfx/img_bird.png","gfx/img_cat.png","gfx/img_dog.png","gfx/img_frog.png","gfx/img_giraffe.png","gfx/img_monkey.png","gfx/img_panda.png","gfx/img_pig.png","gfx/img_sheep.png","gfx/img-apple.png","gfx/img-banana.png","gfx/img-carrot.png","gfx/img-cherry.png","gfx/img-grapes.png","gfx/img-kiwi.png","gfx/img-lemon.png","gfx/img-orange.png","gfx/img-pear.png"};
		// If either effect fails to load, the error is logged and the field stays null.
		try {
			ding = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "mfx/DING.ogg");
			pup =  SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "mfx/Clunk-Public_d-353_hifi.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		// Each font gets its own 256x256 atlas, so the glyphs of one size do not compete for space
		// with another.
		final ITexture fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		mFont = FontFactory.createFromAsset(this.getFontManager(), fontTexture, this.getAssets(), "fnt/LITHOGRB_0.TTF", 64, true, Color.BLACK);
		this.mFont.load();
		final ITexture fontTexture2 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		mFont2 = FontFactory.createFromAsset(this.getFontManager(), fontTexture2, this.getAssets(), "fnt/LITHOGRB_0.TTF", 38, true, Color.BLACK);
		this.mFont2.load();
		final ITexture whiteFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		mWhiteFont = FontFactory.createFromAsset(this.getFontManager(), whiteFontTexture, this.getAssets(), "fnt/LITHOGRB_0.TTF", 38, true, Color.WHITE);
		this.mWhiteFont.load();
		final ITexture fontTexture3 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		mFont3 = FontFactory.createFromAsset(this.getFontManager(), fontTexture3, this.getAssets(), "fnt/LITHOGRB_0.TTF", 22, true, Color.BLACK);
		this.mFont3.load();

		// Each of these sprites gets its own full-image texture from loadSprite, and with it the
		// shared touch handler, though only those registered as touch areas ever receive taps.
		background = loadSprite("gfx/bg02.jpg");
		board = loadSprite("gfx/stage-inner-board.png");
		wood = loadSprite("gfx/stage-inner-wood.png");
		home = loadSprite("gfx/btn_home.png");
		final_board = loadSprite("gfx/main_menu_woodbg.png");
		final_home = loadSprite("gfx/btn_home.png");
		final_replay = loadSprite("gfx/btn_play.png");
		tick = loadSprite("gfx/img_tick.png");
		cross = loadSprite("gfx/img_cross.png");
		black = loadSprite("gfx/black.png");
		// Sets the base path for music only; sounds elsewhere in this class pass full "mfx/..."
		// paths because no sound base path is set.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			this.myMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "Round_And_Round_And_Round_full_mix.ogg");
			// Loops so the track keeps playing through all eight rounds and the final board.
			this.myMusic.setLooping(true);
		} catch (final IOException e) {

		}
		// Signals the engine that resources are ready so it can move on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * Builds one round. It must run only after onPopulateScene, because it uses mScene, board and
	 * question. An IOException from loading a sprite or the prompt sound is passed to the caller.
	 */
	private void load_Animals() throws IOException
	{
		// The previous round's three choices are removed from the board and from the touch areas,
		// and their textures and prompt released, before new ones replace the fields.
		board.detachChild(ani01);board.detachChild(ani02);board.detachChild(ani03);
		mScene.unregisterTouchArea(ani01);mScene.unregisterTouchArea(ani02);mScene.unregisterTouchArea(ani03);
		for(Sprite old : new Sprite[]{ani01,ani02,ani03}){if(old != null)old.getTextureRegion().getTexture().unload();}
		if(playSound != null)playSound.release();
		play_sound = null;
		String _text="";
		// Picks which of the 80 question cases below (0 to 79) is shown for this round.
		int random = (int)(Math.random()*80);
		// Cases 0-9 ask for the tallest, 10-19 the biggest, 20-29 the shortest and 30-39 the
		// smallest. For example, Math.random() = 0.05 gives (int)(4.0) = 4, case 4: cat, dog and
		// giraffe, answer 4 (the giraffe), which is third, so button = 3.
		switch(random)
		{
		// In each case ani01 to ani03 are the left, middle and right images, and button must name
		// the position of the names index stored in answer.
		case 0: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[2]);ani03 = loadSprite(names[8]);answer = 4;button=1;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 1: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[5]);ani03 = loadSprite(names[1]);answer = 5;button=2;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 2: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[3]);ani03 = loadSprite(names[6]);answer = 6;button=3;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 3: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[3]);ani03 = loadSprite(names[0]);answer = 2;button=1;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 4: ani01 = loadSprite(names[1]);ani02 = loadSprite(names[2]);ani03 = loadSprite(names[4]);answer = 4;button=3;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 5: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[2]);ani03 = loadSprite(names[8]);answer = 8;button=3;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 6: ani01 = loadSprite(names[6]);ani02 = loadSprite(names[7]);ani03 = loadSprite(names[4]);answer = 4;button=3;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 7: ani01 = loadSprite(names[7]);ani02 = loadSprite(names[0]);ani03 = loadSprite(names[3]);answer = 7;button=1;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 8: ani01 = loadSprite(names[3]);ani02 = loadSprite(names[6]);ani03 = loadSprite(names[1]);answer = 6;button=2;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 9: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[0]);ani03 = loadSprite(names[5]);answer = 5;button=3;play_sound = "which_one_is_the_tallest";_text="WHICH ONE IS THE TALLEST ?";break;
		case 10: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[3]);ani03 = loadSprite(names[2]);answer = 4;button=1;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 11: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[2]);ani03 = loadSprite(names[3]);answer = 2;button=2;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 12: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[3]);ani03 = loadSprite(names[7]);answer = 7;button=3;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 13: ani01 = loadSprite(names[5]);ani02 = loadSprite(names[3]);ani03 = loadSprite(names[0]);answer = 5;button=1;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 14: ani01 = loadSprite(names[5]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[8]);answer = 4;button=2;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 15: ani01 = loadSprite(names[1]);ani02 = loadSprite(names[0]);ani03 = loadSprite(names[4]);answer = 4;button=3;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 16: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[3]);answer = 8;button=2;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 17: ani01 = loadSprite(names[1]);ani02 = loadSprite(names[2]);ani03 = loadSprite(names[5]);answer = 5;button=3;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 18: ani01 = loadSprite(names[3]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[5]);answer = 4;button=2;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 19: ani01 = loadSprite(names[6]);ani02 = loadSprite(names[1]);ani03 = loadSprite(names[3]);answer = 6;button=1;play_sound = "which_one_is_the_biggest";_text="WHICH ONE IS THE BIGGEST ?";break;
		case 20: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[2]);answer = 2;button=3;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 21: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[0]);ani03 = loadSprite(names[5]);answer = 0;button=2;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 22: ani01 = loadSprite(names[3]);ani02 = loadSprite(names[1]);ani03 = loadSprite(names[7]);answer = 3;button=1;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 23: ani01 = loadSprite(names[5]);ani02 = loadSprite(names[6]);ani03 = loadSprite(names[1]);answer = 1;button=3;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 24: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[6]);ani03 = loadSprite(names[7]);answer = 2;button=1;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 25: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[5]);ani03 = loadSprite(names[3]);answer = 3;button=3;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 26: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[6]);answer = 2;button=1;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 27: ani01 = loadSprite(names[7]);ani02 = loadSprite(names[0]);ani03 = loadSprite(names[8]);answer = 0;button=2;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 28: ani01 = loadSprite(names[1]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[8]);answer = 1;button=1;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 29: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[3]);ani03 = loadSprite(names[7]);answer = 3;button=2;play_sound = "which_one_is_the_shortest";_text="WHICH ONE IS THE SHORTEST ?";break;
		case 30: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[2]);answer = 2;button=3;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 31: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[2]);answer = 2;button=3;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 32: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[2]);answer = 2;button=3;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 33: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[2]);answer = 2;button=3;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 34: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[2]);answer = 2;button=3;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 35: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[2]);answer = 2;button=3;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 36: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[6]);answer = 2;button=1;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 37: ani01 = loadSprite(names[7]);ani02 = loadSprite(names[0]);ani03 = loadSprite(names[8]);answer = 0;button=2;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 38: ani01 = loadSprite(names[1]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[8]);answer = 1;button=1;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;
		case 39: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[3]);ani03 = loadSprite(names[7]);answer = 3;button=2;play_sound = "which_one_is_the_smallest";_text="WHICH ONE IS THE SMALLEST ?";break;

		// Cases 40-49 ask for a fruit by colour and 50-59 for a fruit by name, all using indices 9
		// to 17. For example, case 40 shows apple, banana and kiwi, with answer 9 in the first
		// slot, so button = 1.
		case 40: ani01 = loadSprite(names[9]);ani02 = loadSprite(names[10]);ani03 = loadSprite(names[14]);answer = 9;button=1;play_sound = "touch_the_red_fruit";_text="TOUCH THE RED FRUIT ?";break;
		case 41: ani01 = loadSprite(names[10]);ani02 = loadSprite(names[16]);ani03 = loadSprite(names[14]);answer = 16;button=2;play_sound = "touch_the_orange_fruit";_text="TOUCH THE ORANGE FRUIT ?";break;
		case 42: ani01 = loadSprite(names[10]);ani02 = loadSprite(names[9]);ani03 = loadSprite(names[17]);answer = 17;button=3;play_sound = "touch_the_green_fruit";_text="TOUCH THE GREEN FRUIT ?";break;
		case 43: ani01 = loadSprite(names[10]);ani02 = loadSprite(names[11]);ani03 = loadSprite(names[12]);answer = 10;button=1;play_sound = "touch_the_yellow_fruit";_text="TOUCH THE YELLOW FRUIT ?";break;
		case 44: ani01 = loadSprite(names[15]);ani02 = loadSprite(names[10]);ani03 = loadSprite(names[9]);answer = 9;button=3;play_sound = "touch_the_red_fruit";_text="TOUCH THE RED FRUIT ?";break;
		case 45: ani01 = loadSprite(names[16]);ani02 = loadSprite(names[14]);ani03 = loadSprite(names[10]);answer = 16;button=1;play_sound = "touch_the_orange_fruit";_text="TOUCH THE ORANGE FRUIT ?";break;
		case 46: ani01 = loadSprite(names[17]);ani02 = loadSprite(names[10]);ani03 = loadSprite(names[9]);answer = 17;button=1;play_sound = "touch_the_green_fruit";_text="TOUCH THE GREEN FRUIT ?";break;
		case 47: ani01 = loadSprite(names[12]);ani02 = loadSprite(names[17]);ani03 = loadSprite(names[10]);answer = 10;button=3;play_sound = "touch_the_yellow_fruit";_text="TOUCH THE YELLOW FRUIT  ?";break;
		case 48: ani01 = loadSprite(names[10]);ani02 = loadSprite(names[16]);ani03 = loadSprite(names[9]);answer = 16;button=2;play_sound = "touch_the_orange_fruit";_text="TOUCH THE ORANGE FRUIT ?";break;
		case 49: ani01 = loadSprite(names[12]);ani02 = loadSprite(names[11]);ani03 = loadSprite(names[10]);answer = 10;button=3;play_sound = "touch_the_yellow_fruit";_text="TOUCH THE YELLOW FRUIT ?";break;
		case 50: ani01 = loadSprite(names[9]);ani02 = loadSprite(names[10]);ani03 = loadSprite(names[11]);answer = 9;button=1;play_sound = "touch_the_apple";_text="TOUCH THE APPLE ?";break;
		case 51: ani01 = loadSprite(names[12]);ani02 = loadSprite(names[10]);ani03 = loadSprite(names[11]);answer = 10;button=2;play_sound = "touch_the_banana";_text="TOUCH THE BANANA ?";break;
		case 52: ani01 = loadSprite(names[12]);ani02 = loadSprite(names[13]);ani03 = loadSprite(names[11]);answer = 11;button=3;play_sound = "touch_the_carrot";_text="TOUCH THE CARROT ?";break;
		case 53: ani01 = loadSprite(names[12]);ani02 = loadSprite(names[13]);ani03 = loadSprite(names[14]);answer = 12;button=1;play_sound = "touch_the_cherry";_text="TOUCH THE CHERRY ?";break;
		case 54: ani01 = loadSprite(names[15]);ani02 = loadSprite(names[13]);ani03 = loadSprite(names[14]);answer = 13;button=2;play_sound = "touch_the_grapes";_text="TOUCH THE GRAPES ?";break;
		case 55: ani01 = loadSprite(names[15]);ani02 = loadSprite(names[16]);ani03 = loadSprite(names[14]) ;answer = 14;button=3;play_sound = "touch_the_kiwi" ;_text="TOUCH THE KIWI ?";break;
		case 56: ani01 = loadSprite(names[15]) ;ani02 = loadSprite(names[16]) ;ani03 = loadSprite(names[17]) ;answer = 15 ;button=1 ;play_sound = "touch_the_lemon" ;_text="TOUCH THE LEMON ?";break;
		case 57: ani01 = loadSprite(names[17]) ;ani02 = loadSprite(names[9]) ;ani03 = loadSprite(names[16]) ;answer = 16 ;button=3 ;play_sound = "touch_the_orange_fruit" ;_text="TOUCH THE ORANGE ?";break;
		case 58: ani01 = loadSprite(names[10]);ani02 = loadSprite(names[17]);ani03 = loadSprite(names[9]);answer = 17;button=2;play_sound = "touch_the_pear";_text="TOUCH THE PEAR ?";break;
		case 59: ani01 = loadSprite(names[17]);ani02 = loadSprite(names[16]);ani03 = loadSprite(names[9]);answer = 9;button=3;play_sound = "touch_the_apple";_text="TOUCH THE APPLE ?";break;

		// Cases 60-69 ask for an animal by name, using indices 0 to 8.
		case 60: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[1]);ani03 = loadSprite(names[2]);answer = 0;button=1;play_sound = "touch_the_bird";_text="TOUCH THE BIRD ?";break;
		case 61: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[5]);ani03 = loadSprite(names[1]);answer = 1;button=3;play_sound = "touch_the_cat";_text="TOUCH THE CAT ?";break;
		case 62: ani01 = loadSprite(names[6]);ani02 = loadSprite(names[2]);ani03 = loadSprite(names[7]);answer = 2;button=2;play_sound = "touch_the_dog";_text="TOUCH THE DOG ?";break;
		case 63: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[1]);ani03 = loadSprite(names[3]);answer = 3;button=3;play_sound = "touch_the_frog";_text="TOUCH THE FROG ?";break;
		case 64: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[5]);ani03 = loadSprite(names[6]);answer = 4;button=1;play_sound = "touch_the_giraffe";_text="TOUCH THE GIRAFFE ?";break;
		case 65: ani01 = loadSprite(names[1]);ani02 = loadSprite(names[2]);ani03 = loadSprite(names[5]);answer = 5;button=3;play_sound = "touch_the_monkey";_text="TOUCH THE MONKEY ?";break;
		case 66: ani01 = loadSprite(names[6]);ani02 = loadSprite(names[7]);ani03 = loadSprite(names[8]);answer = 6;button=1;play_sound = "touch_the_panda";_text="TOUCH THE PANDA ?";break;
		case 67: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[3]);ani03 = loadSprite(names[7]);answer = 7;button=3;play_sound = "touch_the_pig";_text="TOUCH THE PIG ?";break;
		case 68: ani01 = loadSprite(names[8]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[7]);answer = 8;button=1;play_sound = "touch_the_sheep";_text="TOUCH THE SHEEP ?";break;
		case 69: ani01 = loadSprite(names[1]);ani02 = loadSprite(names[5]);ani03 = loadSprite(names[7]);answer = 5;button=2;play_sound = "touch_the_monkey";_text="TOUCH THE MONKEY ?";break;

		// Cases 70-79 ask for an animal by colour; several prompts repeat with different image
		// sets.
		case 70: ani01 = loadSprite(names[7]);ani02 = loadSprite(names[1]);ani03 = loadSprite(names[2]);answer = 7;button=1;play_sound = "touch_the_pink_animal";_text="TOUCH THE PINK ANIMAL ?";break;
		case 71: ani01 = loadSprite(names[5]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[6]);answer = 4;button=2;play_sound = "touch_the_yellow_animal";_text="TOUCH THE YELLOW ANIMAL ?";break;
		case 72: ani01 = loadSprite(names[6]);ani02 = loadSprite(names[7]);ani03 = loadSprite(names[3]);answer = 3;button=3;play_sound = "touch_the_green_animal";_text="TOUCH THE GREEN ANIMAL ?";break;
		case 73: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[1]);ani03 = loadSprite(names[2]);answer = 0;button=1;play_sound = "touch_the_blue_animal";_text="TOUCH THE BLUE ANIMAL ?";break;
		case 74: ani01 = loadSprite(names[1]);ani02 = loadSprite(names[5]);ani03 = loadSprite(names[7]);answer = 7;button=3;play_sound = "touch_the_pink_animal";_text="TOUCH THE PINK ANIMAL ?";break;
		case 75: ani01 = loadSprite(names[0]);ani02 = loadSprite(names[1]);ani03 = loadSprite(names[4]);answer = 4;button=3;play_sound = "touch_the_yellow_animal";_text="TOUCH THE YELLOW ANIMAL ?";break;
		case 76: ani01 = loadSprite(names[3]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[8]);answer = 3;button=1;play_sound = "touch_the_green_animal";_text="TOUCH THE GREEN ANIMAL ?";break;
		case 77: ani01 = loadSprite(names[2]);ani02 = loadSprite(names[4]);ani03 = loadSprite(names[0]);answer = 0;button=3;play_sound = "touch_the_blue_animal";_text="TOUCH THE BLUE ANIMAL ?";break;
		case 78: ani01 = loadSprite(names[7]);ani02 = loadSprite(names[8]);ani03 = loadSprite(names[0]);answer = 7;button=1;play_sound = "touch_the_pink_animal";_text="TOUCH THE PINK ANIMAL ?";break;
		case 79: ani01 = loadSprite(names[4]);ani02 = loadSprite(names[6]);ani03 = loadSprite(names[7]);answer = 4;button=1;play_sound = "touch_the_yellow_animal";_text="TOUCH THE YELLOW ANIMAL ?";break;
		}
		// For case 40 this loads "mfx/touch_the_red_fruit.ogg". A missing file throws here, after
		// the images are loaded but before they are attached.
		playSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "mfx/"+play_sound+".ogg");
		// Each image is centred on the board, then shifted by -220, 0 or +220. For example, with a
		// board 800 wide and an image 200 wide, (800 - 200) / 2 = 300, so the x positions are 80,
		// 300 and 520, all at y = 200 in board coordinates.
		board.attachChild(ani01);ani01.setPosition(((board.getWidth()-ani01.getWidth())/2)-220,200);
		board.attachChild(ani02);ani02.setPosition(((board.getWidth()-ani02.getWidth())/2),200);
		board.attachChild(ani03);ani03.setPosition(((board.getWidth()-ani03.getWidth())/2)+220,200);
		// The images start fully transparent and are faded in by the modifiers below.
		ani01.setAlpha(0);
		ani02.setAlpha(0);
		ani03.setAlpha(0);
		// The images become touch areas at once, so they can be tapped while still fading in.
		mScene.registerTouchArea(ani01);mScene.registerTouchArea(ani02);mScene.registerTouchArea(ani03);
		// Tags 201 to 203 let the shared touch handler map a tap to choice 1, 2 or 3.
		ani01.setTag(201);ani02.setTag(202);ani03.setTag(203);
		// Staggered fade-ins: the left image fades in from 1.0 to 1.5 s, the middle one from 1.5
		// to 2.0 s, and the right one from 2.0 to 2.5 s after the round starts.
		ani01.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1f),new AlphaModifier(0.5f, 0, 1f)));
		ani02.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.5f),new AlphaModifier(0.5f, 0, 1f)));
		ani03.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2f),new AlphaModifier(0.5f, 0, 1f)));
		// The prompt plays 1.5 s after the round starts, as the middle image begins to appear. It
		// reads the playSound field when the delay ends.
		mScene.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.5f){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				playSound.play();
				
			}

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			
		}));
		// On the first round this detaches the empty placeholder from onPopulateScene. Later
		// rounds detach the previous question before drawing the new one.
		board.detachChild(question);
		question = new Text(0,0, mWhiteFont, _text, this.getVertexBufferObjectManager());
		board.attachChild(question);
		// The text is centred horizontally on the board, above the images at y = 130.
		question.setPosition((board.getWidth()-question.getWidth())/2, 130);

	}
	/**
	 * choice is the tapped position (1 to 3) and is compared with button from the current case.
	 * level rises on every answer, right or wrong, so the quiz always ends after eight taps.
	 */
	private void check_Match(int choice) {
		level++;				
		if(button==choice)
		{
			ding.play();
			// count always holds a String ("0" at start, then String.valueOf results), so the cast
			// works. For example, "3" is parsed to 3, increased to 4 and written back as "4".
			count.setText(String.valueOf((Integer.valueOf((String) count.getText()))+1));		
			// The tick fades in over 0.3 s, holds for 1.5 s and fades out over 0.3 s. The next
			// round starts only when that last fade ends, about 2.1 s after the answer.
			tick.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f, 0, 1f), new DelayModifier(1.5f),new  AlphaModifier(0.3f, 1f, 0){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					reload_Animals();
				}
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
				}
			}));									
		}else
		{
			pup.play();
			// The same 2.1 s sequence as the tick, using the cross at the same spot, so the pace
			// is the same for both outcomes.
			cross.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f, 0, 1f), new DelayModifier(1.5f),new  AlphaModifier(0.3f, 1f, 0){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					reload_Animals();
				}
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
				}
			}));					
		}
	}
	/**
	 * level was already increased in check_Match. For example, after the eighth answer level is 8
	 * and the final board is shown instead of a ninth round.
	 */
	private void reload_Animals() {
		if(level==8)
		{
			go_Final();
		}else
		{
			try {
				load_Animals();
				// Input is reopened only after the new choices are in place. If loading throws,
				// tapsBlocked stays 1 and taps remain blocked.
				tapsBlocked = 0;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}		
	}
	/**
	 * Wraps one asset image in its own BitmapTexture. AndEngine calls the opener whenever it needs
	 * the bitmap data, which is why the path is captured rather than a single stream.
	 */
	private Sprite loadSprite(final String path) throws IOException {
		final ITexture backgroundTexture = new BitmapTexture(this.getTextureManager(), new IInputStreamOpener() {
	    	@Override
	    	public InputStream open() throws IOException {
	    		return Page08.this.getAssets().open(path);
	    	}
		}, TextureOptions.BILINEAR);
		// The texture is loaded here, so callers get a sprite that is ready to draw.
		backgroundTexture.load();
		// The region covers the whole texture, so the sprite's size equals the image size, and the
		// centring maths elsewhere uses those sizes.
		final ITextureRegion m_bg = TextureRegionFactory.extractFromTexture(backgroundTexture);
		// Every sprite from this method shares this touch handler. Its behaviour depends only on
		// the sprite's tag and on the tapsBlocked and finish flags.
		final Sprite backgroundSprite = new Sprite(0, 0, m_bg, this.getVertexBufferObjectManager()) {
			// Tags: 101 home, 102 replay, 103 home on the final board, 201-203 the three choices.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,  final float pTouchAreaLocalX, final float pTouchAreaLocalY) {	
				// tapsBlocked is the input gate. It is 0 while taps are accepted and is set to 1 as
				// soon as a choice is tapped. That blocks further answers while the scale and tick
				// or cross animations run. reload_Animals and go_Final set it back to 0.
				if (tapsBlocked == 0) {
					// Only the down action does work. Move is only logged, and up and other
					// actions fall to the empty default.
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						Log.e("Debug-", "down");
						// The home button (tag 101) only responds before the final board is shown
						// (finish == 0). Replay (102) and the final home button (103) respond
						// whenever tapsBlocked is 0.
						if(finish == 0 && this.getTag()==101){go_to_Page06();}if(this.getTag()==102){go_to_Page08();}if(this.getTag()==103){go_to_Page06();}
						// During the quiz a tap on a choice sets tapsBlocked before the pulse
						// starts, so a second tap cannot start another check_Match for the same
						// round.
						if(finish==0)
						{
							// Pulses the tapped image to 1.2 times its size and back, 0.1 s each
							// way, then checks choice 1 when the second scale step ends.
							if(this.getTag()==201){tapsBlocked=1;ani01.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 1, 1.2f),new  ScaleModifier(0.1f, 1.2f, 1){
								@Override
								protected void onModifierStarted(IEntity pItem) {
									super.onModifierStarted(pItem);
								}
								@Override
								protected void onModifierFinished(IEntity pItem) {
									super.onModifierFinished(pItem);
									check_Match(1);
								}
								
							}));}
							// The same pulse for the middle image, then check_Match(2).
							if(this.getTag()==202){tapsBlocked=1;ani02.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 1, 1.2f),new  ScaleModifier(0.1f, 1.2f, 1){
								@Override
								protected void onModifierStarted(IEntity pItem) {
									super.onModifierStarted(pItem);
								}
								@Override
								protected void onModifierFinished(IEntity pItem) {
									super.onModifierFinished(pItem);
									check_Match(2);
								}							
							}));}
							// The same pulse for the right image, then check_Match(3).
							if(this.getTag()==203){tapsBlocked=1;ani03.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f, 1, 1.2f),new  ScaleModifier(0.1f, 1.2f, 1){
								@Override
								protected void onModifierStarted(IEntity pItem) {
									super.onModifierStarted(pItem);
								}
								@Override
								protected void onModifierFinished(IEntity pItem) {
									super.onModifierFinished(pItem);
									check_Match(3);
								}								
							}));}
						}
					// ACTION_DOWN has no break, so a down event also runs this log line before
					// leaving the switch.
					case TouchEvent.ACTION_MOVE:
						Log.e("Debug-", "move " + this.getX() + " " + this.getY());
						break;
					default:
					}
				}
				// Every event is reported as handled, including those ignored while taps are
				// blocked.
				return true;
			}
		};
		return backgroundSprite;
	}

	/**
	 * Finishing after startActivity removes this quiz from the back stack, so Back from Page06
	 * does not return to it.
	 */
	private void go_to_Page06()
	{
		startActivity(new Intent(this,Page06.class));
		finish();
	}
	/**
	 * Replay starts a fresh instance of this activity and ends the current one, so all fields, the
	 * score and level start over.
	 */
	private void go_to_Page08()
	{
		startActivity(new Intent(this,Page08.class));
		finish();
	}

	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// Each activity makes its own scene here.
		mScene = new Scene();
		// Black fill behind the background sprite, seen only where the sprite does not cover the
		// camera.
		mScene.setBackground(new Background(0,0,0));
		// Hands the scene to the engine, which then calls onPopulateScene with it.
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	/**
	 * Lays out the static parts of the screen, then starts the first round after a short delay.
	 */
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Centred in the 960x640 camera. For example, a 1024x768 image is placed at ((960 - 1024)
		// / 2, (640 - 768) / 2) = (-32, -64).
		mScene.attachChild(background);background.setPosition((cameraWidth-background.getWidth())/2,(cameraHeight-background.getHeight())/2);
		mScene.attachChild(board);board.setPosition((cameraWidth-board.getWidth())/2,(cameraHeight-board.getHeight())/2);

		// Tag 101 is the in-quiz home button, which the touch handler obeys only while finish is
		// 0.
		mScene.attachChild(home);home.setTag(101);
		home.setPosition(12,12);
		// Wooden score panel. count and its label are children, so their positions are relative to
		// it.
		mScene.attachChild(wood);wood.setPosition(600,10);		
		count = new Text(270,40, mFont, "0", this.getVertexBufferObjectManager());
		// The label uses the 64-point font scaled to 0.6, which makes it smaller than the score
		// digits beside it.
		Text correct = new Text(-10,40, mFont, "CORRECT", this.getVertexBufferObjectManager());correct.setScale(0.6f);
		wood.attachChild(count);wood.attachChild(correct);

		// Tick and cross share one spot and start invisible; check_Match fades one of them in and
		// out after each answer.
		mScene.attachChild(tick);tick.setPosition(725,170);tick.setAlpha(0);
		mScene.attachChild(cross);cross.setPosition(725,170);cross.setAlpha(0);

		// An empty placeholder, so load_Animals always has a question to detach on the first
		// round.
		question = new Text(0,0, mFont2,"", this.getVertexBufferObjectManager());
		board.attachChild(question);
		question.setPosition((board.getWidth()-question.getWidth())/2, 130);

		// At first only home is touchable. The choices are registered in load_Animals, and the
		// final buttons in go_Final.
		mScene.registerTouchArea(home);
		// A move event goes to the touch area that received the down event, even if the finger
		// leaves it.
		mScene.setTouchAreaBindingOnActionMoveEnabled(true);
		// The first round starts 1.3 s after the scene is populated. An IOException there is only
		// printed, and no round appears.
		mScene.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				try {
					load_Animals();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}	
		}));
		// Music starts at one tenth volume so the spoken prompts stay audible.
		myMusic.setVolume(0.1f);myMusic.play();
		// Tells the engine the scene is ready to run.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}


	/**
	 * Shows the final board over the quiz. It is reached only from reload_Animals once level is 8.
	 */
	private void go_Final() {
		// The black image is scaled three times at half alpha to dim the whole quiz behind the
		// final board.
		mScene.attachChild(black);black.setPosition((cameraWidth-black.getWidth())/2,(cameraHeight-black.getHeight())/2);black.setAlpha(0.5f);black.setScale(3);
		// The board starts 600 units above its resting y. For example, with a board 400 high the
		// rest y is (640 - 400) / 2 - 80 = 40, so it starts at -560; the 1.4 scale is applied
		// around its centre.
		mScene.attachChild(final_board);final_board.setPosition((cameraWidth-final_board.getWidth())/2,(((cameraHeight-final_board.getHeight())/2)-80)-600);final_board.setScale(1.4f);		
		// Tags 102 (replay) and 103 (home) are obeyed by the touch handler whether or not finish
		// is set.
		final_board.attachChild(final_replay);final_replay.setTag(102);final_replay.setPosition(20,120);final_replay.setScale(0.7f);
		final_board.attachChild(final_home);final_home.setTag(103);final_home.setPosition((final_board.getWidth()-final_home.getWidth())-20,120);final_home.setScale(0.7f);
		// Copies the current score text once; it does not follow later changes to count.
		Text t01 = new Text(0,0,mFont,count.getText(), this.getVertexBufferObjectManager());
		Text t02 = new Text(0,0,mFont2,"QUESTIONS", this.getVertexBufferObjectManager());
		Text t03 = new Text(0,0,mFont3,"YOU ANSWERED", this.getVertexBufferObjectManager());
		Text t04 = new Text(0,0,mFont3,"CORRECTLY", this.getVertexBufferObjectManager());
		// Each caption is centred on the final board at its own y, in board coordinates.
		t01.setPosition((final_board.getWidth()-t01.getWidth())/2,220);
		t02.setPosition((final_board.getWidth()-t02.getWidth())/2,300);
		t03.setPosition((final_board.getWidth()-t03.getWidth())/2,335);
		t04.setPosition((final_board.getWidth()-t04.getWidth())/2,360);
		final_board.attachChild(t01);
		final_board.attachChild(t02);
		final_board.attachChild(t03);
		final_board.attachChild(t04);

		// The choice sprites stay registered, but finish = 1 makes the handler ignore them.
		mScene.registerTouchArea(final_replay);
		mScene.registerTouchArea(final_home);
		// tapsBlocked is reset and finish is set, so only the replay and home buttons respond from
		// here on.
		tapsBlocked = 0;
		finish = 1;
		// Slides the board down from 600 units above to its resting y over 0.5 s; the start and
		// end values match the position set above.
		final_board.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0f),new MoveYModifier(0.5f, (((cameraHeight-final_board.getHeight())/2)-80)-600, (((cameraHeight-final_board.getHeight())/2)-80))));
		// A new animated sprite is created each time go_Final runs.
		sprMonkey = new AnimatedSprite(0, 0, anim_monkey, this.getVertexBufferObjectManager());
		mScene.attachChild(sprMonkey);sprMonkey.setScale(0.8f);
		sprMonkey.setPosition(840,190);
		// After 1 s the monkey moves from x = 840 to x = 530 over 0.3 s and is then animated.
		sprMonkey.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1f),new MoveXModifier(0.3f, 840, 530){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Shows frames 1, 2, 3 and 0 for 80 ms each, 320 ms per pass, with a loop count of
				// 1. The sequence ends on frame 0.
				sprMonkey.animate(new long[] {80, 80, 80, 80}, new int[] {1,2,3,0},1);
			}
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}	
		})	);
	}

}
