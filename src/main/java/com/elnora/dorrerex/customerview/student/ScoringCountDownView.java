/*
 * Shows a countdown as a filling circle. startCountDown resets the count to 1, sizes the circle to
 * the given time and starts a timer through TimerUtils whose callback advances the count and
 * animates the circle. When the count passes the maximum, the timer is unsubscribed and the
 * listener set by setTimeEndListener is told. Both a restart and detaching from the window cancel
 * the running subscription.
 */
package com.elnora.dorrerex.customerview.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.utils.TimerUtils;

import rx.Subscription;

public class ScoringCountDownView extends LinearLayout {

  @BindView(R.id.circleView)
  CircleProgressView mCircleProgressView;

  private Subscription mSubscription;

  private int currentTime;

  private int maxTime;

  private TimerCallback mListener;

  public ScoringCountDownView(Context context) {
    super(context);

    LayoutInflater.from(context)
        .inflate(R.layout.score_count_down, this);
    ButterKnife.bind(this);
  }

  public void startCountDown(int timerType, int time){
    // Cancels any earlier run first, so an old timer stops incrementing currentTime before the new
    // one begins.
    clearSubscription();
    currentTime = 1;
    maxTime = time;
    mCircleProgressView.setMaxValue(time);
    mCircleProgressView.setValueAnimated(1);
    mSubscription = TimerUtils.interval(timerType * 1000, new TimerCallback() {
      @Override
      public void onTimerEnd() {
        // With time 3 the callbacks give 2, 3, then 4; at 4 the timer stops and the listener
        // fires, and 4 is still passed to the circle below.
        currentTime++;
        if (currentTime > maxTime){
          clearSubscription();
          if (mListener != null){
            mListener.onTimerEnd();
          }
        }
        mCircleProgressView.setValueAnimated(currentTime);
      }
    });
  }

  public void setTimeEndListener(TimerCallback listener){
    mListener = listener;
  }

  public void clearSubscription(){
    if (mSubscription != null && !mSubscription.isUnsubscribed()) {
      mSubscription.unsubscribe();
    }
  }

  public void clearListener(){
    mListener = null;
  }

  @Override
  protected void onDetachedFromWindow() {
    clearSubscription();
    super.onDetachedFromWindow();
  }
}
