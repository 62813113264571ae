/*
 * Draws outlined text by painting the same text twice: a second TextView that is never attached to
 * a parent draws a thick red fill-and-stroke copy first, then this view draws its normal text over
 * it. The second view is kept in step by hand: its text is copied in onMeasure and onDraw, and it
 * gets the same measure specs, layout bounds and layout params as this view.
 */
package com.vallalio.weather.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {
    private TextView textView = null;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Built from the same attributes and style, so the second view starts with the same text
        // size, typeface and padding as this view.
        textView = new TextView(context, attrs, defStyle);
    }

    /**
     * Runs on every draw; the stroke width of 3 is in raw pixels, and gravity is copied each time
     * in case it was changed on this view after construction.
     */
    public void applyStrokeStyle() {
        TextPaint tp1 = textView.getPaint();
        tp1.setStrokeWidth(3);  //设置描边宽度
        tp1.setStyle(Paint.Style.FILL_AND_STROKE); //描边并填充
        textView.setTextColor(Color.parseColor("#FFF44736"));  //设置描边颜色
        textView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        applyStrokeStyle();
        CharSequence tt = textView.getText();
        // Text is copied only when it differs from this view's text, so an unchanged label is not
        // reset on every frame.
        if (tt == null || !tt.equals(getText())) {
            textView.setText(getText());
        }
        // The outline is drawn before super.onDraw, so the normal text covers the inner half of
        // the stroke and only the outer edge stays visible.
        textView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        textView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = textView.getText();
        if (tt == null || !tt.equals(getText())) {
            textView.setText(getText());
            // A changed text schedules a redraw, so onDraw runs again and draws the new outline.
            postInvalidate();
        }
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        textView.setLayoutParams(params);
        super.setLayoutParams(params);
    }
}
