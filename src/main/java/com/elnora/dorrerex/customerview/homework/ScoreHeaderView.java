/*
 * Header shown while homework is marked. setData picks an icon and a type label from the entity's
 * type, prefixes the homework name with that label, and shows the entity's number as a
 * whole-number score. A tap on the container reports item 0 to the listener given through
 * setOnItemClickListener. getSystemScore reads back the score text that is shown.
 */
package com.elnora.dorrerex.customerview.homework;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;

/**
 * 作业批改时的头部视图
 */

public class ScoreHeaderView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView mIcon;
    @BindView(R.id.tv_homework_name)
    TextView mHomeworkName;
    @BindView(R.id.tv_student_name)
    TextView mStudentName;
    @BindView(R.id.tv_score)
    TextView mScore;
    @BindView(R.id.ll_score_area)
    LinearLayout mScoreArea;
    /**
     * Optional; onClick checks for null, so the header works without a listener.
     */
    private OnItemClickListener mListener;

    @OnClick({ R.id.ll_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_container:
                if(mListener != null) {
                    // The header always reports position 0.
                    mListener.onItemClick(0);
                }
                break;
        }
    }

    public ScoreHeaderView(Context context) {
        this(context, null);
    }

    public ScoreHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.score_header_view, this);
        ButterKnife.bind(this);
    }

    public void setData(HomeworkDetailEntity.DataEntity data) {
        // A null entity leaves every view as it was, including the score.
        if(data == null) {
            return;
        }

        // Types 0 to 4 each have their own icon and label. Type 6 reuses the icon and label of
        // type 3. Any other type leaves the icon and name unchanged, while the score below is
        // still set.
        switch (data.getType()) {
            case 0: // 点读
                mIcon.setImageResource(R.drawable.task_type_homework_0);
                // getText returns a CharSequence; joining it with a String turns it into plain
                // text, so any styling in the string resource is lost.
                mHomeworkName.setText(getContext().getResources().getText(R.string.diandu) + " " + data.getName());
                break;
            case 1: // 跟读
                mIcon.setImageResource(R.drawable.task_type_homework_1);
                mHomeworkName.setText(getContext().getResources().getText(R.string.gendu) + " " + data.getName());
                break;
            case 2: // 动画配音
                mIcon.setImageResource(R.drawable.task_type_homework_2);
                mHomeworkName.setText(getContext().getResources().getText(R.string.donghuapeiyin) + " " + data.getName());
                break;
            case 3: // 录制短片
                mIcon.setImageResource(R.drawable.task_type_homework_3);
                mHomeworkName.setText(getContext().getResources().getText(R.string.luzhiduanpian) + " " + data.getName());
                break;
            case 4: // 阶段测试
                mIcon.setImageResource(R.drawable.task_type_homework_4);
                mHomeworkName.setText(getContext().getResources().getText(R.string.jieduanxeshi) + " " + data.getName());
                break;
            case 6: // 录制短片
                mIcon.setImageResource(R.drawable.task_type_homework_3);
                mHomeworkName.setText(getContext().getResources().getText(R.string.luzhiduanpian) + " " + data.getName());
                break;
        }
        // The int cast drops any fraction, so 87.9 shows as 87.
        mScore.setText((int) data.getNumber() + "");
    }

    public String getSystemScore() {
        // Returns the text setData last put in mScore, or the layout's initial text if setData has
        // not run.
        return mScore.getText().toString();
    }

    public void setScoreAreaVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden area takes up no space.
        mScoreArea.setVisibility(visible?VISIBLE:GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
