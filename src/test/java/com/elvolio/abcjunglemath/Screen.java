package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts a screen as the host does, lets time pass, and touches its render surface. */
final class Screen {
    private Screen() {
    }

    static <T extends BaseGameActivity> T start(final Class<T> pScreen) {
        // setup() runs create, start, post-create and resume, then makes the window visible, so
        // the surface and banner are laid out.
        return Robolectric.buildActivity(pScreen).setup().get();
    }

    static void idle(final double pSeconds) {
        // Advances the main looper's clock by the rounded milliseconds and runs the posted tasks
        // that come due. For example, 0.25 seconds gives 250 ms. The engine's updates run only
        // through this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
    }

    static Scene scene(final BaseGameActivity pActivity) {
        return pActivity.getEngine().getScene();
    }

    /** The first view of type pType in pView's tree, or null. */
    static <T extends View> T find(final View pView, final Class<T> pType) {
        // Depth first, children in order, so the first match in tree order wins.
        if (pType.isInstance(pView)) {
            return pType.cast(pView);
        }
        if (pView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                final T found = find(((ViewGroup) pView).getChildAt(i), pType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sends one touch at a point of the 960x640 scene, placed on the surface by its size. */
    static void touch(final BaseGameActivity pActivity, final int pAction, final float pSceneX, final float pSceneY) {
        final RenderSurfaceView view = find(pActivity.getWindow().getDecorView(), RenderSurfaceView.class);
        final long now = SystemClock.uptimeMillis();
        // Scene units are scaled to the surface. On a 480x320 surface, scene point (400, 300)
        // becomes (200, 150). The surface must be in the window.
        final MotionEvent event = MotionEvent.obtain(now, now, pAction, pSceneX * view.getWidth() / 960f, pSceneY * view.getHeight() / 640f, 0);
        view.dispatchTouchEvent(event);
        // The event is not used after this call.
        event.recycle();
    }

    /** Presses and lifts at the centre of an entity, found through its parents' positions. */
    static void tap(final BaseGameActivity pActivity, final Entity pEntity) {
        // Only the parents' positions are added; their scale and rotation are ignored. Buttons on
        // a scaled board need tapOnBoard.
        float x = pEntity.getX() + pEntity.getWidth() / 2;
        float y = pEntity.getY() + pEntity.getHeight() / 2;
        for (Entity parent = pEntity.getParent(); parent != null; parent = parent.getParent()) {
            x += parent.getX();
            y += parent.getY();
        }
        press(pActivity, x, y);
    }

    /** Taps a button on a board that is scaled by pBoardScale about its centre. */
    static void tapOnBoard(final BaseGameActivity pActivity, final Entity pBoard, final float pBoardScale, final Entity pButton) {
        // For example, a board at x 100 and 400 wide, with a button centred at 300 and scale 1.5,
        // gives 100 + 200 + (300 - 200) * 1.5 = 450.
        press(pActivity, pBoard.getX() + pBoard.getWidth() / 2 + (pButton.getX() + pButton.getWidth() / 2 - pBoard.getWidth() / 2) * pBoardScale,
                pBoard.getY() + pBoard.getHeight() / 2 + (pButton.getY() + pButton.getHeight() / 2 - pBoard.getHeight() / 2) * pBoardScale);
    }

    private static void press(final BaseGameActivity pActivity, final float pSceneX, final float pSceneY) {
        // A down and an up at the same point, with no move between them.
        touch(pActivity, MotionEvent.ACTION_DOWN, pSceneX, pSceneY);
        touch(pActivity, MotionEvent.ACTION_UP, pSceneX, pSceneY);
    }

    /** The final board has landed with the score and its texts, the monkey slid in; REPLAY restarts the game, HOME opens the menu. */
    static void checkFinalBoard(final BaseGameActivity pGame, final Entity pBoard, final Entity pReplay, final Entity pHome, final Entity pMonkey, final int pRight) {
        assertEquals((640 - pBoard.getHeight()) / 2 - 80, pBoard.getY(), 0.01);
        final String[] texts = { String.valueOf(pRight), "QUESTIONS", "YOU ANSWERED", "CORRECTLY" };
        for (int i = 0; i < texts.length; i++) {
            // The texts must be children 2 to 5, in this order. The first two children are not
            // checked.
            assertEquals(texts[i], ((Text) pBoard.getChildByIndex(2 + i)).getText());
        }
        assertEquals(530, pMonkey.getX(), 0.01);
        // The final board is tapped at scale 1.4.
        tapOnBoard(pGame, pBoard, 1.4f, pReplay);
        assertEquals(pGame.getClass(), started(pGame));
        tapOnBoard(pGame, pBoard, 1.4f, pHome);
        assertEquals(Page06.class, started(pGame));
    }

    /** Leaving a screen pauses its music (0.8 loud) and its engine; coming back plays them again. */
    static <T extends BaseGameActivity> void checkMusicPausesWhileAway(final Class<T> pScreen) {
        final ActivityController<T> controller = Robolectric.buildActivity(pScreen).setup();
        // The field is read by its name, myMusic. Renaming the field fails these tests at run time
        // with an AssertionError.
        final Music music = field(controller.get(), "myMusic");
        assertTrue(music.isPlaying());
        assertEquals(0.8f, music.getVolume(), 0);
        // Pausing must both stop the music and stop the engine, and resuming must restart both.
        controller.pause();
        assertFalse(music.isPlaying());
        assertFalse(controller.get().getEngine().isRunning());
        controller.resume();
        assertTrue(music.isPlaying());
        assertTrue(controller.get().getEngine().isRunning());
    }

    /** How many of the animals are the target: the count that a game's right answer is. */
    static int timesIn(final int pTarget, final int... pAnimals) {
        // For example, target 3 among 3, 3, 5, 3, 3, 3 gives 5. No animals gives 0.
        int count = 0;
        for (final int animal : pAnimals) {
            count += animal == pTarget ? 1 : 0;
        }
        return count;
    }

    /** The screen that pActivity asked to start last, or null. */
    static Class<?> started(final Activity pActivity) {
        // The intent is removed as it is read, so a second call after a single start gives null.
        final Intent intent = shadowOf(pActivity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // Only explicit intents are expected. One without a component throws
            // NullPointerException here.
            return Class.forName(intent.getComponent().getClassName());
        } catch (final ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of a screen, such as its music. */
    @SuppressWarnings("unchecked")
    static <T> T field(final Object pScreen, final String pName) {
        try {
            // getDeclaredField looks only at the screen's own class. A field declared in a
            // superclass ends in an AssertionError.
            final Field field = pScreen.getClass().getDeclaredField(pName);
            field.setAccessible(true);
            return (T) field.get(pScreen);
        } catch (final ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
