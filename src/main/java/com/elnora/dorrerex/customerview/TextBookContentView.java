/*
 * Inline preview of a textbook's pages. It flattens grouped page data into one list, attaches
 * audio to pages by position, shows the first page image, and opens the full-screen player when
 * tapped. Through RxBus it takes part in a stop-all protocol: before opening full screen it posts
 * StopMediaEvent, and any event it did not post itself stops its own player. The subscription
 * lasts only from attach to detach, so events posted while the view is detached are not seen.
 */
package com.elnora.dorrerex.customerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.ui.activity.player.FullScreenContentPlayActivity;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.TextBookContentPlayerUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class TextBookContentView extends LinearLayout {

    @BindView(R.id.content)
    SimpleDraweeView mContent;

    ArrayList<MyCollectionEntity.DataEntity.PageData.Data> mPages;

    private TextBookContentPlayerUtil mPlayer;

    /**
     * Nothing happens until setData has created a player. isSelfSend is set before posting, so
     * this view's own subscriber skips the event while other players stop. The full page list goes
     * to the full-screen activity as the pages extra, and the context must be an Activity for the
     * start and transition calls.
     */
    @OnClick({R.id.content})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.content:
                if(mPlayer != null) {
                    isSelfSend = true;
                    RxBus.getInstance().post(new StopMediaEvent());
                    Intent intent = new Intent(getContext(), FullScreenContentPlayActivity.class);
                    intent.putExtra("pages", mPages);
                    ((Activity) getContext()).startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                }
                break;
        }
    }

    // set while this view itself posts a StopMediaEvent, so it does not stop its own playback
    private boolean isSelfSend;

    private Action1<StopMediaEvent> mStopAction;

    private Subscription mStopSubscription;

    public TextBookContentView(Context context) {
        this(context, null);
    }

    public TextBookContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the first attribute of the TextBookContentView styleable. When it is true the
        // out layout is inflated, and the default of false picks the standard one; the array is
        // recycled once the boolean is read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextBookContentView, 0, 0);
        boolean isOutSide = typedArray.getBoolean(0, false);
        typedArray.recycle();
        if(isOutSide) {
            LayoutInflater.from(context).inflate(R.layout.text_book_content_out, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.text_book_content, this);
        }
        ButterKnife.bind(this);

        // Every instance subscribes while attached to a window. A StopMediaEvent
        // posted by any other sender stops this view's playback.
        mStopAction = new Action1<StopMediaEvent>() {
            @Override
            public void call(StopMediaEvent stopMediaEvent) {
                // The flag is reset after every event, so a self post suppresses only the next
                // event delivered here.
                if(!isSelfSend) {
                    stop();
                }
                isSelfSend = false;
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new subscription is made on each attach, reusing the action built in the constructor.
        mStopSubscription = RxBus.getInstance().toObservable(StopMediaEvent.class).subscribe(mStopAction);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach keeps a detached view from reacting to stop events; reattaching
        // subscribes again.
        RxBus.cancelSubscription(mStopSubscription);
        super.onDetachedFromWindow();
    }

    /**
     * Null or empty input returns early and keeps any earlier pages and player. Pages are joined
     * group by group in order, and audio i goes to page i. With pages A, B and C and two audios, A
     * and B get audio and C is left unchanged; extra audios beyond the page count are ignored.
     */
    public void setData(ArrayList<MyCollectionEntity.DataEntity.PageData> dataEntity, ArrayList<String> audios) {
        if(dataEntity == null || dataEntity.size() == 0) {
            return;
        }
        mPages = new ArrayList<>();
        for(int i=0; i<dataEntity.size(); i++) {
            ArrayList<MyCollectionEntity.DataEntity.PageData.Data> list = dataEntity.get(i).getData();
            for(int j=0; j<list.size(); j++) {
                mPages.add(list.get(j));
            }
        }
        if(audios != null && audios.size() > 0) {
            for(int i=0; i<mPages.size(); i++) {
                MyCollectionEntity.DataEntity.PageData.Data d = mPages.get(i);
                if(i < audios.size()) {
                    d.setAudio(audios.get(i));
                }
            }
        }
        // The player is replaced on each call, built over the flattened list.
        mPlayer = TextBookContentPlayerUtil.getInstance(mContent, mPages);
        if(mPages != null && mPages.size() > 0) {
            mContent.setImageURI(mPages.get(0).getImage() + "?x-oss-process=style/student_page_read");
        }
    }

    public void stop() {
        if(mPlayer != null) {
            mPlayer.stopPlay();
        }
    }

    /**
     * After clearing the player, the first page image is shown again so the preview returns to its
     * start; stop does not reset the image here.
     */
    public void clear() {
        if(mPlayer != null) {
            mPlayer.clear();
        }
        if(mPages != null && mPages.size() > 0) {
            mContent.setImageURI(mPages.get(0).getImage() + "?x-oss-process=style/student_page_read");
        }
    }

}
