package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Page06Test {
    @Test
    public void mathOpensTheCountingGameAndCompareTheCompareGame() {
        final Page06 menu = Screen.start(Page06.class);
        Screen.idle(2);
        Screen.tap(menu, menu.math);
        Screen.idle(0.5);
        assertNull(Screen.started(menu));
        Screen.idle(0.4);
        assertEquals(Page07.class, Screen.started(menu));
        assertTrue(menu.isFinishing());

        final Page06 again = Screen.start(Page06.class);
        Screen.idle(2);
        Screen.tap(again, again.compare);
        Screen.idle(0.3);
        assertTrue(again.compare_over.getAlpha() > 0);
        assertEquals(0, again.math_over.getAlpha(), 0);
        Screen.idle(0.6);
        assertEquals(Page08.class, Screen.started(again));
    }

    @Test
    public void musicPausesWhenTheMenuIsLeftAndPlaysOnReturn() {
        final ActivityController<Page06> controller = Robolectric.buildActivity(Page06.class).setup();
        final Music music = Screen.field(controller.get(), "myMusic");
        assertTrue(music.isPlaying());
        assertEquals(0.8f, music.getVolume(), 0);
        controller.pause();
        assertFalse(music.isPlaying());
        assertFalse(controller.get().getEngine().isRunning());
        controller.resume();
        assertTrue(music.isPlaying());
        assertTrue(controller.get().getEngine().isRunning());
    }
}
