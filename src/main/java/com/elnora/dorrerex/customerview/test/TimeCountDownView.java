/*
 * Shows a countdown both as text and as a ring whose value is the elapsed time. startCountDown
 * sets the ring's maximum and the starting values, then subscribes to TimerUtils.interval. On each
 * tick it lowers the remaining seconds by one and redraws. When the count reaches zero the
 * subscription is cancelled and the end listener is called if one is set; getSecond reads the
 * remaining count at any point.
 */
package com.elnora.dorrerex.customerview.test;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.utils.TimerUtils;

import rx.Subscription;

public class TimeCountDownView extends LinearLayout{
    @BindView(R.id.circleView)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.tv_count)
    TextView mText;

    private TimerCallback mListener;
    private Subscription mSubscription;
    private int currentTime;
    private int maxTime;

    public TimeCountDownView(Context context) {
        this(context, null);
    }

    public TimeCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.timer_count_down, this);
        ButterKnife.bind(this);
    }

    /**
     * 开始倒计时
     * @param maxTime 最大时间
     * @param currentTime 当前剩余时间
     */
    public void startCountDown(int intervalSecond, final int maxTime, int currentTime){
        this.currentTime = currentTime;
        this.maxTime = maxTime;
        mCircleProgressView.setMaxValue(maxTime);
        // The ring fills as time runs down: with maxTime 60 and currentTime 45 it shows 15, and
        // after one tick it shows 16.
        mCircleProgressView.setValueAnimated(maxTime - this.currentTime);
        mText.setText(TimerUtils.getTimeBySecond(this.currentTime));
        // Any earlier countdown is cancelled before the new subscription is stored, so one timer
        // at a time drives the view.
        clearSubscription();
        mSubscription = TimerUtils.interval(intervalSecond * 1000, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                // This callback runs on every interval, not only at the end. The guard keeps the
                // count from going below zero, so a countdown started at 0 finishes on its first
                // tick.
                if (TimeCountDownView.this.currentTime > 0)
                    TimeCountDownView.this.currentTime -= 1;
                mText.setText(TimerUtils.getTimeBySecond(TimeCountDownView.this.currentTime));
                if (TimeCountDownView.this.currentTime <= 0){
                    clearSubscription();
                    if (mListener != null)
                        mListener.onTimerEnd();
                }
                mCircleProgressView.setValueAnimated(maxTime - TimeCountDownView.this.currentTime);
            }
        });
    }

    public int getSecond(){
        return currentTime;
    }
    public void setTimeEndListener(TimerCallback listener){
        this.mListener = listener;
    }

    public void clearSubscription(){
        // Nothing happens when there is no subscription yet or it is already unsubscribed, so
        // repeated calls are harmless.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public void clearListener(){
        mListener = null;
    }
}
