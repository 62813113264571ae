/*
 * Page indicator for MagicIndicator that draws a row of small rounded bars and highlights the one
 * at the selected page. Sizes are set in dp at construction; measuring sizes the view from the bar
 * count, and each layout rebuilds the bar rectangles because they are centered on the current
 * height. onDraw paints every bar in normalColor and then the selected bar in circleColor over it.
 * Pager callbacks update selectedIndex, and with a click listener set, a tap reports the bar whose
 * left edge is nearest.
 */
package com.vallalio.weather.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class RectangleNavigator extends View implements IPagerNavigator {

    /**
     * Controls whether ACTION_DOWN is claimed; without it the view never receives the release that
     * triggers a click.
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * Eases the scroll fraction in onPageScrolled; never null, since setStartInterpolator replaces
     * null with a linear one.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar rectangles in left-to-right order, rebuilt by updateCircles; empty until a layout with a
     * positive count.
     */
    private List<RectF> circleRects = new ArrayList<>();
    private boolean touchable;
    /**
     * True redraws during scrolling; false redraws only when a page is selected.
     */
    private boolean followTouch = true;
    private OnCircleClickListener circleClickListener;
    /**
     * Point of the last claimed ACTION_DOWN, compared against touchSlop on release.
     */
    private float downX;
    private float downY;
    private int touchSlop;
    private int normalColor;

    private int circleWidth;
    private int circleHeight;
    /**
     * Color of the selected bar; normalColor paints the others.
     */
    private int circleColor;
    private int circleSpacing;
    private int circleCount;
    private int strokeWidth;
    /**
     * Only offsets the first bar from the left edge in updateCircles; corners use cornerRadius.
     */
    private int radius;
    private int cornerRadius;
    private int selectedIndex;

    public RectangleNavigator(Context context) {
        super(context);
        new ArrayList();
        initSizes(context);
    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch) {
            if (circleRects.isEmpty()) {
                return;
            }
            // Both indices clamp to the last bar, so position + 1 on the final page reuses the
            // last rectangle instead of reading past the list.
            int currentPosition = Math.min(circleRects.size() - 1, position);
            int nextPosition = Math.min(circleRects.size() - 1, position + 1);
            RectF current = circleRects.get(currentPosition);
            RectF next = circleRects.get(nextPosition);
            float leftOffset = current.left + (next.left - current.left) * startInterpolator.getInterpolation(positionOffset);
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {

        try {
            // Stored for drawSelected; with followTouch off the redraw happens here when the index
            // has a bar, with it on redraws come from onPageScrolled.
            selectedIndex = position;
            if (!followTouch) {
                if (circleRects.size() > selectedIndex) {
                    float leftOffset = circleRects.get(selectedIndex).left;
                    invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called after drawNormal so the selected color covers that bar's normal fill.
     */
    private void drawSelected(Canvas canvas) {
        selectedPaint.setStyle(Paint.Style.FILL);
        if (circleRects.size() > selectedIndex) {
            // A selection beyond the bar count draws no selected bar.
            RectF rect = circleRects.get(selectedIndex);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, selectedPaint);
        }
    }

    private void drawNormal(Canvas canvas) {
        normalPaint.setStyle(Paint.Style.FILL);
        int size = circleRects.size();
        for (int i = 0; i < size; i++) {
            RectF rect = circleRects.get(i);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, normalPaint);
        }
    }

    private void initSizes(Context context) {
        // At a density of 2 these give a 6 px radius, 16 px spacing, 2 px stroke, 20 by 6 px bars
        // and 10 px corners.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        radius = UIUtil.dip2px(context, 3.0D);
        circleSpacing = UIUtil.dip2px(context, 8.0D);
        strokeWidth = UIUtil.dip2px(context, 1.0D);

        circleWidth = UIUtil.dip2px(context, 10.0D);
        circleHeight = UIUtil.dip2px(context, 3.0D);

        cornerRadius = UIUtil.dip2px(context, 5.0D);
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Integer.MIN_VALUE is AT_MOST and 0 is UNSPECIFIED; both compute content height, while
        // EXACTLY (1073741824) takes the given size. Content is bar height plus a stroke on each
        // side plus padding, e.g. 6 + 4 = 10 px.
        if (specMode != Integer.MIN_VALUE && specMode != 0) {
            if (specMode == 1073741824) {
                result = specSize;
            }
        } else {
            result = circleHeight + strokeWidth * 2 + getPaddingTop() + getPaddingBottom();
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Same mode handling as measureHeight; content is count bars, count - 1 gaps, two strokes
        // and padding, e.g. 5 bars at density 2 give 5 × 20 + 4 × 16 + 4 = 168 px.
        if (specMode != Integer.MIN_VALUE && specMode != 0) {
            if (specMode == 1073741824) {
                result = specSize;
            }
        } else {
            result = circleCount * circleWidth + (circleCount - 1) * circleSpacing + getPaddingLeft() + getPaddingRight();
            result += strokeWidth * 2;
        }
        return result;
    }

    private void updateCircles() {
        circleRects.clear();
        if (circleCount > 0) {
            // Half the height rounded to the nearest pixel; bars span centerY ± circleHeight / 2
            // using integer division.
            int centerY = (int) ((float) getHeight() / 2.0F + 0.5F);
            int itemsWidth = circleWidth + circleSpacing;
            // The first bar starts at radius plus half the stroke, rounded, plus left padding: 6 +
            // 1 + 0 = 7 px at density 2, so bar lefts fall at 7, 43, 79 with a 36 px step.
            int startPadding = radius + (int) ((float) strokeWidth / 2.0F + 0.5F) + getPaddingLeft();
            for (int i = 0; i < circleCount; ++i) {
                int itemLeft = startPadding + i * itemsWidth;
                RectF rect = new RectF((float) itemLeft, (float) (centerY - circleHeight / 2),
                        (float) (itemLeft + circleWidth), (float) (centerY + circleHeight / 2));
                circleRects.add(rect);
            }
        }
    }

    public OnCircleClickListener getCircleClickListener() {
        return circleClickListener;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public int getCircleSpacing() {
        return circleSpacing;
    }

    public int getRadius() {
        return radius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Needed after setCircleCount, which only stores the count; rebuilds the rectangles from the
     * current size and redraws.
     */
    public void refresh() {
        updateCircles();
        invalidate();
    }

    public void setColors(int circleColor, int normalColor) {
        this.circleColor = circleColor;
        this.normalColor = normalColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Colors are applied to the paints on every draw, so setColors only needs to invalidate.
        selectedPaint.setColor(circleColor);
        normalPaint.setColor(normalColor);
        drawNormal(canvas);
        drawSelected(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rebuilt on every layout because bar positions depend on getHeight and padding.
        updateCircles();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN only when touchable is what lets ACTION_UP arrive;
                // otherwise the event goes to super.
                if (!touchable) {
                    break;
                } else {
                    downX = x;
                    downY = y;
                    return true;
                }
            case MotionEvent.ACTION_UP:
                // A release counts as a tap only within touchSlop of the down point on both axes.
                // The bar with the nearest left edge wins, and index 0 is reported when there are
                // no bars: with lefts 7, 43 and 79, a tap at x 50 gives distances 43, 7 and 29 and
                // picks index 1.
                if (circleClickListener != null && Math.abs(x - downX) <= (float) touchSlop && Math.abs(y - downY) <= (float) touchSlop) {
                    float min = Float.MAX_VALUE;
                    int index = 0;

                    for (int i = 0; i < circleRects.size(); ++i) {
                        RectF rect = circleRects.get(i);
                        float diffX = Math.abs(rect.left - x);
                        if (diffX < min) {
                            min = diffX;
                            index = i;
                        }
                    }

                    circleClickListener.onCircleClick(index);
                }
        }

        // ACTION_UP leaves the switch after the callback and still reaches super.
        return super.onTouchEvent(event);
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        // Setting a listener also turns on touch handling; a later setTouchable(false) turns it
        // off again while keeping the listener.
        if (!touchable) {
            touchable = true;
        }

        this.circleClickListener = circleClickListener;
    }

    public void setCircleCount(int count) {
        // Bars and measured size follow the new count only at the next layout or refresh.
        circleCount = count;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        updateCircles();
        invalidate();
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        updateCircles();
        invalidate();
    }

    /**
     * Null falls back to a linear interpolator so onPageScrolled always has one.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        // Only redraws; bar positions use the new stroke at the next updateCircles, via layout or
        // refresh.
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public interface OnCircleClickListener {
        void onCircleClick(int index);
    }
}
