/*
 * Checks that Page02's leaves settle by 1.5 seconds, that home starts the title screen, and that a
 * drag moves the home button so its centre follows the finger.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Page02Test {
    @Test
    public void homeGoesBackToTheTitleAndFollowsTheFinger() {
        final Page02 board = Screen.start(Page02.class);
        Screen.idle(1.5);
        assertEquals(420, board.leaf04.getY(), 0.01);

        Screen.tap(board, board.home);
        assertEquals(MainActivity.class, Screen.started(board));

        // Points are given in the 960x640 scene and scaled to the surface by Screen, and the
        // half-unit tolerance absorbs that rounding.
        Screen.touch(board, MotionEvent.ACTION_DOWN, 50, 50);
        Screen.touch(board, MotionEvent.ACTION_MOVE, 400, 300);
        assertEquals(400, board.home.getX() + board.home.getWidth() / 2, 0.5);
        assertEquals(300, board.home.getY() + board.home.getHeight() / 2, 0.5);
    }
}
