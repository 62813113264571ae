/*
 * Builds a reusable transformer that subscribes upstream on the RxJava io scheduler and delivers
 * items on the Android main thread; RxTimerUtils composes it into its timers so observers can
 * touch the UI directly.
 */
package com.vallalio.weather.utils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava统一转换线程
 * ObservableTransformer操作符的参数类型为Observable，返回类型也是Observable
 */
public class RxSchedulerUtils {
    /**
     * 在io线程订阅，切换到主线程执行
     */
    @NonNull
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
