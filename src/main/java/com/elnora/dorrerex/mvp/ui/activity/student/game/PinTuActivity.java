/*
 * Shows a puzzle built from the item list passed under the intent extra "data": initViews reads
 * the list and hands it to the bound PuzzleView, and onDestroy calls clear on that view.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.animation.AnimatedRectActivity;
import com.elnora.dorrerex.customerview.student.PuzzleView;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;

import java.util.ArrayList;

public class PinTuActivity extends AnimatedRectActivity {


    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.puzzle) PuzzleView mPuzzle;


    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();

    @Override public int getLayoutId() {
        return R.layout.activity_pin_tu;
    }

    @Override public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({ R.id.iv_back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back finishes the screen directly, whereas the two card games go through
                // onBackPressed.
                finish();
                break;
            default:
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void initViews() {
        setFullScreen();
        initTitle();
        initData();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check skips clear when the view field is not set.
        if (mPuzzle != null) mPuzzle.clear();
    }

    @Override protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    private void initData() {
        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("data");
        // The list goes to the puzzle as received, with no size check here, unlike the two card
        // games.
        mPuzzle.setDatas(dataSource);
    }

    private void initTitle() {

    }
}
