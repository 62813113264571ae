/*
 * Builds countdown and one-shot delay Observables whose items arrive on the main thread through
 * RxSchedulerUtils.ioToMainTransformer.
 */
package com.vallalio.weather.utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 模拟倒计时工具
 */
public class RxTimerUtils {
    /**
     * 模拟倒计时功能
     *
     * @param period   间隔时间
     * @param count    总数
     * @param timeUnit 时间单位
     */
    public static Observable<Long> intervalCountdown(long period, final long count, TimeUnit timeUnit) {
        return Observable.interval(period, timeUnit)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // interval emits 0, 1, 2…, so with count 3 the mapped values are 3, 2, 1,
                        // 0; take(count + 1) stops after those four, and the first one arrives one
                        // period after subscription.
                        return (count - aLong.intValue());
                    }
                })
                .take(count + 1)
                .compose(RxSchedulerUtils.<Long>ioToMainTransformer());

    }

    /**
     * 延时执行
     */
    public static Observable<Long> timer(long time) {
        // Emits a single 0 after the given number of milliseconds, then completes.
        return Observable.timer(time, TimeUnit.MILLISECONDS)
                .compose(RxSchedulerUtils.<Long>ioToMainTransformer());
    }
}
