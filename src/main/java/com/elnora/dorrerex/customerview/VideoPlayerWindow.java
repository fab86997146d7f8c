/*
 * Shows a snapshot image of a video and, when tapped, opens VideoPlayerActivity to play it instead
 * of playing inline. setupVideoView stores the first URL, which onClick later passes as the url
 * extra; until then a tap only shows a toast. Its control methods share their names with
 * VideoPlayerRealWindow's but have empty bodies here.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class VideoPlayerWindow extends LinearLayout {

    @BindView(R.id.iv_avatar_video)
    SimpleDraweeView mAvatar;

    private String url;

    @OnClick({R.id.iv_avatar_video})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_avatar_video:
                // url stays null until setupVideoView receives a non-empty first entry, so earlier
                // taps only show the toast.
                if(TextUtils.isEmpty(url)) {
                    ToastUtils.showShortSafe(R.string.video_content_not_exist);
                    return;
                }
                Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);
                break;
        }
    }

    public VideoPlayerWindow(Context context) {
        this(context, null);
    }

    public VideoPlayerWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The first attribute of the VideoPlayerWindow styleable selects the out image layout when
        // true and the standard one otherwise.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoPlayerWindow, 0, 0);
        boolean isOutSide = typedArray.getBoolean(0, false);
        typedArray.recycle();
        if(isOutSide) {
            LayoutInflater.from(context).inflate(R.layout.video_player_window_out_image, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.video_player_window_image, this);
        }
        ButterKnife.bind(this);
    }

    /**
     * A null or empty list, or an empty first URL, returns early and keeps any earlier url and
     * image; isPlayNow is not used.
     */
    public void setupVideoView(ArrayList<String> urls, boolean isPlayNow) {
        String url = "";
        if(urls != null && urls.size() > 0) {
            url = urls.get(0);
        }
        if(TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        // show a video frame snapshot as the preview image
        mAvatar.setImageURI(url + "?x-oss-process=video/snapshot,t_5000,m_fast");
    }

    public void clear() {

    }

    public void start() {

    }

    public void pause() {

    }

    public void stop() {

    }

    public void resetUrl() {

    }
}
