/*
 * One row of a student ranking: rank badge, avatar, name and whole-number score. setData picks one
 * of two layouts by the zero-based index, so the top three rows show a front layout with their own
 * badge image and the rest share a back layout and badge.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public class StudentRankView extends LinearLayout {
    @BindView(R.id.rl_front)
    RelativeLayout mRlFront;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_front)
    ImageView mIvFront;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_score)
    TextView mScore;
    @BindView(R.id.tv_front)
    TextView mTvFront;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    public StudentRankView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_student_rank, this);
        ButterKnife.bind(this);
    }

    public void setData(HomeworkDetailEntity.DataEntity.Student student, int index) {
        // Both layouts are set on every call, so reusing the view for a different index never
        // leaves both visible.
        if (index < 3) {
            mRlFront.setVisibility(VISIBLE);
            mRlBack.setVisibility(GONE);
        } else {
            mRlFront.setVisibility(GONE);
            mRlBack.setVisibility(VISIBLE);
        }
        switch (index) {
            case 0:
                mIvFront.setImageResource(R.drawable.task_ranking_1);
                // The label is the one-based rank: index 0 shows "1".
                mTvFront.setText(index + 1 + "");
                break;
            case 1:
                mIvFront.setImageResource(R.drawable.task_ranking_2);
                mTvFront.setText(index + 1 + "");
                break;
            case 2:
                mIvFront.setImageResource(R.drawable.task_ranking_3);
                mTvFront.setText(index + 1 + "");
                break;
            // Index 3 onward all use task_ranking_4 with their own number, so index 7 shows "8".
            default:
                mIvBack.setImageResource(R.drawable.task_ranking_4);
                mTvBack.setText(index + 1 + "");
                break;
        }

        mAvatar.setImageURI(student.getAvatar());
        mName.setText(student.getName());
        // The int cast drops any fraction, so a score of 87.9 shows as "87".
        mScore.setText(((int) student.getScore()) + "");
    }
}
