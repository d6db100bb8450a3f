/*
 * Runs one counting quiz screen on AndEngine, with a banner ad layered over the game view. Each
 * round shows six animal pictures in a grid and one chosen animal in a circle, and the player taps
 * one of four numbered leaves to say how many times that animal appears. check_Match scores the
 * tap and plays a tick or cross fade, and the fade's finish callback calls reload_Animals, which
 * builds the next round until eight have been answered and then shows a results board. The shared
 * fields tapsBlocked and finish gate the single touch handler that loadSprite gives every sprite,
 * so taps are ignored while feedback plays and the quiz controls stop responding after the end.
 */
package com.elvolio.abcjunglemath;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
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
 * BaseGameActivity runs its callbacks in order: engine options, resources, scene, then populate.
 * Every sprite, font and sound field is therefore set before onPopulateScene uses it.
 */
public class Page07 extends BaseGameActivity{

	/**
	 * This activity's scene, made in onCreateScene.
	 */
	private Scene mScene;
	/**
	 * Each sprite here gets its own texture from loadSprite. The four leaves load the same image
	 * four times so each can be placed and animated on its own.
	 */
	Sprite background,board,wood,
	leaf01,leaf02,leaf03,leaf04,
	home,circle,equal,question_mark,tick,cross,black;
	private Camera camera;
	int cameraWidth,cameraHeight;
	
	/**
	 * The six grid sprites and the answer sprite are replaced every round by load_Animals.
	 */
	Sprite ani01,ani02,ani03,ani04,ani05,ani06,answer;
	AnimatedSprite sprMonkey;
	/**
	 * Indexes into names for the six grid slots, with ans as the animal to count; load_Animals
	 * keeps every one of them in 0 to 7.
	 */
	int animalIndex1,animalIndex2,animalIndex3,animalIndex4,animalIndex5,animalIndex6,ans;
	
	//Final Screen
	Sprite final_board,final_home,final_replay;
	Text count;
	/**
	 * Set to 1 while a leaf answer is being judged, so every touch is ignored. It goes back to 0
	 * when the next round is built or the results board appears.
	 */
	public int tapsBlocked = 0;
	
	Font mFont;
	String[] names;
	
	TiledTextureRegion anim_monkey;
	private Music myMusic;
	Sound ding,pup;
	Font mFont2,mFont3;
    
    /**
     * level counts answered questions, and at 8 reload_Animals shows the results. finish then
     * becomes 1, which disables the home button and the leaves.
     */
    int level = 0;
    int finish = 0;

	@Override
	protected void onSetContentView() {
		
		// Puts the render surface centred in a RelativeLayout, then adds a FrameLayout after it so
		// the banner ad is drawn on top of the game.
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.setBackgroundColor(Color.BLACK);

		final FrameLayout frameLayout = new FrameLayout(this);

		final String ADMOB_ID  = "YOUR_ADMOB_PUBLISHER_ID";
		final AdView adView = new AdView(this, AdSize.BANNER, ADMOB_ID);
		adView.refreshDrawableState();

		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );

		final Display display = getWindowManager().getDefaultDisplay();

		// The top margin puts the banner at the bottom edge, one pixel up, and the left margin
		// centres it. For example, a 1280 px wide display and a 320 px banner give a left margin
		// of (1280-320)/2 = 480.
		adViewLayoutParams.topMargin = display.getHeight() - AdSize.BANNER.getHeightInPixels(this)-1;

		adViewLayoutParams.leftMargin = (display.getWidth() - AdSize.BANNER.getWidthInPixels(this))/2;

		frameLayout.addView(adView, adViewLayoutParams);
		relativeLayout.addView(frameLayout);
		adView.setVisibility(AdView.VISIBLE);

