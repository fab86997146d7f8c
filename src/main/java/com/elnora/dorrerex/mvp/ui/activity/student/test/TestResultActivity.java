/*
 * Shows a test score as up to five lit stars, pulses the star container, and after a delay opens
 * TestActivity. onCreate binds the views and runs init. init reads the chapter list from the
 * intent, collects the five star views, starts a grow animation and sets the star images from
 * TestUtils.getStar. When the grow ends, a shrink animation plays and a 3000 ms timer starts; if
 * the activity is paused when the timer fires, the launch waits in mPendingTest until onResume.
 * Back presses are ignored.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.ui.activity.student.TestActivity;
import com.elnora.dorrerex.utils.TestUtils;
import com.elnora.dorrerex.utils.TimerUtils;

import java.util.ArrayList;

/**
 * 测验结果
 */

public class TestResultActivity extends Activity{
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.iv_star_1)
    ImageView mStar1;
    @BindView(R.id.iv_star_2)
    ImageView mStar2;
    @BindView(R.id.iv_star_3)
    ImageView mStar3;
    @BindView(R.id.iv_star_4)
    ImageView mStar4;
    @BindView(R.id.iv_star_5)
    ImageView mStar5;
    /**
     * Holds the stars in display order; getScore relies on list index i matching star position i.
     */
    ArrayList<ImageView> imageViews = new ArrayList<>();
    private ArrayList<BookChaptersEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * mResumed follows onResume and onPause so that the timer never starts TestActivity while this
     * screen is paused.
     */
    private boolean mResumed;
    /**
     * Set when the timer fired while paused, so onResume can perform the skipped launch.
     */
    private boolean mPendingTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // If the extra is present but is not an ArrayList, this cast throws; a missing extra
        // leaves dataSource null for TestUtils.getStar.
        dataSource = (ArrayList<BookChaptersEntity.DataEntity>) getIntent().getSerializableExtra("data");
        imageViews.add(mStar1);
        imageViews.add(mStar2);
        imageViews.add(mStar3);
        imageViews.add(mStar4);
        imageViews.add(mStar5);
        // Grows from 80% to 130% around the view's centre over 600 ms; fillAfter keeps the
        // container at 130%, so the follow-up shrink starts from that size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.3f,0.8f,1.3f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(600);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Shrinks back from 130% to normal size over another 600 ms, completing the pulse.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f, 1.0f,1.3f,1.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(600);
                mContainer.startAnimation(scaleAnimation);
                // The 3000 ms delay starts together with the shrink, not after it, so TestActivity
                // opens about 3 seconds after the grow ends.
                TimerUtils.delay(3000, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        if (mResumed) {
                            startActivity(new Intent(TestResultActivity.this, TestActivity.class));
                        } else {
                            mPendingTest = true;
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContainer.startAnimation(scaleAnimation);
        getScore();
    }
    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
        mResumed = true;
        // The flag is cleared before launching so that a deferred launch happens once, not on
        // every later resume.
        if (mPendingTest) {
            mPendingTest = false;
            startActivity(new Intent(this, TestActivity.class));
        }
    }

    @Override
    protected void onPause() {
        // Cleared here so that a timer firing while paused sets mPendingTest instead of starting
        // TestActivity.
        mResumed = false;
        super.onPause();
    }

    protected void setFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
    }

    /**
     * super.onBackPressed is not called, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void getScore() {
        int star = TestUtils.getStar(dataSource);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            // Stars with an index below the score are lit: for star = 3, indexes 0, 1 and 2 get
            // the on image and 3 and 4 the off image; a score of 0 or less lights none.
            if(i<=star-1) {
                imageView.setImageResource(R.drawable.test_result_start_on);
            }else {
                imageView.setImageResource(R.drawable.test_result_start_off);
            }
        }
    }
}
