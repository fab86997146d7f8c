/*
 * A loading screen that only inflates the score_loading layout into itself; it declares no bound
 * fields or click handlers.
 */
package com.elnora.dorrerex.customerview.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elnora.dorrerex.R;

/**
 *
 * 加载中界面
 */
public class ScoreLoading extends LinearLayout {

    public ScoreLoading(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.score_loading, this);
        ButterKnife.bind(this);
    }
}