		final AdRequest request = new AdRequest();
		adView.loadAd(request);
		this.setContentView(relativeLayout, relativeLayoutLayoutParams); 

	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The scene uses fixed 960x640 coordinates. RatioResolutionPolicy scales them to the
		// screen at 3:2, and the black layout background fills any bars.
		cameraWidth = 960;
		cameraHeight = 640;
		
		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
					throws Exception {
		
		//Animal Resource
		final int SPR_COLUMN = 3;
		final int SPR_ROWS = 2;

		// A 1860x1240 atlas split into 3 columns and 2 rows gives six frames of 620x620 each, used
		// by the monkey on the results board.
		final BitmapTextureAtlas texMonkey = new BitmapTextureAtlas(
				getTextureManager(), 1860, 1240,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.anim_monkey = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texMonkey, getAssets(),
						"gfx/monkey_final.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		texMonkey.load();
		// Picture paths indexed by the animal indexes; load_Animals only picks from the first
		// eight entries.
		names = new String[]{"gfx/img_small_bird.png","gfx/img_small_cat.png",
				"gfx/img_small_dog.png","gfx/img_small_frog.png",
				"gfx/img_small_giraffe.png","gfx/img_small_monkey.png",
				"gfx/img_small_pig.png","gfx/img_small_sheep.png",
				"gfx/img_small_monkey.png"};
		
		//Font Creation
		final ITexture fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The same typeface is loaded at 64, 32 and 22 px: the largest for the digits and score,
		// the two smaller ones for the results captions.
		this.mFont = FontFactory.createFromAsset(this.getFontManager(), fontTexture, this.getAssets(), "fnt/LITHOGRB_0.TTF", 64, true, Color.BLACK);
		mFont.load();
		final ITexture fontTexture2 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mFont2 = FontFactory.createFromAsset(this.getFontManager(), fontTexture2, this.getAssets(), "fnt/LITHOGRB_0.TTF", 32, true, Color.BLACK);
		mFont2.load();
		final ITexture fontTexture3 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mFont3 = FontFactory.createFromAsset(this.getFontManager(), fontTexture3, this.getAssets(), "fnt/LITHOGRB_0.TTF", 22, true, Color.BLACK);
		mFont3.load();
		
		//Main Resources
		background = loadSprite("gfx/bg02.jpg");
		board = loadSprite("gfx/stage-inner-board.png");
		wood = loadSprite("gfx/stage-inner-wood.png");
		
		leaf01 = loadSprite("gfx/img_leaf.png");
		leaf02 = loadSprite("gfx/img_leaf.png");
		leaf03 = loadSprite("gfx/img_leaf.png");
		leaf04 = loadSprite("gfx/img_leaf.png");
		home = loadSprite("gfx/btn_home.png");
		//Load Inner resource
		final_board = loadSprite("gfx/main_menu_woodbg.png");
		final_home = loadSprite("gfx/btn_home.png");
		final_replay = loadSprite("gfx/btn_play.png");
		
		circle = loadSprite("gfx/img_circle.png");
		equal = loadSprite("gfx/img_equal.png");
		question_mark  = loadSprite("gfx/img_question_mark.png");
		
		tick = loadSprite("gfx/img_tick.png");
		cross = loadSprite("gfx/img_cross.png");
		black = loadSprite("gfx/black.png");
		
		// A failed sound load is only logged.
		try {

			ding  = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this,
					"mfx/DING.ogg");
			pup  = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this,
					"mfx/Clunk-Public_d-353_hifi.ogg");
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		// The base path makes the next music file name resolve under mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			myMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "Round_And_Round_And_Round_full_mix.ogg");
			myMusic.setLooping(true);
		} catch (IOException e) {

		}
		// Tells the engine that resources are ready, so it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	
	/**
	 * Builds one question. It detaches the previous round's sprites, unloads their textures and
	 * creates new ones, each with its own newly loaded texture.
	 */
	private void load_Animals() throws IOException{
		// Each sprite is detached before its texture is unloaded, so the engine never draws a
		// sprite whose texture is gone.
		mScene.detachChild(ani01);
		mScene.detachChild(ani02);
		mScene.detachChild(ani03);
		mScene.detachChild(ani04);
		mScene.detachChild(ani05);
		mScene.detachChild(ani06);
		mScene.detachChild(answer);
		// Each sprite from loadSprite owns its own texture, so this frees only that round's
		// images. The null check covers the first round, when no sprites exist yet.
		for(Sprite old : new Sprite[]{ani01,ani02,ani03,ani04,ani05,ani06,answer}){
			if(old != null)
				old.getTextureRegion().getTexture().unload();
		}
		//Root Logic Animal
		animalIndex1 = (int) (Math.random()*8);
		animalIndex2 = (int) (Math.random()*8);
		animalIndex3 = (int) (Math.random()*8);
		animalIndex4 = (int) (Math.random()*8);
		// If all four match, animalIndex4 is stepped to the next index, wrapping 7 to 0, so at
		// least two different animals are shown.
		if(animalIndex1 == animalIndex2 && animalIndex2 == animalIndex3 && animalIndex3 == animalIndex4){
			animalIndex4 ++;
			if(animalIndex4>7){
				animalIndex4 = 0;
			}
		}
		//Dupe Animal
		animalIndex5 = (int) (Math.random()*4);
		animalIndex6 = (int) (Math.random()*4);
		switch(animalIndex5){
			case 0:
				animalIndex5 = animalIndex1;
				break;
			case 1:
				animalIndex5 = animalIndex2;
				break;
			case 2:
				animalIndex5 = animalIndex3;
				break;				
			case 3:
				animalIndex5 = animalIndex4;
				break;				
		}
		switch(animalIndex6){
			case 0:
				animalIndex6 = animalIndex1;
				break;
			case 1:
				animalIndex6 = animalIndex2;
				break;
			case 2:
				animalIndex6 = animalIndex3;
				break;				
			case 3:
				animalIndex6 = animalIndex4;
				break;				
		}
		// Keeps slots five and six different by stepping animalIndex6, wrapping 7 to 0. The stepped
		// value may match a base animal or may be a new one.
		if(animalIndex6 == animalIndex5){
			animalIndex6 ++;
			if(animalIndex6 > 7)
				animalIndex6 = 0;
			Log.e("debug", "ping");
		}
		Log.e("debug", animalIndex5+" "+animalIndex6);
		
	
		//Load Animal
		ani01 = loadSprite(names[animalIndex1]);
		ani02 = loadSprite(names[animalIndex2]);
		ani03 = loadSprite(names[animalIndex3]);
		
		ani04 = loadSprite(names[animalIndex4]);
		ani05 = loadSprite(names[animalIndex5]);
		ani06 = loadSprite(names[animalIndex6]);
		
		
		// The answer is taken from one of the six slots, so it appears at least once. The four
		// bases are never all equal, so at most three of them match, and slots five and six always
		// differ, so at most one of those matches. The count is therefore 1 to 4, matching the
		// four leaves.
		int random = (int) (Math.random()*6);
		switch(random){
			case 0:
				ans = animalIndex1;
				break;
			case 1:
				ans = animalIndex2;
				break;
			case 2:
				ans = animalIndex3;
				break;
			case 3:
				ans = animalIndex4;
				break;				
			case 4:
				ans = animalIndex5;
				break;
			case 5:
				ans = animalIndex6;
				break;				
		}
		// In the example above, picking slot 0 gives ans 2, which is shown three times, so leaf 3
		// is correct.
		answer = loadSprite(names[ans]);
		
		// The grid has three columns at x = 140, 260 and 380, in rows at y = 135 and 280.
		float offset = 140;
		float columnStep = 120;
		
		mScene.attachChild(ani01); ani01.setPosition(offset, 135);
		mScene.attachChild(ani02); ani02.setPosition(offset + columnStep, 135);
		mScene.attachChild(ani03); ani03.setPosition(offset + columnStep*2, 135);
		mScene.attachChild(ani04); ani04.setPosition(offset, 280);
		mScene.attachChild(ani05); ani05.setPosition(offset + columnStep, 280);
		mScene.attachChild(ani06); ani06.setPosition(offset + columnStep*2, 280);
		
		
		
		
		// Placed inside the circle drawn at (530,195).
		mScene.attachChild(answer); answer.setPosition(550, 210);
		
        
	}
	
