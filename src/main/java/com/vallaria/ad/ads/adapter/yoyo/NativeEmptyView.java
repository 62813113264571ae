/*
 * A zero-height helper view that, placed inside an ad container, decides when that container is
 * really on screen and reports it through EmptyViewCalback.onAdShow. Attach, detach, temporary
 * detach and window focus events start or stop a polling loop run by a Handler on the main looper,
 * and the loop only starts after setNeedCheckingShow(true). The first check runs 200 ms after the
 * loop is armed and then repeats every second until the ad view passes three tests: it is shown,
 * it is VISIBLE with alpha above 0.8 through its whole parent chain, and more than 30% of its
 * measured area is visible. A success stops the loop and clears the need-check flag, so onAdShow
 * is reported once per arming.
 */
package com.vallaria.ad.ads.adapter.yoyo;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class NativeEmptyView extends View {
    private final Context mContext;
    private final View mAdView;

    private boolean mIsWindowFocus = true;
    /**
     * True while no attach has been reported; attachedToWindow and detachedFromWindow flip it with
     * getAndSet, so their callbacks strictly alternate and repeated attach or detach events are
     * reported only once.
     */
    private final AtomicBoolean mAtomicBoolean = new AtomicBoolean(true);
    /**
     * Set by setNeedCheckingShow and cleared after a successful show check; checkAdShow does
     * nothing while it is false.
     */
    private boolean mIsNeedCheckingShow;
    /**
     * True while a MSG_CHECK_AD_SHOW loop is pending, which stops checkAdShow from queuing a
     * second loop.
     */
    private boolean mIsCheckAdShow;
    private boolean mIsDetachedFromWindow;

    private long mAttachedTime;

    private int DP_40 = 0;
    private final float MIN_SHOW_AREA = 0.3f;

    private EmptyViewCalback mCallback;
    private final String TAG = "NativeEmptyView";

    public NativeEmptyView(Context context, View adView) {
        super(context);
        mContext = context;
        mAdView = adView;
        // Zero height keeps the view from taking visible space in the ad container; its role is to
        // receive lifecycle and focus events.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedTime = System.currentTimeMillis();
        mIsDetachedFromWindow = false;
        checkAdShow();
        attachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach within 50 ms of the last attach while the ad view is still shown is ignored, so
        // a quick detach and reattach does not stop polling; e.g. attach at t=1000 and detach at
        // t=1030 with the ad visible keeps the loop running.
        if (mAdView == null || !mAdView.isShown() || Math.abs(mAttachedTime - System.currentTimeMillis()) >= 50) {
            mIsDetachedFromWindow = true;
            stopCheckAdShow();
            detachedFromWindow();
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        mIsDetachedFromWindow = false;
        checkAdShow();
        attachedToWindow();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        mIsDetachedFromWindow = true;
        stopCheckAdShow();
        detachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus does not stop a running check; only regaining focus can start one.
        mIsWindowFocus = hasWindowFocus;
        if (hasWindowFocus) {
            checkAdShow();
        }
        if (mCallback != null) {
            mCallback.onWindowFocusChanged(hasWindowFocus);
        }
    }


    public interface EmptyViewCalback {
        void onAdShow(View adView);

        void onAttachedToWindow();

        void onWindowFocusChanged(boolean hasWindowFocus);

        void onDetachedFromWindow();
    }


    private void attachedToWindow() {
        if (mAtomicBoolean.getAndSet(false)) {
            if (mCallback != null) {
                mCallback.onAttachedToWindow();
            }
        }
    }

    private void checkAdShow() {
        if (mIsNeedCheckingShow && !mIsCheckAdShow) {
            mIsCheckAdShow = true;
            // Clearing pending show checks first keeps at most one MSG_CHECK_AD_SHOW in the queue.
            mHandler.removeMessages(MSG_CHECK_AD_SHOW);
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_AD_SHOW, MIN_SHOW_TIME);
        }
    }

    private void detachedFromWindow() {
        if (!mAtomicBoolean.getAndSet(true)) {
            if (mCallback != null) {
                mCallback.onDetachedFromWindow();
            }
        }
    }

    private boolean isAdShow(View adView) {
        return adView != null && isVisibility(adView) && !isViewCovered(adView);
    }

    private boolean isShowSpaceEnough(View adView) {
        if (adView != null) {
            if (DP_40 <= 0) {
                DP_40 = SizeUtils.dp2px(40f);
            }
            int width = adView.getWidth();
            int height = adView.getHeight();
            return width >= DP_40 && height >= DP_40;
        }
        return false;
    }

    // Covered unless more than 30% of the measured area is visible on screen
    private boolean isViewCovered(final View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible on screen, which
        // counts as fully covered.
        if (!view.getGlobalVisibleRect(rect)) {
            return true;
        }
        long measuredHeight = (long) view.getMeasuredHeight() * view.getMeasuredWidth();
        // The division happens before the multiplication, e.g. a 200x100 view gives 20000 / 100 *
        // 30 = 6000, so a visible 100x50 rect (5000) counts as covered; an area under 100 px gives
        // a threshold of 0, so any visible pixel passes.
        long thirtyPercentageOfMeasureSize = measuredHeight / 100 * 30;
        return !((long) rect.height() * rect.width() > thirtyPercentageOfMeasureSize);
    }

    private boolean isVisibility(View view) {
        if (view != null && view.isShown()) {
            // Each ancestor must also pass, so a parent with alpha 0.5 hides the ad even if the ad
            // itself is opaque; the recursion stops at the first parent that is not a View, such
            // as the view root.
            boolean visibility = view.getVisibility() == View.VISIBLE && view.getAlpha() > 0.8f;
            if (!visibility) {
                return false;
            }
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof View) {
                return isVisibility((View) parent);
            }
            return true;
        }
        return false;
    }

    private static final int MSG_CHECK_AD_SHOW = 1;
    private static final int MSG_CHECK_DETACHED = 2;

    private static final long MIN_SHOW_TIME = 200;


    private void stopCheckAdShow() {
        if (mIsCheckAdShow) {
            // Removes every pending message on this handler, not only MSG_CHECK_AD_SHOW.
            mHandler.removeCallbacksAndMessages(null);
            mIsCheckAdShow = false;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_CHECK_AD_SHOW:
                        // A message that arrives after detach or after stopCheckAdShow ends the
                        // loop by clearing the flag instead of rescheduling.
                        if (mIsCheckAdShow && !mIsDetachedFromWindow) {
                            if (isAdShow(mAdView)) {
                                stopCheckAdShow();
                                // Once the need flag is cleared, attach and focus events no longer
                                // start checks until setNeedCheckingShow(true) is called again.
                                mIsNeedCheckingShow = false;
                                if (mCallback != null) {
                                    mCallback.onAdShow(mAdView);
                                }
                            } else {
                                // When the ad is not yet visible enough, the check retries in one
                                // second and the loop stays flagged as active.
                                mHandler.sendEmptyMessageDelayed(MSG_CHECK_AD_SHOW, 1000);
                            }
                        } else {
                            mIsCheckAdShow = false;
                        }

                    break;
                case MSG_CHECK_DETACHED:
                    // Re-arms show checking once the ad is off screen and AppUtils.isAppForeground() holds; otherwise
                    // it keeps polling every second.
                    if (!isAdShow(mAdView) && AppUtils.isAppForeground()) {
                        if (!mIsDetachedFromWindow) {
                            setNeedCheckingShow(true);
                        }
                    } else {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_DETACHED, 1000);
                    }
                    break;

            }

        }


    };

    public void setNeedCheckingShow(boolean needCheckingShow) {
        mIsNeedCheckingShow = needCheckingShow;
        // Turning checking off cancels a running loop; turning it on starts one only if none is
        // active, so repeated calls with the same value have no further effect.
        if (!needCheckingShow && mIsCheckAdShow) {
            stopCheckAdShow();
        } else if (needCheckingShow && !mIsCheckAdShow) {
            checkAdShow();
        }

    }

    /**
     * This method and addCallback both replace the single stored callback rather than adding to a
     * list.
     */
    public void setCallback(EmptyViewCalback callback) {
        mCallback = callback;
    }

    public void addCallback(EmptyViewCalback callback) {
        mCallback = callback;
    }
}
