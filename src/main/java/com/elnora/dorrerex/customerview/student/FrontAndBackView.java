package com.elnora.dorrerex.customerview.student;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Flips a card between its two faces, which lie one over the other: the face shown turns away to
 * 90 degrees, then the other face turns in from -90. The whole flip takes 600 ms, within the
 * 1000 ms the cards wait before taking the next tap.
 */
public class FrontAndBackView {
    private static final long HALF_DURATION = 300;
    private final SimpleDraweeView mFront;
    private final SimpleDraweeView mBack;

    public FrontAndBackView(Context context, SimpleDraweeView front, SimpleDraweeView back) {
        mFront = front;
        mBack = back;
        float distance = 8000 * context.getResources().getDisplayMetrics().density;
        mFront.setCameraDistance(distance);
        mBack.setCameraDistance(distance);
    }

    /**
     * Turns to the face that is hidden now.
     */
    public void toggle() {
        final boolean frontShown = mFront.getVisibility() == View.VISIBLE;
        final View out = frontShown ? mFront : mBack;
        final View in = frontShown ? mBack : mFront;
        ObjectAnimator turnAway = ObjectAnimator.ofFloat(out, "rotationY", 0f, 90f);
        turnAway.setDuration(HALF_DURATION);
        turnAway.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(View.INVISIBLE);
                out.setRotationY(0f);
                in.setRotationY(-90f);
                in.setVisibility(View.VISIBLE);
                ObjectAnimator turnIn = ObjectAnimator.ofFloat(in, "rotationY", -90f, 0f);
                turnIn.setDuration(HALF_DURATION);
                turnIn.start();
            }
        });
        turnAway.start();
    }
}
