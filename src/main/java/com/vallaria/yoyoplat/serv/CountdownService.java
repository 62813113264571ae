/*
 * Runs a started service that counts down from a TrialEvent passed in the start intent and posts
 * that event on HRxBus under TAG. It posts on every tick when sendMsgType is 1, and once more at
 * the end with the end flag set. Each new start command cancels the running countdown and begins a
 * new one, and destroying the service cancels it. YYNative subscribes to TAG.
 */
package com.vallaria.yoyoplat.serv;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dollkey.hdownload.util.HRxBus;
import com.vallaria.yoyoplat.bean.TrialEvent;
import com.vallaria.yoyoplat.util.LogUtil;
import com.vallaria.yoyoplat.widget.MyCountDownTimer;

public class CountdownService extends Service {

    public static final String TAG = "TrialCountdownService";
    public static final String EXTRA_KEY_DATE = "key_date";
    /**
     * Used as the tick interval when the event supplies an interval of 0.
     */
    private final long INTERVAL = 1000;

    private TrialEvent event;
    public Countdown countDownTimer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Each start replaces the event field. The running Countdown reads this field, so
            // ticks always post the latest event.
            event = intent.getParcelableExtra(EXTRA_KEY_DATE);
            if (event != null)
                startTimer(event.getDuration(), event.getInterval());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 倒计时
     */
    private void startTimer(long duration, long interval) {
        // Cancels any running countdown first so at most one is active.
        stopTimer();
        if (countDownTimer == null) {
            if (interval == 0)
                interval = INTERVAL;
            countDownTimer = new Countdown(duration, interval);
        }

        if (countDownTimer.ismCancelled()) {
            countDownTimer.start();
        }
    }


    private void stopTimer() {
        if (countDownTimer != null && !countDownTimer.ismCancelled()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /*===============================================api=============================================*/
    private void sendMsg(boolean isEndMsg) {
        // The shared event object is modified in place and posted, so subscribers receive that
        // same instance.
        event.setEndMsg(isEndMsg);
        HRxBus.getInstance().post(TAG, event);
    }


    /**
     * A failure to start the service is logged, not thrown.
     */
    public static void startServer(Context context, TrialEvent date) {
        try {
            Intent intent = new Intent(context, CountdownService.class);
            intent.putExtra(EXTRA_KEY_DATE, date);
            context.startService(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "startService Exception " + e);
        }
    }

    public static void stoptServer(Context context) {
        try {
            Intent intent = new Intent(context, CountdownService.class);
            context.stopService(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "stoptServer Exception " + e);
        }
    }

    /*===============================================My countdownimer=============================================*/
    public class Countdown extends MyCountDownTimer {
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // This holds whole seconds remaining, not time passed: 2500 ms left gives 2.
            long timePassed = millisUntilFinished / 1000;
            if (event != null)
                event.setProgress(timePassed);
            // Only send type 1 posts on each tick. Any other value posts only at finish.
            if (event != null && event.getSendMsgType() == 1) {
                sendMsg(false);
            }
        }

        @Override
        public void onFinish() {
            if (event == null)
                return;
            // At finish, progress is forced to 0 and the end flag is set before the post.
            event.setProgress(0);
            sendMsg(true);

        }
    }
}
