/*
 * Score control for marking homework: a ruler picks a mark from 0 to 100 that is mirrored as text,
 * and a star bar holds a rating. Listeners set in the constructor keep mScore and rate in step
 * with changes to either control. setData loads a teacher's saved score and star value, then puts
 * the star bar in indicator mode and disables the ruler. getScore and getRate return the current
 * values as strings.
 */
package com.elnora.dorrerex.customerview.homework;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zjun.widget.RuleView;

/**
 * 作业批改时的分值控件
 */

public class ScoreView extends LinearLayout {
    @BindView(R.id.tv_score)
    TextView mScore;
    @BindView(R.id.rule)
    RuleView mRule;
    @BindView(R.id.rating_bar)
    SimpleRatingBar mRate;
    /**
     * Holds the last rating from the bar or from setData; it starts at 0, so getRate gives "0.0"
     * before any change.
     */
    private float rate;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.score_view, this);
        ButterKnife.bind(this);
        // The listeners are set after binding because mRule and mRate are only assigned by
        // ButterKnife.bind.
        mRule.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                Log.i("onValueChanged", "value:" + value);
                // The int cast drops any fraction, so 72.6 shows as 72.
                mScore.setText(Integer.toString((int)value));
            }
        });
        mRate.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                ScoreView.this.rate = rating;
            }
        });
    }

    public void setData(MyCollectionEntity.DataEntity.HomeworkTeacherContent teacherContent) {
        // A null entity hides the view and leaves both controls unchanged.
        if (teacherContent == null) {
            setVisibility(GONE);
            return;
        }

        if (!TextUtils.isEmpty(teacherContent.getScore())) {
            try {
                // Sets a range of 0 to 100 with the parsed score as the current value. A score
                // that is not a whole number, such as "85.5", fails to parse, and the ruler falls
                // back to 0.
                mRule.setValue(0f, 100f, Integer.parseInt(teacherContent.getScore()), 1f, 10);
            } catch (Exception e) {
                mRule.setValue(0f, 100f, 0, 1f, 10);
            }
        } else {
            mRule.setValue(0f, 100f, 0, 1f, 10);
        }

        if (!TextUtils.isEmpty(teacherContent.getStar())) {
            mRate.setRating(Float.parseFloat(teacherContent.getStar()));
            // rate is set here as well as on the bar, so getRate matches the loaded star value.
            rate = Float.parseFloat(teacherContent.getStar());
        }
        mRate.setIndicator(true);
        mRule.setDisable(true);
    }

    /**
     * Returns rate as text, so 3.5 becomes "3.5".
     */
    public String getRate() {
        return Float.toString(rate);
    }

    public String getScore() {
        return mScore.getText().toString();
    }

}
