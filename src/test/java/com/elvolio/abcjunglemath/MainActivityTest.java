/*
 * Drives the title screen through Robolectric time. After the opening animations it checks the
 * sprite positions and the looping music at volume 0.8. It then checks that compare starts
 * nothing, while math shows its highlight and starts the counting game and finishes the title only
 * after a delay. The second test hands pause and resume to the shared music check.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void mathBlinksThenOpensTheCountingPrototype() {
        final MainActivity title = Screen.start(MainActivity.class);
        Screen.idle(2);
        // The background must be the scene's first child, so it is drawn beneath every other
        // sprite.
        assertEquals(title.background, Screen.scene(title).getChildByIndex(0));
        assertEquals(-150, title.monkey.getY(), 0.01);
        assertEquals(0, title.logo_jungle.getX(), 0.01);
        final Music music = Screen.field(title, "myMusic");
        assertTrue(music.isPlaying() && music.isLooping());
        assertEquals(0.8f, music.getVolume(), 0);
        Screen.idle(3.5);
        // By 5.5 seconds in total, the monkey must be tilted to -30 degrees, within half a degree.
        assertEquals(-30, title.monkey.getRotation(), 0.5);

        Screen.tap(title, title.compare);
        Screen.idle(1);
        // A second after tapping compare, no screen has been asked to start.
        assertNull(Screen.started(title));

        Screen.tap(title, title.math);
        // At 0.3 seconds the highlight shows but nothing has started; by 0.9 seconds Page04 is
        // started and the title is finishing, so the switch happens in that window.
        Screen.idle(0.3);
        assertTrue(title.math_over.getAlpha() > 0);
        assertNull(Screen.started(title));
        assertFalse(title.isFinishing());
        Screen.idle(0.6);
        assertEquals(Page04.class, Screen.started(title));
        assertTrue(title.isFinishing());
    }

    @Test
    public void musicPausesWhenTheTitleIsLeftAndPlaysOnReturn() {
        Screen.checkMusicPausesWhileAway(MainActivity.class);
    }
}
