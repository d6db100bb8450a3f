/*
 * Runs a counting game on a landscape screen of 960 by 640. Each round, six random animal pictures
 * are laid out in a grid and one of them is shown alone as the target. The player taps one of four
 * numbered leaves to say how many grid animals match the target. A correct leaf adds one to the
 * counter and flashes a tick, a wrong one flashes a cross, and either way load_Animals deals a
 * fresh round. Every sprite comes from loadSprite, whose shared touch handler branches on the
 * sprite's tag, so the tags set in onPopulateScene decide what a tap does. The engine calls
 * onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in that order:
 * sprites and the font are built in the second, the scene in the third, and everything is attached
 * and animated in the fourth.
 */
package com.elvolio.abcjunglemath;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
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
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class Page04 extends BaseGameActivity {

	private Scene mScene;
	private Camera camera;

	int cameraWidth;
	int cameraHeight;

	/**
	 * ani01 to ani06 hold the current round's grid and answer holds its target; load_Animals
	 * replaces all seven each round.
	 */
	Sprite monkey, cat, dog, bird, frog, giraffe, circle, question_mark, tick,
			cross, wood, equal, answer, ani01, ani02, ani03, ani04, ani05,
			ani06;
	Sprite leaf01, leaf02, leaf03, leaf04, board, background, home, final_board,
			final_home, final_replay;
	/**
	 * animalIndex1 to animalIndex6 are positions in list for the six grid sprites, and ans copies
	 * one of them, so ans always equals at least one grid index.
	 */
	int animalIndex1, animalIndex2, animalIndex3, animalIndex4, animalIndex5,
			animalIndex6, ans;

	Text count;
	Font mFont;

	/**
	 * list is a fixed-size view over names; load_Animals draws its picture paths from it by index.
	 */
	List<String> list;
	TiledTextureRegion anim_monkey;
	String[] names;

	@Override
	public EngineOptions onCreateEngineOptions() {
		cameraWidth = 960;
		cameraHeight = 640;

		// The 960 by 640 camera also sets the 3:2 ratio kept by RatioResolutionPolicy; every
		// hard-coded position below is in these camera units.
		this.camera = new Camera(0, 0, cameraWidth, cameraHeight); 
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						cameraWidth, cameraHeight), camera);
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		final int SPR_COLUMN = 3;
		final int SPR_ROWS = 2;

		// createTiledFromAsset splits the monkey sheet into SPR_COLUMN by SPR_ROWS equal tiles,
		// which gives six animation frames for the AnimatedSprite built in onPopulateScene.
		BitmapTextureAtlas texMonkey = new BitmapTextureAtlas(
				getTextureManager(), 1860, 1240,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		anim_monkey = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texMonkey, getAssets(),
						"gfx/monkey_final.png", 0, 0, SPR_COLUMN, SPR_ROWS);
		texMonkey.load();

		names = new String[] { "gfx/img_small_bird.png",
				"gfx/img_small_cat.png", "gfx/img_small_dog.png",
				"gfx/img_small_frog.png", "gfx/img_small_giraffe.png",
				"gfx/img_small_monkey.png", "gfx/img_small_pig.png",
				"gfx/img_small_sheep.png", "gfx/img_small_monkey.png" };

		list = Arrays.asList(names);

		ITexture fontTexture = new BitmapTextureAtlas(this.getTextureManager(),
				256, 256, TextureOptions.BILINEAR);
		// Glyphs are rendered antialiased, at size 64 and in black, into the 256 by 256 texture,
		// and the font is loaded here so the Text objects built in onPopulateScene can draw with
		// it.
		mFont = FontFactory.createFromAsset(this.getFontManager(), fontTexture,
				this.getAssets(), "fnt/LITHOGRB_0.TTF", 64, true, Color.BLACK);
		mFont.load();
		background = loadSprite("gfx/bg02.jpg");
		board = loadSprite("gfx/stage-inner-board.png");
		wood = loadSprite("gfx/stage-inner-wood.png");
		// Each loadSprite call loads a separate texture, so the four leaves are distinct sprites
		// that can each carry their own tag, position, label and animation, even though they share
		// one image.
		leaf01 = loadSprite("gfx/img_leaf.png");
		leaf02 = loadSprite("gfx/img_leaf.png");
		leaf03 = loadSprite("gfx/img_leaf.png");
		leaf04 = loadSprite("gfx/img_leaf.png");
		home = loadSprite("gfx/btn_home.png");
		final_board = loadSprite("gfx/main_menu_woodbg.png");
		final_home = loadSprite("gfx/btn_home.png");
		final_replay = loadSprite("gfx/btn_play.png");
		circle = loadSprite("gfx/img_circle.png");
		equal = loadSprite("gfx/img_equal.png");
		question_mark = loadSprite("gfx/img_question_mark.png");
		tick = loadSprite("gfx/img_tick.png");
		cross = loadSprite("gfx/img_cross.png");

		// This call tells the engine the resources are ready, so onCreateScene can follow.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * Builds a new round. Old sprites are detached and their textures unloaded first so the scene
	 * never holds stale animals. On the first call the fields are still null.
	 */
	private void load_Animals() throws IOException {
		mScene.detachChild(ani01);
		mScene.detachChild(ani02);
		mScene.detachChild(ani03);
		mScene.detachChild(ani04);
		mScene.detachChild(ani05);
		mScene.detachChild(ani06);
		mScene.detachChild(answer);
		// loadSprite gives every sprite a separate texture, so unloading each old sprite's texture
		// releases the seven loaded last round; the null check covers the first call.
		for (Sprite old : new Sprite[] { ani01, ani02, ani03, ani04, ani05, ani06, answer }) {
			if (old != null) {
				old.getTextureRegion().getTexture().unload();
			}
		}

		// Math.random() is below 1, so each index is 0 to 7 and picks from the first eight paths.
		// Repeats are allowed, which is what makes a count above one possible.
		animalIndex1 = (int) (Math.random() * 8);
		animalIndex2 = (int) (Math.random() * 8);
		animalIndex3 = (int) (Math.random() * 8);
		animalIndex4 = (int) (Math.random() * 8);
		animalIndex5 = (int) (Math.random() * 8);
		animalIndex6 = (int) (Math.random() * 8);
		ani01 = loadSprite(list.get(animalIndex1));
		ani02 = loadSprite(list.get(animalIndex2));
		ani03 = loadSprite(list.get(animalIndex3));
		ani04 = loadSprite(list.get(animalIndex4));
		ani05 = loadSprite(list.get(animalIndex5));
		ani06 = loadSprite(list.get(animalIndex6));

		// random is 0 to 5 and picks the grid slot that supplies the target, so the correct count
		// is always at least 1.
		int random = (int) (Math.random() * 6);

		switch (random) {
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

		// The target is a separate sprite with its own texture, even when it shows the same image
		// as a grid slot.
		answer = loadSprite(list.get(ans));

		// The grid columns sit at x 140, 260 and 380, and the two rows at y 135 and 280, which
		// makes a 3 by 2 grid to the left of the circle.
		float offset = 140f;
		float columnStep = 120f;

		mScene.attachChild(ani01);
		ani01.setPosition(offset, 135);
		mScene.attachChild(ani02);
		ani02.setPosition(offset + columnStep, 135);
		mScene.attachChild(ani03);
		ani03.setPosition(offset + columnStep * 2, 135);
		mScene.attachChild(ani04);
		ani04.setPosition(offset, 280);
		mScene.attachChild(ani05);
		ani05.setPosition(offset + columnStep, 280);
		mScene.attachChild(ani06);
		ani06.setPosition(offset + columnStep * 2, 280);

		// The target is placed at 550,210, inside the circle set at 530,195. It is attached last,
		// so it draws above the grid, and on later rounds it also draws above the monkey animation
		// and the tick and cross.
		mScene.attachChild(answer);
		answer.setPosition(550, 210);
	}

	/**
	 * Counts how many of the six grid indices equal ans and returns true only when that count
	 * equals l, the number on the touched leaf. For example, indices 3,5,3,1,0,3 with ans 3 give a
	 * total of 3, so only leaf 203 (l = 3) is graded correct.
	 */
	private boolean check_Match(int l) {
		int total=0;
		
	
		
			if (animalIndex1 == ans) {
				total++;
			}
			if (animalIndex2 == ans) {
				total++;
			}
			if (animalIndex3 == ans) {
				total++;
			}
			if (animalIndex4 == ans) {
				total++;
			}
			if (animalIndex5 == ans) {
				total++;
			}
			if (animalIndex6 == ans) {
				total++;
			}
			if (total == l) {
				return true;
			}
		
		return false;
	}

	private void remove_Animals() {

		mScene.detachChild(bird);
		mScene.detachChild(cat);
		mScene.detachChild(dog);
		mScene.detachChild(frog);
		mScene.detachChild(giraffe);
		mScene.detachChild(monkey);
		mScene.detachChild(answer);
	}

	/**
	 * Returns a sprite at 0,0 with its own texture, plus a touch handler for every sprite. The
	 * handler acts on the sprite's tag: 101 is home, 102 is replay and 201 to 204 are the leaves.
	 * Any touched sprite also follows the finger.
	 */
	private Sprite loadSprite(final String path) throws IOException {
		// Each call loads a separate bilinear texture for path, which is why load_Animals can
		// unload a sprite's texture without affecting the others.
		final ITexture backgroundTexture = new BitmapTexture(
				this.getTextureManager(), new IInputStreamOpener() {
					@Override
					public InputStream open() throws IOException {
						return getAssets().open(path);
					}
				}, TextureOptions.BILINEAR);
		backgroundTexture.load();
		final ITextureRegion m_bg = TextureRegionFactory
				.extractFromTexture(backgroundTexture);

		Sprite backgroundSprite = new Sprite(0, 0, m_bg,
				getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					Log.e("Debug-", "down");

					// Tag 101 is set on both home and final_home, so either one leaves for
					// MainActivity.
					if (this.getTag() == 101) {
						go_to_Page01();
					}
					if (this.getTag() == 102) {
						// Starting a fresh Page04 and finishing this one resets the counter to 0
						// and deals a new first round.
						startActivity(new Intent(Page04.this, Page04.class));
						finish();
					}
					if (this.getTag() == 201) {
						leaf01.registerEntityModifier(new SequenceEntityModifier(
								new ScaleModifier(0.1f, 1f, 1.2f),
								new ScaleModifier(0.1f, 1.2f, 1f)));
					}
					// Each leaf, tags 201 to 204, grades its own number, 1 to 4, and starts a
					// new round.
					if (this.getTag() > 200) {
						// l is the leaf's number; for example, tag 203 gives 3.
						if (check_Match(this.getTag() - 200)) {
							// The score is kept only in the counter's text: it is parsed back from
							// what is shown and written one higher, so "4" becomes "5".
							count.setText(String.valueOf(Integer
									.valueOf((String) count.getText()) + 1));
							// The tick fades in over 0.3 s, holds for 1.5 s, then fades out over
							// 0.3 s; the cross branch does the same. Both start from the alpha 0
							// set in onPopulateScene.
							tick.registerEntityModifier(new SequenceEntityModifier(
									new AlphaModifier(0.3f, 0, 1),
									new DelayModifier(1.5f), new AlphaModifier(
											0.3f, 1, 0)));

						} else {
							cross.registerEntityModifier(new SequenceEntityModifier(
									new AlphaModifier(0.3f, 0, 1),
									new DelayModifier(1.5f), new AlphaModifier(
											0.3f, 1, 0)));

						}
						try {
							// The next round is dealt at once, while the tick or cross is still
							// showing. An asset that fails to open is only printed, and the touch
							// still counts as handled.
							load_Animals();
						} catch (IOException e1) {

							e1.printStackTrace();
						}
					}
					if (this.getTag() == 202) {
						leaf02.registerEntityModifier(new SequenceEntityModifier(
								new ScaleModifier(0.1f, 1f, 1.2f),
								new ScaleModifier(0.1f, 1.2f, 1f)));

					}
					if (this.getTag() == 203) {
						leaf03.registerEntityModifier(new SequenceEntityModifier(
								new ScaleModifier(0.1f, 1f, 1.2f),
								new ScaleModifier(0.1f, 1.2f, 1f)));

					}
					if (this.getTag() == 204) {
						leaf04.registerEntityModifier(new SequenceEntityModifier(
								new ScaleModifier(0.1f, 1f, 1.2f),
								new ScaleModifier(0.1f, 1.2f, 1f)));
					}
					// falls through: a touch down also centres the sprite on the finger
				case TouchEvent.ACTION_MOVE:
					Log.e("Debug-", "move " + this.getX() + " " + this.getY());
					// The offset of half the width and height centres the sprite on the touch; for
					// example, a sprite 200 wide touched at x 500 gets x 400.
					this.setPosition(pSceneTouchEvent.getX()
							- this.getWidth() / 2, pSceneTouchEvent.getY()
							- this.getHeight() / 2);

					break;

				}

				return true;
			}

		};

		return backgroundSprite;

	}

	private void go_to_Page01() {
		// Finishing removes this page from the back stack, so Back does not return to it.
		startActivity(new Intent(this, MainActivity.class));
		finish();

	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		// Only the empty black scene is built here; onPopulateScene fills it through mScene.
		mScene = new Scene();
		mScene.setBackground(new Background(0, 0, 0));


		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	public void detect() {

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		mScene.attachChild(background);
		// The background is scaled to the camera height with its aspect ratio kept, then centred.
		// For example, a 1200 by 800 image becomes 960 by 640 at 0,0, and a wider image gets a
		// negative x so that it overhangs both sides equally.
		float _w = (cameraHeight) * (background.getWidth() / background
				.getHeight());
		background.setSize(_w, cameraHeight);
		background.setPosition((cameraWidth - background.getWidth()) / 2,
				(cameraHeight - background.getHeight()) / 2);

		mScene.attachChild(board);
		board.setPosition((cameraWidth - board.getWidth()) / 2,
				(cameraHeight - board.getHeight()) / 2);

		/************************************ ROW01 *****************************/
		mScene.attachChild(leaf01);
		// Each leaf starts at y 670, below the 640-high view, and rises to 420 through the
		// modifiers registered further down. The tag identifies it to the shared touch handler,
		// and registering the touch area lets taps reach it.
		leaf01.setPosition(24, 670);
		leaf01.setTag(201);
		mScene.registerTouchArea(leaf01);
		// The label is a child of the leaf, so its 110,30 position is relative to the leaf and it
		// moves and scales with it.
		Text t = new Text(110, 30, mFont, "1", getVertexBufferObjectManager());
		leaf01.attachChild(t);

		mScene.attachChild(leaf02);
		leaf02.setPosition(244, 670);
		leaf02.setTag(202);
		mScene.registerTouchArea(leaf02);
		t = new Text(110, 30, mFont, "2", getVertexBufferObjectManager());
		leaf02.attachChild(t);

		mScene.attachChild(leaf03);
		leaf03.setPosition(464, 670);
		leaf03.setTag(203);
		mScene.registerTouchArea(leaf03);
		t = new Text(110, 30, mFont, "3", getVertexBufferObjectManager());
		leaf03.attachChild(t);

		mScene.attachChild(leaf04);
		leaf04.setPosition(684, 670);
		leaf04.setTag(204);
		mScene.registerTouchArea(leaf04);
		t = new Text(110, 30, mFont, "4", getVertexBufferObjectManager());
		leaf04.attachChild(t);

		mScene.attachChild(home);
		home.setTag(101);
		home.setPosition(12, 12);

		mScene.attachChild(wood);
		wood.setPosition(600, 10);

		// Room for ten digits, so the counter goes on past 9.
		count = new Text(270, 40, mFont, "0", 10, getVertexBufferObjectManager());
		// The label is positioned relative to wood and drawn at 0.6 scale, to the left of the
		// counter at x 270.
		t = new Text(-10, 40, mFont, "CORRECT", getVertexBufferObjectManager());
		t.setScale(0.6f);
		wood.attachChild(count);
		wood.attachChild(t);

		mScene.attachChild(circle);
		circle.setPosition(530, 195);

		mScene.attachChild(equal);
		equal.setPosition(690, 250);
		mScene.attachChild(question_mark);
		question_mark.setPosition(765, 212);

		mScene.attachChild(tick);
		tick.setPosition(725, 170);
		// Tick and cross start invisible at the same spot and appear only while their alpha
		// modifiers run.
		tick.setAlpha(0);
		mScene.attachChild(cross);
		cross.setPosition(725, 170);
		cross.setAlpha(0);

		mScene.attachChild(final_board);
		// The board starts 600 above its resting y of (640 minus its height) / 2 - 80, which keeps
		// it out of view until the MoveYModifier below brings it down.
		final_board.setPosition((cameraWidth - final_board.getWidth()) / 2,
				((cameraHeight - final_board.getHeight()) / 2) - 80 - 600);
		final_board.setScale(1.5f);

		// The buttons are children of the board, so they move with it. Replay (102) starts this
		// page afresh and home (101) goes back like the home button.
		final_board.attachChild(final_replay);
		final_replay.setPosition(20, 120);
		final_replay.setScale(0.7f);
		final_replay.setTag(102);

		final_board.attachChild(final_home);
		final_home.setPosition(
				final_board.getWidth() - final_home.getWidth() - 20, 120);
		final_home.setScale(0.7f);
		final_home.setTag(101);

		// After a 1 s delay, the board slides down 600 over 0.5 s to its resting y, carrying the
		// replay and home buttons with it.
		final_board.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1f), new MoveYModifier(0.5f,
						((cameraHeight - final_board.getHeight()) / 2) - 80
								- 600, ((cameraHeight - final_board
								.getHeight()) / 2) - 80)));

		// Only registered touch areas reach onAreaTouched, and only the four leaves and these
		// three buttons are registered, so the grid animals, the target and the decorations ignore
		// taps.
		mScene.registerTouchArea(home);
		mScene.registerTouchArea(final_replay);
		mScene.registerTouchArea(final_home);
		// With binding enabled, the sprite that received the down event keeps getting move events
		// even after the finger leaves its bounds, which lets it follow the drag.
		mScene.setTouchAreaBindingOnActionMoveEnabled(true);
		// d shifts every leaf's delay at once; at 0, the leaves start rising at 0.2, 0.4, 0.6 and
		// 0.8 s, each taking 0.5 s to reach y 420.
		float d = 0f;
		leaf01.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.2f + d), new MoveYModifier(0.5f, leaf01
						.getY(), 420)));
		leaf02.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.4f + d), new MoveYModifier(0.5f, leaf02
						.getY(), 420)));
		leaf03.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.6f + d), new MoveYModifier(0.5f,
						leaf03.getY(), 420)));
		leaf04.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.8f + d), new MoveYModifier(0.5f,
						leaf04.getY(), 420)));
		// The first round is dealt here; each graded leaf deals the next.
		load_Animals();

		// The monkey is attached after the first round, so it is drawn above those sprites.
		final AnimatedSprite sprMonkey = new AnimatedSprite(0, 0, anim_monkey,
				getVertexBufferObjectManager());
		mScene.attachChild(sprMonkey);
		// Frames 1, 2, 3 and then 0 are each shown for 100 ms, with a loop count of 5.
		sprMonkey.animate(new long[] { 100, 100, 100, 100 }, new int[] { 1, 2,
				3, 0 }, 5);
		sprMonkey.setScale(0.7f);
		sprMonkey.setPosition(540, 200);
		// This call tells the engine the scene is populated; every child and modifier above has to
		// be in place before it.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

}
