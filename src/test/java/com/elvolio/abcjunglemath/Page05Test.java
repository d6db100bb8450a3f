/*
 * Checks that Page05's monkey starts at 110, -90, and that after a press and a move its centre
 * lands on the finger's scene point.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Page05Test {
    @Test
    public void theMonkeyFollowsTheFinger() {
        final Page05 drag = Screen.start(Page05.class);
        final mySprite monkey = drag.monkey;
        assertEquals(110, monkey.getX(), 0.01);
        assertEquals(-90, monkey.getY(), 0.01);

        Screen.touch(drag, MotionEvent.ACTION_DOWN, 260, 120);
        Screen.touch(drag, MotionEvent.ACTION_MOVE, 800, 560);
        // Centres are compared within half a unit, since the scene point is scaled to surface
        // pixels and back.
        assertEquals(800, monkey.getX() + monkey.getWidth() / 2, 0.5);
        assertEquals(560, monkey.getY() + monkey.getHeight() / 2, 0.5);
        // The background must stay at x 0 while the monkey is dragged.
        assertEquals(0, drag.background.getX(), 0.01);
    }
}
