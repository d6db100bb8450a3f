/*
 * Checks that Page03 shows the same monkey twice, once from an atlas region and once from its own
 * texture. These must be the only two scene children, both 300 by 420 at the top, one at x 0 and
 * the other at x 200.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Page03Test {
    @Test
    public void showsTheMonkeyFromItsTextureAndFromTheAtlas() {
        final Page03 atlas = Screen.start(Page03.class);
        final Scene scene = Screen.scene(atlas);
        assertEquals(2, scene.getChildCount());
        // The atlas monkey is reached by its child index, since the test reads no field for it.
        final Entity fromAtlas = scene.getChildByIndex(0);
        assertEquals(atlas.monkey, scene.getChildByIndex(1));
        assertEquals(200, fromAtlas.getX(), 0);
        assertEquals(0, atlas.monkey.getX(), 0);
        // Both monkeys must match in size and top edge; only x differs.
        for (final Entity monkey : new Entity[] { fromAtlas, atlas.monkey }) {
            assertEquals(0, monkey.getY(), 0);
            assertEquals(300, monkey.getWidth(), 0);
            assertEquals(420, monkey.getHeight(), 0);
        }
    }
}
