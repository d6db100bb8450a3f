/* Stand-in for the AdMob ad SDK (com.google.ads), an ad service that is not rebuilt: see README. It serves no ad and makes no network call. */
package com.google.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int mWidthDp, mHeightDp;

    private AdSize(final int pWidthDp, final int pHeightDp) {
        mWidthDp = pWidthDp;
        mHeightDp = pHeightDp;
    }

    public int getWidthInPixels(final Context pContext) {
        return toPixels(pContext, mWidthDp);
    }

    public int getHeightInPixels(final Context pContext) {
        return toPixels(pContext, mHeightDp);
    }

    private static int toPixels(final Context pContext, final int pDp) {
        return Math.round(pDp * pContext.getResources().getDisplayMetrics().density);
    }
}
