/* Stand-in for the AdMob ad SDK (com.google.ads), an ad service that is not rebuilt: see README. It serves no ad and makes no network call. */
package com.google.ads;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A banner of its AdSize that shows a plain placeholder, a colour and the word AD, once an ad is requested. */
public class AdView extends View {
    private final AdSize mAdSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mAdRequested;

    public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
        super(pActivity);
        mAdSize = pAdSize;
    }

    public void loadAd(final AdRequest pAdRequest) {
        mAdRequested = true;
        invalidate();
    }

    @Override
    protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
        setMeasuredDimension(mAdSize.getWidthInPixels(getContext()), mAdSize.getHeightInPixels(getContext()));
    }

    @Override
    protected void onDraw(final Canvas pCanvas) {
        if (!mAdRequested) {
            return;
        }
        pCanvas.drawColor(Color.rgb(255, 204, 0));
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(getHeight() * 0.6f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        pCanvas.drawText("AD", getWidth() / 2f, getHeight() * 0.75f, mPaint);
    }
}
