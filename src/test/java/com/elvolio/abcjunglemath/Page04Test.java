package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Page04Test {
    private static int timesTheTargetAppears(final Page04 p) {
        return Screen.timesIn(p.ans, p.animalIndex1, p.animalIndex2, p.animalIndex3, p.animalIndex4, p.animalIndex5, p.animalIndex6);
    }

    @Test
    public void leafOneGradesAndDealsLeafTwoOnlyPulsesHomeGoesBack() {
        final Page04 page = Screen.start(Page04.class);
        final Scene scene = Screen.scene(page);
        final AnimatedSprite monkey = (AnimatedSprite) scene.getChildByIndex(scene.getChildCount() - 1);
        assertEquals(1, monkey.getCurrentTileIndex());
        Screen.idle(0.25);
        assertEquals(3, monkey.getCurrentTileIndex());
        Screen.idle(1.3);
        assertEquals(420, page.leaf04.getY(), 0.01);
        assertEquals((640 - page.final_broad.getHeight()) / 2 - 80, page.final_broad.getY(), 0.01);
        assertEquals("0", page.count.getText());
        Screen.idle(1);
        assertEquals(0, monkey.getCurrentTileIndex());

        for (int round = 0; round < 3; round++) {
            final boolean right = timesTheTargetAppears(page) == 1;
            final Entity oldTarget = page.answer;
            Screen.tap(page, page.leaf01);
            Screen.idle(0.4);
            assertEquals(right ? 1 : 0, page.tick.getAlpha(), 0.01);
            assertEquals(right ? 0 : 1, page.cross.getAlpha(), 0.01);
            assertNotSame(oldTarget, page.answer);
            for (final Entity animal : new Entity[] { page.ani01, page.ani02, page.ani03, page.ani04, page.ani05, page.ani06, page.answer }) {
                assertSame(scene, animal.getParent());
            }
            assertTrue(Arrays.asList(page.names).subList(0, 8).contains(page.list.get(page.ans)));
            assertTrue(timesTheTargetAppears(page) >= 1);
            Screen.idle(2);
        }

        final String count = (String) page.count.getText();
        final Entity target = page.answer;
        Screen.tap(page, page.leaf02);
        Screen.idle(0.4);
        assertEquals(count, page.count.getText());
        assertSame(target, page.answer);
        assertEquals(0, page.tick.getAlpha() + page.cross.getAlpha(), 0.01);

        Screen.tap(page, page.home);
        assertEquals(MainActivity.class, Screen.started(page));
    }

    @Test
    public void leafOneIsRightOnlyWhenTheTargetAppearsOnce() {
        final Page04 page = Screen.start(Page04.class);
        Screen.idle(1.5);
        // six animal indices, the target, and whether leaf 1 is right
        final int[][] cases = { { 0, 1, 2, 3, 4, 5, 3, 1 }, { 3, 3, 5, 3, 3, 3, 3, 0 }, { 3, 3, 6, 3, 3, 3, 6, 1 }, { 2, 7, 2, 1, 0, 4, 2, 0 } };
        int correct = 0;
        for (final int[] c : cases) {
            page.animalIndex1 = c[0];
            page.animalIndex2 = c[1];
            page.animalIndex3 = c[2];
            page.animalIndex4 = c[3];
            page.animalIndex5 = c[4];
            page.animalIndex6 = c[5];
            page.ans = c[6];
            Screen.tap(page, page.leaf01);
            Screen.idle(0.4);
            correct += c[7];
            assertEquals(String.valueOf(correct), page.count.getText());
            assertEquals(c[7], page.tick.getAlpha(), 0.01);
            assertEquals(1 - c[7], page.cross.getAlpha(), 0.01);
            Screen.idle(2);
        }
    }
}
