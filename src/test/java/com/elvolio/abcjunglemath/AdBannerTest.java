/*
 * Starts each of the four screens that carry a banner and checks the view tree under its window.
 * In each, an AdView must be visible at the banner's pixel size, and the game's render surface
 * must still be present.
 */
package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Test
    public void theFourAdScreensShowABannerBesideTheGame() {
        for (final Class<? extends BaseGameActivity> screen : new Class[] { MainActivity.class, Page06.class, Page07.class, Page08.class }) {
            final BaseGameActivity activity = Screen.start(screen);
            final AdView banner = Screen.find(activity.getWindow().getDecorView(), AdView.class);
            // The screen's simple name labels a failure, so a missing banner names the screen that
            // lacks it.
            assertNotNull(screen.getSimpleName(), banner);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // AdSize turns its dp size into pixels with the display density, so at density 1.0 the
            // expected size is 320 by 50.
            assertEquals(AdSize.BANNER.getWidthInPixels(activity), banner.getWidth());
            assertEquals(AdSize.BANNER.getHeightInPixels(activity), banner.getHeight());
            // The banner and the surface must both be in the same decor tree, so the banner sits
            // beside the game rather than replacing it.
            assertNotNull(Screen.find(activity.getWindow().getDecorView(), RenderSurfaceView.class));
        }
    }
}
