/*
 * Makes SwipeRefreshLayout give up a gesture once it looks horizontal. A child that scrolls
 * sideways then keeps the touch instead of the drag starting a pull-to-refresh. The decision is
 * made once per gesture, from the distance moved since the down event.
 */
package com.vallalio.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The system touch slop in pixels, scaled for screen density.
     */
    private final int mTouchSlop; // 判定为拖动的阈值
    private float mDownX;
    private float mDownY;
    private boolean mIsHorizontalSwipe;

    public VSwipeRefreshLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownX = event.getX();
                // Each new gesture starts out counted as not horizontal.
                mIsHorizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, every later move returns false without
                // consulting super, so refresh cannot take over midway.
                if (mIsHorizontalSwipe) {
                    return false;
                } else {
                    float currentX = event.getX();
                    float currentY = event.getY();
                    float offsetX = Math.abs(mDownX - currentX);
                    float offsetY = Math.abs(mDownY - currentY);
                    // The gesture counts as horizontal only if the sideways distance passes the
                    // slop and beats the vertical distance. With a slop of 16, dx 20 and dy 10
                    // count as horizontal, while dx 20 and dy 25 go to super.
                    if (offsetX > mTouchSlop && offsetX > offsetY) {
                        mIsHorizontalSwipe = true;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsHorizontalSwipe = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }


}
