/*
 * Wraps a CountDownTimer and forwards its ticks and finish to the subclass's abstract methods. It
 * tracks the stopped state in mCancelled, which start and cancel set under the object lock.
 */
package com.vallaria.yoyoplat.widget;

import android.os.CountDownTimer;

/**
 * CountDownTimer that tells whether it is stopped: it is until start, and again after cancel or
 * finish.
 */
public abstract class MyCountDownTimer {
    private final CountDownTimer mTimer;
    private boolean mCancelled = true;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                MyCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Set before the subclass callback, so onFinish already sees ismCancelled as true
                // and may call start again.
                mCancelled = true;
                MyCountDownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized MyCountDownTimer start() {
        mCancelled = false;
        mTimer.start();
        return this;
    }

    public final synchronized void cancel() {
        mCancelled = true;
        mTimer.cancel();
    }

    public boolean ismCancelled() {
        return mCancelled;
    }
}
