/*
 * Draws a white 2dp stroked arc that starts at the top and runs clockwise, with its sweep set by
 * mProgress; nothing is drawn until setProgressNum or setIsDraw(true). setProgressNum stores a
 * clamped target and starts the inner animation. Every frame of that animation sets the progress
 * to the target times the elapsed fraction and redraws.
 */
package com.vallaria.ad.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Round countdown ring of a splash skip button: setProgressNum runs the ring from empty to the
 * given progress (of 100) over the given time; anim is that animation.
 */
public class CircleBarView extends View {
    private static final float MAX = 100f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;
    private float mTarget;
    private boolean mIsDraw;
    public final CircleBarAnim anim = new CircleBarAnim();

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(DensityUtil.dp2px(context, 2f));
    }

    public void setProgress(float progress) {
        // Clamped to 0–100 so the arc never sweeps past a full circle or backwards.
        mProgress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    public void setIsDraw(boolean isDraw) {
        mIsDraw = isDraw;
        invalidate();
    }

    public void setProgressNum(float progress, int time) {
        mTarget = Math.max(0f, Math.min(MAX, progress));
        mIsDraw = true;
        anim.setDuration(time);
        startAnimation(anim);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mIsDraw) {
            return;
        }
        // Inset by half the stroke width because the stroke is centred on the oval's edge and
        // would otherwise be clipped at the view's bounds.
        float inset = mPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Example: progress 25 gives a sweep of 360 × 25 / 100 = 90 degrees, from 12 o'clock to 3
        // o'clock.
        canvas.drawArc(mRect, -90, 360 * mProgress / MAX, false, mPaint);
    }

    public class CircleBarAnim extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // interpolatedTime runs from 0 to 1 over the duration, so the arc grows from empty and
            // ends exactly at the target, for example 80 for a target of 80.
            setProgress(mTarget * interpolatedTime);
        }
    }
}
