/*
 * Checks the game menu. A double tap on math starts Page07 exactly once, between 0.5 and 0.9
 * seconds after the first tap, and finishes the menu. Compare shows only its own highlight and
 * starts Page08. The second test reuses the shared music pause check.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Page06Test {
    @Test
    public void mathOpensTheCountingGameAndCompareTheCompareGame() {
        final Page06 menu = Screen.start(Page06.class);
        Screen.idle(2);
        Screen.tap(menu, menu.math);
        Screen.idle(0.1);
        // The second tap comes 0.1 seconds after the first and must not add a second start.
        Screen.tap(menu, menu.math);
        Screen.idle(0.4);
        assertNull(Screen.started(menu));
        Screen.idle(0.4);
        assertEquals(Page07.class, Screen.started(menu));
        assertTrue(menu.isFinishing());
        Screen.idle(0.3);
        // Each started intent is read once, so null here shows the double tap sent no second
        // intent.
        assertNull(Screen.started(menu));

        final Page06 again = Screen.start(Page06.class);
        Screen.idle(2);
        Screen.tap(again, again.compare);
        Screen.idle(0.3);
        assertTrue(again.compare_over.getAlpha() > 0);
        // Only the tapped button is highlighted; math's highlight stays fully transparent.
        assertEquals(0, again.math_over.getAlpha(), 0);
        Screen.idle(0.6);
        assertEquals(Page08.class, Screen.started(again));
    }

    @Test
    public void musicPausesWhenTheMenuIsLeftAndPlaysOnReturn() {
        Screen.checkMusicPausesWhileAway(Page06.class);
    }
}
