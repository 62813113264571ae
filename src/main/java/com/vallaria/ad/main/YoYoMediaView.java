/*
 * A FrameLayout that notifies at most one ICallback through onResume on three triggers: attaching
 * to a window, finishing a temporary detach, and gaining window focus. Detaching, starting a
 * temporary detach and losing focus only call super. One appearance can therefore trigger onResume
 * more than once, for example on attach and then again on focus gain.
 */
package com.vallaria.ad.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vallaria.ad.utils.XLog;

/**
 * 重新附着、结束临时分离或获得窗口焦点时回调 onResume
 */
public class YoYoMediaView extends FrameLayout {
    private static final String TAG = "YoYoMediaView";
    /**
     * Null until setICallback is called; every trigger checks it, so events before registration
     * are dropped.
     */
    private ICallback mICallback = null;

    public YoYoMediaView(Context context) {
        super(context);
    }

    public YoYoMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoYoMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        XLog.d(TAG, "onAttachedToWindow");
        if (mICallback != null) {
            mICallback.onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        XLog.d(TAG, "onFinishTemporaryDetach");
        if (mICallback != null) {
            mICallback.onResume();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    /**
     * Only gaining focus notifies; a false hasWindowFocus passes through to super and does nothing
     * else.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            XLog.d(TAG, "onWindowFocusChanged");
            if (mICallback != null) {
                mICallback.onResume();
            }
        }
    }

    /**
     * Replaces any earlier callback. Passing null stops further onResume calls.
     */
    public void setICallback(ICallback callback) {
        this.mICallback = callback;
    }

    public interface ICallback {
        void onResume();
    }
}
