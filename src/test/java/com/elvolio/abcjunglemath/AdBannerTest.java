package com.elvolio.abcjunglemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    private static AdView banner(final View pView) {
        if (pView instanceof AdView) {
            return (AdView) pView;
        }
        if (pView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                final AdView found = banner(((ViewGroup) pView).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theFourAdScreensShowABannerBesideTheGame() {
        for (final Class<? extends BaseGameActivity> screen : new Class[] { MainActivity.class, Page06.class, Page07.class, Page08.class }) {
            final BaseGameActivity activity = Screen.start(screen);
            final AdView banner = banner(activity.getWindow().getDecorView());
            assertNotNull(screen.getSimpleName(), banner);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertEquals(AdSize.BANNER.getWidthInPixels(activity), banner.getWidth());
            assertEquals(AdSize.BANNER.getHeightInPixels(activity), banner.getHeight());
            assertNotNull(Screen.surface(activity.getWindow().getDecorView()));
        }
    }
}
