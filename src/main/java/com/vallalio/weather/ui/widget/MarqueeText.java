/*
 * Text view that draws its own string and scrolls it left one pixel every 30 ms, jumping back to
 * the start after a 500 ms pause once it has moved past its measured width. A Handler message loop
 * drives the scroll; attaching or setting text schedules the first step after 2 seconds, and
 * detaching stops the loop.
 */
package com.vallalio.weather.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeText extends AppCompatTextView {
    private float textWidth;
    private float offsetX;
    private String text;
    private boolean paused;

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("HandlerLeak")
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The 5 px margin lets the text clear fully: with a width of 100 the reset comes
                // at offsetX -106, about 3.2 s of 30 ms steps.
                if (Math.abs(offsetX) > (textWidth + 5)) {
                    offsetX = 0;
                    invalidate();
                    if (!paused) {
                        sendEmptyMessageDelayed(0, 500);
                    }
                } else {
                    offsetX -= 1;
                    invalidate();
                    if (!paused) {
                        sendEmptyMessageDelayed(0, 30);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };


    @SuppressLint("NewApi")
    @Override
    protected void onAttachedToWindow() {
        paused = false;
        if (text != null && !text.isEmpty()) {
            //to start scrolling
            scrollHandler.removeMessages(0);
            scrollHandler.sendEmptyMessageDelayed(0, 2000);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        paused = true;
        if (scrollHandler.hasMessages(0)) {
            scrollHandler.removeMessages(0);
        }
        super.onDetachedFromWindow();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text != null && !text.isEmpty()) {
            // Drawn at a fixed 30 px baseline with the current offset, over whatever super drew.
            canvas.drawText(text, offsetX, 30, getPaint());
        }

    }

    /**
     * This String overload keeps the text in its own field without passing it to TextView,
     * remeasures it and restarts the 2-second delay.
     */
    public void setText(String text) {
        this.text = text;
        textWidth = getPaint().measureText(this.text);
        if (scrollHandler.hasMessages(0)) {
            scrollHandler.removeMessages(0);
        }
        scrollHandler.sendEmptyMessageDelayed(0, 2000);
    }


}
