/*
 * Full-screen overlay that dims everything with a translucent mask and clears a rounded hole
 * through it. Drawing goes to an offscreen layer: the mask is painted first, the hole is erased
 * with DST_OUT, and the layer is composited back. The hole starts as the whole screen, and
 * holeRect is package-visible for changing it. Every touch is consumed, with a click callback on
 * release.
 */
package com.vallalio.weather.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.vallaria.ad.utils.DensityUtil;

public class GuideView extends View {

    /**
     * ARGB mask color; the 0xcc alpha makes it about 80% opaque black.
     */
    private int maskColor = 0xcc000000;
    private Paint paint;

    /**
     * Corner radius in dp, converted to pixels on each draw.
     */
    private int radius = 17; //dp

    private Context context;

    public GuideView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    Rect holeRect = new Rect();

    private Rect touchArea;

    private OnGuideClickListener listener;

    public interface OnGuideClickListener {
        void onClick();
    }

    private void drawMask(Canvas canvas) {
        // The xfermode is cleared first because the shared paint still carries DST_OUT from the
        // previous drawHole.
        paint.setXfermode(null);
        paint.setColor(maskColor);//mask color
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    private void drawHole(Canvas canvas) {
        paint.setColor(Color.WHITE);
        // DST_OUT erases the mask under the shape; white only supplies full alpha, so the cut is
        // fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));//clear color(transparent)
        RectF rect2 = new RectF(holeRect);
        canvas.drawRoundRect(rect2, DensityUtil.dp2px(context, radius), DensityUtil.dp2px(context, radius), paint);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        holeRect.left = 0;
        holeRect.top = 0;
        holeRect.right = ScreenUtils.getScreenWidth();
        holeRect.bottom = ScreenUtils.getScreenHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layerId;
        if (Build.VERSION.SDK_INT >= 21) {
            // The offscreen layer confines DST_OUT to the mask instead of the canvas content
            // below; the flagless overload exists from API 21, older versions pass ALL_SAVE_FLAG.
            layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        } else {
            layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        }
        drawMask(canvas);
        drawHole(canvas);
        canvas.restoreToCount(layerId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always takes the full screen size.
        setMeasuredDimension(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                if (touchArea != null) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
                break;
        }
        // Returning true consumes every event, so views underneath get no touches; the listener
        // fires on ACTION_UP only when both touchArea and listener are set.
        return true;
    }

}
