/*
 * Plays Page04, a counting game: six animals and a target are dealt, and the leaf whose number
 * matches how often the target appears is the right one. The helpers read the page's public
 * fields, so the expected count comes from the same indices the page grades with. One test plays
 * three dealt rounds and checks that the score, tick or cross, texture swap and final board follow
 * each tap. The other sets each deal by hand to check the grading.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Page04Test {
    /**
     * Gives the right leaf number; for example, indices 2,7,2,1,0,4 with target 2 give 2.
     */
    private static int timesTheTargetAppears(final Page04 p) {
        return Screen.timesIn(p.ans, p.animalIndex1, p.animalIndex2, p.animalIndex3, p.animalIndex4, p.animalIndex5, p.animalIndex6);
    }

    /**
     * Maps leaf numbers 1 to 4 to sprites; any other number throws ArrayIndexOutOfBoundsException,
     * so a count of 0 or above 4 must not reach it.
     */
    private static Sprite leaf(final Page04 p, final int pNumber) {
        return new Sprite[] { p.leaf01, p.leaf02, p.leaf03, p.leaf04 }[pNumber - 1];
    }

    /**
     * The seven sprites of one deal with the target picture last, so a before and after snapshot
     * can be compared index by index.
     */
    private static Sprite[] round(final Page04 p) {
        return new Sprite[] { p.ani01, p.ani02, p.ani03, p.ani04, p.ani05, p.ani06, p.answer };
    }

    @Test
    public void aRoundIsDealtAtTheStartEachLeafGradesAndDealsTheBoardAndHomeLeave() {
        final Page04 page = Screen.start(Page04.class);
        final Scene scene = Screen.scene(page);
        for (final Sprite animal : round(page)) {
            assertSame(scene, animal.getParent());
        }
        // The monkey is taken as the scene's last child, so nothing may be attached after it. Its
        // tile goes from 1 to 3 by 0.25 seconds and to 0 by 2.55 seconds.
        final AnimatedSprite monkey = (AnimatedSprite) scene.getChildByIndex(scene.getChildCount() - 1);
        assertEquals(1, monkey.getCurrentTileIndex());
        Screen.idle(0.25);
        assertEquals(3, monkey.getCurrentTileIndex());
        Screen.idle(1.3);
        assertEquals(420, page.leaf04.getY(), 0.01);
        assertEquals((640 - page.final_board.getHeight()) / 2 - 80, page.final_board.getY(), 0.01);
        assertEquals("0", page.count.getText());
        Screen.idle(1);
        assertEquals(0, monkey.getCurrentTileIndex());

        int right = 0;
        for (int round = 0; round < 3; round++) {
            final int count = timesTheTargetAppears(page);
            // The second round is answered wrong on purpose; a count above 4 has no leaf, so it is
            // also treated as wrong.
            final boolean answerRight = round != 1 && count <= 4;
            final Sprite[] old = round(page);
            // A wrong answer taps count % 4 + 1, which never equals a count from 1 to 4: a count
            // of 4 gives leaf 1, 2 gives leaf 3, and 5 gives leaf 2.
            Screen.tap(page, leaf(page, answerRight ? count : count % 4 + 1));
            right += answerRight ? 1 : 0;
            Screen.idle(0.4);
            assertEquals(String.valueOf(right), page.count.getText());
            assertEquals(answerRight ? 1 : 0, page.tick.getAlpha(), 0.01);
            assertEquals(answerRight ? 0 : 1, page.cross.getAlpha(), 0.01);
            assertNotSame(old[6], page.answer);
            final Sprite[] dealt = round(page);
            // Every old texture must be unloaded and every new one loaded, so each deal replaces
            // all seven pictures.
            for (int i = 0; i < old.length; i++) {
                assertFalse(old[i].getTextureRegion().getTexture().isLoadedToHardware());
                assertSame(scene, dealt[i].getParent());
                assertTrue(dealt[i].getTextureRegion().getTexture().isLoadedToHardware());
            }
            // The new target's name must be one of the first eight names, and the target must
            // appear at least once, so a right leaf always exists.
            assertTrue(Arrays.asList(page.names).subList(0, 8).contains(page.list.get(page.ans)));
            assertTrue(timesTheTargetAppears(page) >= 1);
            // Two seconds pass so that the next deal is in place before its fields are read.
            Screen.idle(2);
        }

        Screen.tap(page, page.home);
        assertEquals(MainActivity.class, Screen.started(page));
        // This page's final board is scaled by 1.5, so the button centres are spread by that
        // factor about the board centre before the tap.
        Screen.tapOnBoard(page, page.final_board, 1.5f, page.final_replay);
        assertEquals(Page04.class, Screen.started(page));
        Screen.tapOnBoard(page, page.final_board, 1.5f, page.final_home);
        assertEquals(MainActivity.class, Screen.started(page));
    }

    /**
     * Sets the deal fields by hand after the leaves have settled, so the grading must read them
     * when the leaf is tapped. The counter starts at 9 so that a point must show as 10.
     */
    @Test
    public void aLeafIsRightOnlyWhenItsNumberIsHowOftenTheTargetAppears() {
        final Page04 page = Screen.start(Page04.class);
        Screen.idle(1.5);
        // The counter goes on past one digit.
        page.count.setText("9");
        // six animal indices, the target, the leaf pressed, and whether it is right
        final int[][] cases = { { 0, 1, 2, 3, 4, 5, 3, 1, 1 }, { 3, 3, 5, 3, 3, 3, 3, 1, 0 }, { 2, 7, 2, 1, 0, 4, 2, 2, 1 },
                { 2, 7, 2, 1, 2, 4, 2, 4, 0 }, { 5, 5, 5, 5, 1, 0, 5, 4, 1 } };
        int correct = 9;
        // The second case holds target 3 five times, so leaf 1 is wrong and the count stays the
        // same.
        for (final int[] c : cases) {
            page.animalIndex1 = c[0];
            page.animalIndex2 = c[1];
            page.animalIndex3 = c[2];
            page.animalIndex4 = c[3];
            page.animalIndex5 = c[4];
            page.animalIndex6 = c[5];
            page.ans = c[6];
            Screen.tap(page, leaf(page, c[7]));
            // The grade shows by 0.4 seconds, and the two-second wait lets the feedback end before
            // the next case.
            Screen.idle(0.4);
            correct += c[8];
            assertEquals(String.valueOf(correct), page.count.getText());
            assertEquals(c[8], page.tick.getAlpha(), 0.01);
            assertEquals(1 - c[8], page.cross.getAlpha(), 0.01);
            Screen.idle(2);
        }
    }
}