	/**
	 * i is the number on the tapped leaf. The method recounts how many grid slots equal ans and
	 * compares the two. level goes up on every answer, right or wrong.
	 */
	private void check_Match(int i){
		int location = 0;
		if(animalIndex1 == ans)
			location ++;
		if(animalIndex2 == ans)
			location ++;
		if(animalIndex3 == ans)
			location ++;
		if(animalIndex4 == ans)
			location ++;		
		if(animalIndex5 == ans)
			location ++;		
		if(animalIndex6 == ans)
			location ++;
		level++;
		if(location == i){
			ding.play();
			// Reads the score text back as a number and adds one, so "3" becomes "4". At most
			// eight answers are scored, so the score stays a single digit.
			count.setText(""+(Integer.valueOf((String) count.getText())+1));
			// Fade in for 0.3 s, hold 1.5 s, fade out for 0.3 s. Only when the last fade ends does
			// reload_Animals run, so taps stay blocked for about 2.1 s.
			tick.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f, 0, 1),new DelayModifier(1.5f),new AlphaModifier(0.3f, 1, 0){
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
				}
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					reload_Animals();
				}
			}));
		}else{
			pup.play();
			// Same timing as the tick, so a wrong answer also moves on to the next question.
			cross.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f, 0, 1),new DelayModifier(1.5f),new AlphaModifier(0.3f, 1, 0){
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
				}
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					reload_Animals();
				}
			}));
		}

	}
	
	/**
	 * Called from the feedback fade's finish callback, and after the eighth answer it shows the
	 * results instead of a new round. tapsBlocked is cleared only after load_Animals returns
	 * normally, so an IOException leaves taps blocked.
	 */
	private void reload_Animals(){
		if(level==8){
			go_Final();
		}else{
			try {
				load_Animals();
				tapsBlocked = 0;
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}

	}
	
	/**
	 * Loads one asset into its own BitmapTexture and wraps it in a sprite at (0,0). Every sprite
	 * made here shares the same touch handler, which acts by tag, but only sprites registered as
	 * touch areas receive touches.
	 */
	private Sprite loadSprite( final String path )
			throws IOException
			{

		final ITexture backgroundTexture = new BitmapTexture( this.getTextureManager(), new IInputStreamOpener()
		{
					@Override
					public InputStream open() throws IOException
					{
						// The opener is called when the texture loads, which is when the asset is
						// read.
						return getAssets().open( path );
					}
		}, TextureOptions.BILINEAR );
		backgroundTexture.load();

		final ITextureRegion m_bg = TextureRegionFactory.extractFromTexture( backgroundTexture );


		final Sprite backgroundSprite = new Sprite(0, 0, m_bg, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// The handler returns true even when taps are blocked, so the touch is consumed
				// either way.
				if(tapsBlocked==0){
					switch(pSceneTouchEvent.getAction())
					{
					case TouchEvent.ACTION_DOWN:
						Log.e("Debug-","down");
						
						// Home (101) works only during the quiz. Tags 102 and 103 are not gated by
						// finish; they get touches only after go_Final registers them.
						if(finish == 0){
							if(getTag()==101)
								go_to_Page06();						
						}
						
						if(getTag()==102)
							go_to_Page07();
						if(getTag()==103)
							go_to_Page06();
						
						if(finish == 0){
							// Each leaf blocks taps first, pops to 1.2 scale and back over 0.2 s,
							// and then passes its number to check_Match.
							if(getTag()==201){
								tapsBlocked=1;
								leaf01.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f,1.0f,1.2f),new ScaleModifier(0.1f,1.2f,1.0f)));
								check_Match(1);
							}
							if(getTag()==202){
								tapsBlocked=1;
								leaf02.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f,1.0f,1.2f),new ScaleModifier(0.1f,1.2f,1.0f)));
								check_Match(2);
							}
							if(getTag()==203){
								tapsBlocked=1;
								leaf03.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f,1.0f,1.2f),new ScaleModifier(0.1f,1.2f,1.0f)));
								check_Match(3);
							}
							if(getTag()==204){
								tapsBlocked=1;
								leaf04.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.1f,1.0f,1.2f),new ScaleModifier(0.1f,1.2f,1.0f)));
								check_Match(4);
							}
						}
						
						// falls through to log the position
					case TouchEvent.ACTION_MOVE:
						Log.e("Debug-","move "+getX()+" "+getY());
						break;
					case TouchEvent.ACTION_UP:

							
						break;
					default:
					}

				}
				return true;
			}
		};

		return backgroundSprite;

			}
	
	/**
	 * Opens the menu, Page06.
	 */
	private void go_to_Page06(){
		startActivity(new Intent(this, Page06.class));
		finish();		
	}
	
	private void go_to_Page07(){
		startActivity(new Intent(this, Page07.class));
		finish();		
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Black clear colour behind the full-screen background image.
		mScene = new Scene();
		mScene.setBackground(new Background(0, 0, 0));
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		

		// Centres the image in the 960x640 camera; for example, a 1000 px wide image gets x =
		// (960-1000)/2 = -20.
		mScene.attachChild(background); background.setPosition((cameraWidth-background.getWidth())/2, (cameraHeight-background.getHeight())/2);
		mScene.attachChild(board); board.setPosition((cameraWidth-board.getWidth())/2, (cameraHeight-board.getHeight())/2);
		
		// The leaves start at y = 670, below the 640-high camera, and slide up later. Tags 201 to
		// 204 let the shared handler tell them apart, and the digit text is a child, so it moves
		// with its leaf.
		mScene.attachChild(leaf01) ; leaf01.setPosition(24, 670); leaf01.setTag(201); mScene.registerTouchArea(leaf01);
		Text count01 = new Text(110, 30, mFont, "1", this.getVertexBufferObjectManager());
		leaf01.attachChild(count01);
		mScene.attachChild(leaf02); leaf02.setPosition(244, 670); leaf02.setTag(202); mScene.registerTouchArea(leaf02);
		Text count02 = new Text(110, 30, mFont, "2", this.getVertexBufferObjectManager());
		leaf02.attachChild(count02);
		mScene.attachChild(leaf03); leaf03.setPosition(464, 670); leaf03.setTag(203); mScene.registerTouchArea(leaf03);
		Text count03 = new Text(110, 30, mFont, "3", this.getVertexBufferObjectManager());
		leaf03.attachChild(count03);
		mScene.attachChild(leaf04); leaf04.setPosition(684, 670); leaf04.setTag(204); mScene.registerTouchArea(leaf04);
		Text count04 = new Text(110, 30, mFont, "4", this.getVertexBufferObjectManager());
		leaf04.attachChild(count04);
		
		mScene.attachChild(home); home.setTag(101); home.setPosition(12, 12);
		
		mScene.attachChild(wood); wood.setPosition(600, 10);
		// The score text starts at "0", and check_Match parses and rewrites it.
		count = new Text(270, 40, mFont, "0", this.getVertexBufferObjectManager());
		Text correct = new Text(-10, 40, mFont, "CORRECT", this.getVertexBufferObjectManager());
		correct.setScale(0.6f);
		wood.attachChild(count);
		wood.attachChild(correct);
		
		mScene.attachChild(circle); circle.setPosition(530, 195);
		mScene.attachChild(equal); equal.setPosition(690, 250);
		mScene.attachChild(question_mark); question_mark.setPosition(765, 212);
		
		// The tick and cross share one spot and start invisible; check_Match fades one of them in
		// for each answer.
		mScene.attachChild(tick); tick.setPosition(725, 170); tick.setAlpha(0.0f);
		mScene.attachChild(cross); cross.setPosition(725, 170); cross.setAlpha(0.0f);
		// Only the leaves and home get touches here; the results buttons are registered in
		// go_Final.
		mScene.registerTouchArea(home);
		mScene.setTouchAreaBindingOnActionMoveEnabled(true);
		
		float delay = 0.5f;
		// Staggered start: the leaves wait 0.7, 0.9, 1.1 and 1.3 s, then each rises to y = 420
		// over 0.5 s.
		leaf01.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delay+0.2f),new MoveYModifier(0.5f, leaf01.getY(), 420)));		
		leaf02.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delay+0.4f),new MoveYModifier(0.5f, leaf02.getY(), 420)));		
		leaf03.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delay+0.6f),new MoveYModifier(0.5f, leaf03.getY(), 420)));		
		leaf04.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(delay+0.8f),new MoveYModifier(0.5f, leaf04.getY(), 420)));		
		
		// Needs mScene from onCreateScene and names from onCreateResources, both of which the
		// engine has already run.
		load_Animals();
        
		// The background track plays looped at low volume under the quiz sounds.
		myMusic.setVolume(0.1f);
		myMusic.play();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	/**
	 * Shows the results overlay. The board's buttons are registered here, and tapsBlocked is
	 * cleared so they respond.
	 */
	private void go_Final(){
		// A half-transparent black sprite, enlarged three times, dims the quiz behind the results
		// board.
		mScene.attachChild(black); black.setPosition((cameraWidth-black.getWidth())/2, (cameraHeight-black.getHeight())/2); black.setAlpha(0.5f); black.setScale(3f);
		
		// The board starts 600 px above its resting y. For example, a 400 px high board rests at
		// (640-400)/2-80 = 40 and starts at -560.
		mScene.attachChild(final_board); final_board.setPosition((cameraWidth-final_board.getWidth())/2, ((cameraHeight-final_board.getHeight())/2)-80-600);
		final_board.setScale(1.4f);
		// The buttons are children of the board, so they slide with it. Tag 102 restarts this
		// activity and tag 103 opens Page06.
		final_board.attachChild(final_replay); final_replay.setTag(102); final_replay.setPosition(20, 120); final_replay.setScale(0.7f);
		final_board.attachChild(final_home); final_home.setTag(103); final_home.setPosition(final_board.getWidth()-final_home.getWidth()-20, 120); final_home.setScale(0.7f);
		
		// Copies the final score text into the board's largest line.
		Text t01 = new Text(0,0, mFont, count.getText(), this.getVertexBufferObjectManager());
		Text t02 = new Text(0,0, mFont2, "QUESTIONS", this.getVertexBufferObjectManager());
		Text t03 = new Text(0,0, mFont3, "YOU ANSWERED", this.getVertexBufferObjectManager());
		Text t04 = new Text(0,0, mFont3, "CORRECTLY", this.getVertexBufferObjectManager());
		t01.setPosition((final_board.getWidth()-t01.getWidth())/2,220);
		t02.setPosition((final_board.getWidth()-t02.getWidth())/2,300);
		t03.setPosition((final_board.getWidth()-t03.getWidth())/2,335);
		t04.setPosition((final_board.getWidth()-t04.getWidth())/2,360);
		
		final_board.attachChild(t01);		
		final_board.attachChild(t02);
		final_board.attachChild(t03);
		final_board.attachChild(t04);		
		
		mScene.registerTouchArea(final_replay);
		mScene.registerTouchArea(final_home);
		
		// The last leaf tap left tapsBlocked at 1, and this path skips the reset in
		// reload_Animals, so it is cleared here for the board's buttons.
		tapsBlocked = 0;
		finish = 1;
		// Slides the board down 600 px into place over 0.5 s.
		final_board.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.0f),new MoveYModifier(0.5f,((cameraHeight-final_board.getHeight())/2)-80-600, ((cameraHeight-final_board.getHeight())/2)-80)));
		
		
		
		// After 1 s the monkey slides from x 840 to 530 in 0.3 s, then plays frames 1, 2, 3 and 0
		// at 80 ms each.
		sprMonkey = new AnimatedSprite(0, 0, this.anim_monkey,
				this.getVertexBufferObjectManager());
		mScene.attachChild(sprMonkey);

		sprMonkey.setScale(0.8f);
		sprMonkey.setPosition(840, 190);
		sprMonkey.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1f),new MoveXModifier(0.3f, 840, 530){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				sprMonkey.animate(new long[] { 80, 80, 80, 80}, new int[] { 1, 2, 3, 0}, 1);
			}
		}));
		
	}

}
