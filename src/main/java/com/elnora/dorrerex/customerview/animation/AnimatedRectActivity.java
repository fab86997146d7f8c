package com.elnora.dorrerex.customerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;

/**
 * Base of the game screens. Started with a non-zero "animation_type" extra (the game splash passes
 * 2 and turns the window transition off), the screen opens as a rectangle growing from its centre
 * and closes, on back, by shrinking into it before it finishes.
 */
public abstract class AnimatedRectActivity extends BaseActivity {
    private static final long DURATION = 400;
    private int mAnimationType;
    private boolean mExiting;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationType = getIntent().getIntExtra("animation_type", 0);
        if (mAnimationType != 0) {
            View content = findViewById(android.R.id.content);
            content.setScaleX(0f);
            content.setScaleY(0f);
            content.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
        }
    }

    @Override
    public void onBackPressed() {
        if (mExiting) return;
        if (mAnimationType == 0) {
            super.onBackPressed();
            return;
        }
        mExiting = true;
        findViewById(android.R.id.content).animate().scaleX(0f).scaleY(0f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }).start();
    }
}
