/*
 * Animates a ring growing outward from the view centre, clipped to a rounded rectangle. Two
 * parallel lists hold each ring's alpha and radius. Each onDraw draws the rings, grows them by the
 * speed, adds a new ring once the newest passes maxRadius divided by diffuseWidth, and drops the
 * oldest whenever at least two exist. It keeps redrawing while running and window focus allows. A
 * positive repeatCount makes reset stop the animation once that many rings have appeared.
 */
package com.vallalio.weather.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.vallaria.ad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水波效果：波纹从中心点向四周扩散
 */
public class WaveView extends View {

    private Paint paint;//画笔

    /**
     * Same index in alphas and circleRadii means the same ring, so both lists are always grown and
     * trimmed together.
     */
    private List<Integer> alphas = new ArrayList<>();//透明度 [0,255]
    private List<Integer> circleRadii = new ArrayList<>();//半径

    private int color = getResources().getColor(R.color.colorAccent);//颜色
    private int diffuseWidth = 3;//缩放宽度 >0
    /**
     * Zero means the radius is worked out from the view size on the first draw.
     */
    private Integer maxRadius = 0;//允许最大半径 默认最大宽高一半+20（保证隐藏）
    private int diffuseSpeed = 5;//速度 >0
    private boolean running = false;//是否开始波纹
    private int waveCount;//波纹数量（波纹出现一次增1）
    private int repeatCount = -1;//波纹最大数量（小于等于0时无限）
    float[] cornerRadii;
    private Path clipPath;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs before the attributes are read and seeds one ring at radius 0, so waveCount starts
        // at 1.
        initialize();
        // Attribute indices used: 0 colour, 1 max radius, 2 repeat count, 3 speed, 4 diffuse
        // width.
        TypedArray a = context.obtainStyledAttributes(attrs, com.vallalio.weather.R.styleable.DiffuseView, defStyleAttr, 0);
        color = a.getColor(0, color);
        diffuseWidth = a.getInt(4, diffuseWidth);
        maxRadius = a.getInt(1, maxRadius);
        diffuseSpeed = a.getInt(3, diffuseSpeed);
        repeatCount = a.getInt(2, repeatCount);
        a.recycle();
    }

    private void initialize() {
        paint = new Paint();
        paint.setAntiAlias(true);
        alphas.add(255);
        circleRadii.add(0);
        waveCount++;
        //左上角,右上角,右下角,左下角
        cornerRadii = new float[]{100, 100, 100, 100, 100, 100, 100, 100};
    }

    //开始
    public void start() {
        running = true;
        invalidate();
    }

    //重置
    public void reset() {
        running = false;
        circleRadii.clear();
        alphas.clear();
        alphas.add(255);
        circleRadii.add(0);
        waveCount = 1;
        invalidate();
    }

    @Override
    public void invalidate() {
        // Without window focus no redraw happens, which also breaks the self-repeating invalidate
        // at the end of onDraw until focus returns.
        if (hasWindowFocus()) super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip path is built once from the size at the first draw and is not rebuilt if the
        // view is resized later.
        if (clipPath == null) {
            clipPath = new Path();
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadii, Path.Direction.CW);
        }
        canvas.clipPath(clipPath);
        paint.setColor(color);
        if (maxRadius == 0) {
            // For example, a 300 by 200 view gives 150 + 20 = 170.
            maxRadius = Math.max(getMeasuredWidth(), getMeasuredHeight()) / 2 + 20;
        }

        for (int i = 0; i < alphas.size(); i++) {
            Integer alpha = alphas.get(i);
            Integer radius = circleRadii.get(i);
            canvas.drawCircle(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1, radius, paint);
            // Each ring is drawn at its current radius and then grown by the speed for the next
            // frame.
            circleRadii.set(i, radius + diffuseSpeed);
        }

        //最后一个波纹达到最大半径除以缩放宽度时新增波纹
        if (circleRadii.get(circleRadii.size() - 1) >= maxRadius / diffuseWidth) {
            alphas.add(255);
            circleRadii.add(0);
            waveCount++;
        }

        //超过波纹最大数量则重置，否则移除列表
        if (repeatCount > 0 && waveCount > repeatCount) {
            reset();
            return;
        } else {
            // At most one ring is added per frame and the oldest is removed whenever two exist, so
            // each frame ends with exactly one ring in the lists.
            if (circleRadii.size() >= 2) {
                circleRadii.remove(0);
                alphas.remove(0);
            }
        }

        if (running) invalidate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus triggers a redraw, which resumes the loop if running is still true.
        if (hasWindowFocus) invalidate();
    }

    //颜色
    public void setColor(int color) {
        // Setters do not redraw; the new value applies from the next frame.
        this.color = color;
    }

    //缩放宽度
    public void setDiffuseWidth(int diffuseWidth) {
        this.diffuseWidth = diffuseWidth;
    }

    //最大宽度
    public void setMaxWidth(int maxWidth) {
        this.maxRadius = maxWidth;
    }

    //波纹速度
    public void setDiffuseSpeed(int speed) {
        this.diffuseSpeed = speed;
    }

    //波纹重复次数
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
