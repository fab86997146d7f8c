/*
 * A flippable card. The front face always shows the game_card_front drawable, the back shows an
 * image given to setBackImage, and FrontAndBackView is asked to flip between them. A click on the
 * front flips the card and, once the 1000 ms TimerUtils delay ends, reports this card's position
 * to the listener; open and close flip without reporting. isRotating blocks further clicks until
 * that delay ends.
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
public class RotateItemView extends LinearLayout {
    @BindView(R.id.iv_back)
    SimpleDraweeView mBack;
    @BindView(R.id.iv_front)
    SimpleDraweeView mFront;
    private FrontAndBackView mfaceAndBackView;

    public RotateItemView(Context context) {
        this(context, null);
    }

    public RotateItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rotate_item, this);
        ButterKnife.bind(this);
        // init must follow bind, because it uses mFront and mBack.
        init();
    }

    private boolean isRotating = false;

    @OnClick(R.id.iv_front)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_front) {
            // Clicks are ignored during a flip and after isClickAble(false).
            if (!isRotating && isClickable) {
                if (mVoiceListener != null) {
                    mVoiceListener.onVoice(1);
                }
                // Passing false records the back as showing once the flip ends, and true makes the
                // listener fire at that moment.
                toggle(false, true);
            }
        }
    }

    /**
     * 关闭图片，翻回正面
     */
    public void close() {
        if (!isFront) {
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

    /**
     * Changes only when a flip's delay ends, so during a flip it still names the face shown before
     * the flip began.
     */
    private boolean isFront = true;

    /**
     * 开始翻转动画
     *
     * @param front
     */
    private void toggle(final boolean front, final boolean idSend) {
        mfaceAndBackView.toggle();
        isRotating = true;
        TimerUtils.delay(1000L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                isRotating = false;
                isFront = front;
                if (mListener != null && idSend) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    private OnItemClickListener mListener;
    private int position;

    /**
     * This is an overload taking a position, not View.setOnClickListener. Until it is called,
     * mListener is null and position is 0, so flips report nothing.
     */
    public void setOnClickListener(int position, OnItemClickListener mListener) {
        this.position = position;
        this.mListener = mListener;
    }

    private OnVoiceListener mVoiceListener;

    public void setOnVoiceListener(OnVoiceListener voiceListener) {
        this.mVoiceListener = voiceListener;
    }


    private void init() {
        // The front face shows the app's card front resource.
        String uri = "res://" + getContext().getPackageName() + "/" + R.drawable.game_card_front;
        mFront.setImageURI(Uri.parse(uri));
        mfaceAndBackView = new FrontAndBackView(getContext(), mFront, mBack);
    }

    public void setBackImage(String snapImage) {
        mBack.setImageURI(snapImage);
    }

    private boolean isClickable = true;

    /**
     * Only onClick checks this flag; open and close still flip.
     */
    public void isClickAble(boolean clickAble) {
        this.isClickable = clickAble;
    }
}
