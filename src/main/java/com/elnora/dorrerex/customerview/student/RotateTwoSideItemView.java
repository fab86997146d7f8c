/*
 * A two-sided card whose clicks, on either face, only report its position to the listener;
 * flipping is left to the caller through open, close or toggle. Both faces get their images from
 * setData or setLocalData, which also create the FrontAndBackView helper, so one of these must run
 * before any flip. Unlike RotateItemView, isFront is updated as soon as a flip starts.
 */
package com.elnora.dorrerex.customerview.student;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnVoiceListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.utils.TimerUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 翻转图
 */
public class RotateTwoSideItemView extends LinearLayout {
    @BindView(R.id.iv_back)
    SimpleDraweeView mBack;
    @BindView(R.id.iv_front)
    SimpleDraweeView mFront;
    private FrontAndBackView mfaceAndBackView;
    private OnItemClickListener mListener;
    private int position = -1;
    private OnVoiceListener mVoiceListener;

    public RotateTwoSideItemView(Context context) {
        this(context, null);
    }

    public RotateTwoSideItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rotate_item, this);
        // No helper is built here, so mfaceAndBackView stays null until setData or setLocalData
        // runs.
        ButterKnife.bind(this);
    }

    private boolean isRotating = false;

    @OnClick({R.id.iv_front, R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_front) {
            if (!isRotating && isClickable) {
                // Reports -1 if setOnClickListener(int, listener) was never called, since position
                // starts at -1.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        }
    }

    /**
     * 关闭图片，翻回正面
     */
    public void close() {
        if (!isFront) {
            // open and close both pass idSend false, so neither one leads to the delayed
            // onItemClick.
            toggle(true, false);
        }
    }

    /**
     * 打开图片，翻到背面
     */
    public void open() {
        if (isFront) {
            toggle(false, false);
        }
    }

    private boolean isFront = true;

    /**
     * 开始翻转动画
     *
     * @param front
     */
    private void toggle(final boolean front, final boolean idSend ) {
        mfaceAndBackView.toggle();
        isRotating = true;
        // Set before the delay, so open or close called during a flip sees the face being turned
        // to.
        isFront = front;
        TimerUtils.delay(1000L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                isRotating = false;
                if (mListener != null && idSend) {
                    mListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * 不需要发送
     */
    public void toggle() {
        // Flips without setting isRotating. The recorded face follows this flip.
        mfaceAndBackView.toggle();
        isFront = !isFront;
    }

    public void setOnClickListener(int position, OnItemClickListener mListener) {
        this.position = position;
        this.mListener = mListener;
    }

    public void setOnVoiceListener(OnVoiceListener voiceListener) {
        this.mVoiceListener = voiceListener;
    }

    public void setData(String frontUrl, String backUrl) {
        mFront.setImageURI(frontUrl);
        mBack.setImageURI(backUrl);
        // A new helper is built around the freshly loaded faces on each call, replacing any
        // earlier helper.
        mfaceAndBackView = new FrontAndBackView(getContext(), mFront, mBack);

    }

    public void setLocalData() {
        // Both faces get the same local drawable, so the two sides look alike.
        String uri = "res://" + getContext().getPackageName() + "/" + R.drawable.pintu_master_face;
        mFront.setImageURI(Uri.parse(uri));
        mBack.setImageURI(Uri.parse(uri));
        mfaceAndBackView = new FrontAndBackView(getContext(), mFront, mBack);
    }

    private boolean isClickable = true;

    /**
     * Only onClick checks this flag; open, close and toggle still flip.
     */
    public void setClickAble(boolean clickAble) {
        this.isClickable = clickAble;
    }
}
