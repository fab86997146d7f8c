/*
 * Shows one puzzle image and, when tapped, toggles a pulsing selection animation and reports the
 * item's position to a listener. Starting the selection builds a shrink animation and a grow
 * animation whose listeners start each other when they end. The image therefore keeps pulsing
 * until stopScaleAnimation nulls both animations and clears the running one. setUrl and
 * setPosition give the item its picture and the index it reports.
 */
package com.elnora.dorrerex.customerview.student;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

public class PuzzleItemView extends LinearLayout {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mImage;

    private boolean isSelected = false;
    private ScaleAnimation animation_in;
    private ScaleAnimation animation_out;
    private OnItemClickListener mListener;//index
    /**
     * When the shrink ends it starts the grow; the null check is what breaks the loop once
     * stopScaleAnimation has cleared the fields.
     */
    private Animation.AnimationListener listener_in = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation_out != null) {
                mImage.startAnimation(animation_out);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    private Animation.AnimationListener listener_out = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation_in != null) {
                mImage.startAnimation(animation_in);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Stays -1 until setPosition is called, and that value is what a tap reports before then.
     */
    private int position = -1;
    private String url;

    public PuzzleItemView(Context context) {
        this(context, null);
    }

    public PuzzleItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.puzzle_view, this);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.iv_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // A tap on a selected item deselects it, and the listener gets the position in
                // both cases.
                if(!isSelected){
                    startScaleAnimation();
                }else {
                    stopScaleAnimation();
                }
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
                break;
        }
    }

    public void setUrl(String url) {
        this.url = url;
        mImage.setImageURI(url);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void startScaleAnimation(){
        isSelected = true;
        // Each start builds new animations that scale about the view's centre (0.5 of its own
        // width and height) from 100% to 90% and back, 300 ms each, so one pulse takes 600 ms.
        animation_in = new ScaleAnimation(1, 0.9f, 1, 0.9f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation_out = new ScaleAnimation(0.9f, 1, 0.9f, 1,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation_in.setDuration(300);
        animation_out.setDuration(300);
        animation_in.setAnimationListener(listener_in);
        animation_out.setAnimationListener(listener_out);
        mImage.startAnimation(animation_in);
    }

    public void stopScaleAnimation(){
        isSelected = false;
        // Both are nulled before clearAnimation, so an end listener that fires finds nothing to
        // chain to.
        animation_out = null;
        animation_in = null;
        mImage.clearAnimation();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public int getPosition(){
        return  position;
    }

    public String getUrl(){
        return  url;
    }
}
