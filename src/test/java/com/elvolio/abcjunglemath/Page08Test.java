/*
 * Plays Page08, a compare game. Three pictures arrive on a board between 1.2 and 1.35 seconds, and
 * the right one is the choice numbered button. The first test answers eight questions, gets the
 * fifth wrong, and checks the score, feedback, level and final board, and that tapping a picture's
 * old place does nothing. The second test makes the eighth answer wrong and then checks that home
 * and the choices are inert.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Page08Test {
    /**
     * Maps choice numbers 1 to 3 to pictures; any other number throws.
     */
    private static Sprite choice(final Page08 p, final int pButton) {
        return new Sprite[] { p.ani01, p.ani02, p.ani03 }[pButton - 1];
    }

    private static void tapChoice(final Page08 p, final int pButton) {
        // Scale 1 means each picture is tapped at its own position relative to the board.
        Screen.tapOnBoard(p, p.board, 1, choice(p, pButton));
    }

    @Test
    public void eightQuestionsThenTheFinalBoard() {
        final Page08 game = Screen.start(Page08.class);
        Screen.idle(1.2);
        // At 1.2 seconds the pictures have not been created yet.
        assertNull(game.ani01);
        Screen.idle(0.15);
        for (int slot = 1; slot <= 3; slot++) {
            assertSame(game.board, choice(game, slot).getParent());
        }
        // The question must read WHICH ONE IS THE or TOUCH THE, followed by capital words and a
        // question mark.
        assertTrue(game.question.getText().toString().matches("(WHICH ONE IS THE|TOUCH THE) [A-Z ]+\\?"));

        int right = 0;
        Sprite earlier = null;
        for (int question = 1; question <= 8; question++) {
            Screen.idle(1);
            if (earlier != null) {
                // Where the last question's third picture stood, now off the board: no answer.
                Screen.tap(game, earlier);
                Screen.idle(0.3);
                assertEquals(question - 1, game.level);
                assertEquals(0, game.tapsBlocked);
            }
            // Kept so the next question can tap where this picture was.
            earlier = game.ani03;
            final boolean answerRight = question != 5;
            // A wrong choice is button % 3 + 1, always a different picture: button 3 gives 1, and
            // button 1 gives 2.
            tapChoice(game, answerRight ? game.button : game.button % 3 + 1);
            right += answerRight ? 1 : 0;
            Screen.idle(0.5);
            assertEquals(String.valueOf(right), game.count.getText());
            assertEquals(answerRight ? 1 : 0, game.tick.getAlpha(), 0.01);
            assertEquals(answerRight ? 0 : 1, game.cross.getAlpha(), 0.01);
            // Tapping the right picture again during feedback must not advance level past the
            // question.
            tapChoice(game, game.button);
            Screen.idle(0.3);
            assertEquals(question, game.level);
            Screen.idle(1.7);
            // finish must stay 0 until the eighth question.
            assertEquals(question < 8 ? 0 : 1, game.finish);
        }
        Screen.idle(1.5);
        Screen.checkFinalBoard(game, game.final_board, game.final_replay, game.final_home, game.sprMonkey, right);
    }

    @Test
    public void aWrongChoiceAddsNothingAndHomeIsDeadAfterTheEnd() {
        final Page08 game = Screen.start(Page08.class);
        Screen.idle(2.5);
        // Level 7 makes the wrong tap below the last question.
        game.level = 7;
        tapChoice(game, game.button % 3 + 1);
        Screen.idle(0.5);
        assertEquals("0", game.count.getText());
        assertEquals(1, game.cross.getAlpha(), 0.01);
        Screen.idle(2.5);
        assertEquals(1, game.finish);
        Screen.tap(game, game.home);
        tapChoice(game, game.button);
        Screen.idle(1);
        assertNull(Screen.started(game));
        assertEquals("0", game.count.getText());
        // After the end, neither home nor a right choice starts a screen, scores, or finishes the
        // page.
        assertFalse(game.isFinishing());
    }
}
