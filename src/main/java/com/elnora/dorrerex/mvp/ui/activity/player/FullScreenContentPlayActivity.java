/*
 * Full-screen player screen: sets full screen on creation and again on every resume, then hands
 * the intent's "pages" list to a TextBookContentFullScreenView. The view is stopped on each pause
 * and cleared on destroy. Leaving with back plays a zoom exit animation.
 */
package com.elnora.dorrerex.mvp.ui.activity.player;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.TextBookContentFullScreenView;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen page player opened from TextBookContentView with the "pages" extra: play, pause,
 * seek and exit are the view's own. Playback stops when the screen is left.
 */
public class FullScreenContentPlayActivity extends BaseActivity {

    private TextBookContentFullScreenView mPlayerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen_content_play;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        setFullScreen();
        mPlayerView = (TextBookContentFullScreenView) findViewById(R.id.full_screen_player);
        // The extra is cast unchecked to an ArrayList of page data; a missing extra passes null to
        // setPages.
        mPlayerView.setPages((ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("pages"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayerView.stop();
    }

    @Override
    protected void onDestroy() {
        mPlayerView.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the zoom animation applies to the finish that back
        // starts.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
