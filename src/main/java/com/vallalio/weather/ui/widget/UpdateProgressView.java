/*
 * Draws a horizontal progress bar. A grey rounded background is drawn first, then an orange wedge
 * at the leading edge, then a gradient-filled part whose width is the view width times the
 * progress fraction, and last a percent label placed after the fill. setPercent turns a 0 to 100
 * value into that fraction and the label text. setFinish(true) hides the wedge and the label and
 * leaves only the two bars.
 */
package com.vallalio.weather.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallalio.weather.R;
import com.vallaria.ad.utils.DensityUtil;

public class UpdateProgressView extends View {

    private Paint progressPaint, tipPaint, bgPaint, textPaint;
    private Path tipPath;
    private RectF bgRect, progressRect;
    private float progress, strokeWidth;
    private boolean finished;
    private Context context;
    private String percentText;
    private Rect textBounds;

    public UpdateProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UpdateProgressView);
        // Reads the first attribute of the UpdateProgressView styleable as a dimension, falling
        // back to 15 pixels.
        strokeWidth = typedArray.getDimension(0, 15f);
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        progress = 0;
        finished = false;
        percentText = "0%";
        textBounds = new Rect();
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        tipPaint = new Paint();
        tipPaint.setStyle(Paint.Style.FILL);
        tipPaint.setAntiAlias(true);
        tipPaint.setStrokeCap(Paint.Cap.ROUND);
        tipPaint.setColor(Color.parseColor("#ff9a38"));

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#eaeaea"));
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#989898"));
        // The 12 sp size is converted to pixels, so the label follows the user's font scale.
        textPaint.setTextSize(DensityUtil.sp2px(context, 12f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // The filled width is the measured width times the fraction, e.g. width 400 and progress
        // 0.25 give a 100 px fill.
        progressRect = new RectF(0, 0, getMeasuredWidth() * progress, getMeasuredHeight());
        // The gradient spans only the filled width, so the filled part always runs from the
        // lighter to the darker orange whatever the progress.
        Shader shader = new LinearGradient(0, 0, getMeasuredWidth() * progress, 0, Color.parseColor("#ffb950"), Color.parseColor("#ff9a38"), Shader.TileMode.CLAMP);
        progressPaint.setShader(shader);

        //背景
        canvas.drawRoundRect(bgRect, 20, 20, bgPaint);

        // The wedge needs more than 20 px of fill, which keeps its left edge at fill end minus 20
        // from going below zero. Its corners are (end-20, 0), (end-20, h), (end, h) and (end+20,
        // 0), so its top reaches 20 px past the fill. It is drawn before the fill, so only its
        // slanted tip stays visible.
        if (!finished && getMeasuredWidth() * progress > 20) {
            tipPath = new Path();
            tipPath.moveTo(getMeasuredWidth() * progress - 20, 0);
            tipPath.lineTo(getMeasuredWidth() * progress - 20, getMeasuredHeight());
            tipPath.lineTo(getMeasuredWidth() * progress, getMeasuredHeight());
            tipPath.lineTo(getMeasuredWidth() * progress + 20, 0);
            tipPath.close();
            canvas.drawPath(tipPath, tipPaint);
        }
        //进度条
        canvas.drawRoundRect(progressRect, 20, 20, progressPaint);
        if (!finished) {
            textPaint.getTextBounds(percentText, 0, percentText.length(), textBounds);
            int textWidth = textBounds.width();
            int textHeight = textBounds.height();
            // Integer division on the width: a 30 px wide label at fill end 100 starts drawing at
            // x 115.
            float x = getMeasuredWidth() * progress + textWidth / 2;
            // Integer halves and quarters of the text height set the baseline, e.g. height 40 and
            // text height 16 give (40 + 8 + 4) / 2 = 26.
            float y = (getMeasuredHeight() + textHeight / 2 + textHeight / 4) / 2;
            canvas.drawText(percentText, x, y, textPaint);
        }
    }

    public void setFinish(boolean finish) {
        finished = finish;
        // postInvalidate can be called from any thread, which lets setFinish run outside the UI
        // thread.
        postInvalidate();
    }

    /**
     * @param progress 0~100
     */
    public void setPercent(int progress) {
        // Values are not clamped: 37 becomes 0.37 and "37%", while 150 would give a fill one and a
        // half times the view width.
        this.progress = progress / 100f;
        percentText = String.valueOf(progress).concat("%");
        postInvalidate();
    }
}
