package com.elnora.dorrerex.utils;

import com.elnora.dorrerex.listener.TimerCallback;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Timers whose callbacks run on the main thread.
 */
public class TimerUtils {

    /**
     * Calls back once after mills milliseconds.
     */
    public static void delay(long mills, TimerCallback callback) {
        delayWithResult(mills, callback);
    }

    /**
     * Calls back once after mills milliseconds; unsubscribing cancels it.
     */
    public static Subscription delayWithResult(long mills, final TimerCallback callback) {
        return Observable.timer(mills, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        callback.onTimerEnd();
                    }
                });
    }

    /**
     * Calls back every mills milliseconds, the first time after mills, until unsubscribed.
     */
    public static Subscription interval(long mills, final TimerCallback callback) {
        return Observable.interval(mills, mills, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        callback.onTimerEnd();
                    }
                });
    }

    /**
     * Formats seconds as mm:ss, e.g. 75 gives "01:15".
     */
    public static String getTimeBySecond(int second) {
        return String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
    }
}
