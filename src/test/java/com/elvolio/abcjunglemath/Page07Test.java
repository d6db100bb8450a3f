/*
 * Plays Page07, eight counting questions, through its public fields. Each question is graded by
 * the leaf tapped, and a second tap during the feedback changes nothing. After the eighth question
 * the final board rises. The second test checks that home works during play and that neither home
 * nor the leaves act once the last answer is in.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Page07Test {
    /**
     * Counts the target among the six animals, which gives the number of the right leaf.
     */
    private static int timesTheTargetAppears(final Page07 p) {
        return Screen.timesIn(p.ans, p.animalIndex1, p.animalIndex2, p.animalIndex3, p.animalIndex4, p.animalIndex5, p.animalIndex6);
    }

    /**
     * Leaf numbers 1 to 4 only; any other number throws.
     */
    private static Sprite leaf(final Page07 p, final int pNumber) {
        return new Sprite[] { p.leaf01, p.leaf02, p.leaf03, p.leaf04 }[pNumber - 1];
    }

    private static Page07 startAndWaitForTheLeaves() {
        final Page07 game = Screen.start(Page07.class);
        // Two seconds let the leaves settle at y 420 before any tap.
        Screen.idle(2);
        assertEquals(420, game.leaf04.getY(), 0.01);
        return game;
    }

    @Test
    public void eightQuestionsThenTheFinalBoard() {
        final Page07 game = startAndWaitForTheLeaves();
        int right = 0;
        for (int question = 1; question <= 8; question++) {
            final int count = timesTheTargetAppears(game);
            // Question 3 is answered wrong on purpose, as is any count above 4, which has no leaf.
            final boolean answerRight = question != 3 && count <= 4;
            Screen.tap(game, leaf(game, answerRight ? count : count % 4 + 1));
            right += answerRight ? 1 : 0;
            Screen.idle(0.4);
            assertEquals(String.valueOf(right), game.count.getText());
            assertEquals(answerRight ? 1 : 0, game.tick.getAlpha(), 0.01);
            assertEquals(answerRight ? 0 : 1, game.cross.getAlpha(), 0.01);
            final Entity target = game.answer;
            // A second tap during the feedback must neither score nor move level past the current
            // question.
            Screen.tap(game, leaf(game, count <= 4 ? count : 1));
            assertEquals(question, game.level);
            Screen.idle(2);
            assertEquals(String.valueOf(right), game.count.getText());
            if (question < 8) {
                // Once the feedback is over, taps are accepted again and a new target has been
                // dealt.
                assertEquals(0, game.tapsBlocked);
                assertNotSame(target, game.answer);
            }
        }
        Screen.idle(1.5);
        // finish becomes 1 only after the eighth answer and the board delay.
        assertEquals(1, game.finish);
        Screen.checkFinalBoard(game, game.final_board, game.final_replay, game.final_home, game.sprMonkey, right);
    }

    @Test
    public void homeOpensTheMenuUntilTheFinalBoardIsUp() {
        final Page07 game = startAndWaitForTheLeaves();
        Screen.tap(game, game.home);
        assertEquals(Page06.class, Screen.started(game));

        game.level = 7;
        // All six animals equal the target, a count of 6 that no leaf matches, so leaf 2 is wrong
        // and the score stays 0. Level 7 makes this the eighth answer.
        game.animalIndex1 = game.animalIndex2 = game.animalIndex3 = game.animalIndex4 = game.animalIndex5 = game.animalIndex6 = game.ans = 2;
        Screen.tap(game, game.leaf02);
        Screen.idle(3);
        assertEquals("0", game.count.getText());
        assertEquals(1, game.finish);
        // After finish, home starts nothing and a leaf tap leaves level at 8.
        Screen.tap(game, game.home);
        Screen.tap(game, game.leaf01);
        Screen.idle(1);
        assertNull(Screen.started(game));
        assertEquals(8, game.level);
    }
}
