/*
 * Lists collection entries, fetched by an injected presenter, in a pull-to-refresh RecyclerView.
 * initViews attaches this screen to the presenter, sets the title and builds the adapter over
 * dataSource. Every onResume and every pull-down asks the presenter for the list again. The
 * presenter answers through the MyCollectionView callbacks: getCollectionsCompleted swaps in the
 * new list and ends the refresh, and showErrorMsg shows a toast and ends the refresh as failed.
 * Tapping a row posts a StopMediaEvent on RxBus and may open HomeworkDetailActivity with that
 * row's id.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.presenter.impl.MyCollectionsPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity;
import com.elnora.dorrerex.mvp.ui.adapter.MyProductAdapter;
import com.elnora.dorrerex.mvp.view.MyCollectionView;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyCollectionsActivity extends BaseActivity implements MyCollectionView {
    /**
     * initViews and onResume call into this field, so injection through initInjector has to have
     * happened first.
     */
    @Inject
    MyCollectionsPresenterImpl mMyCollectionsPresenterImpl;
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    MyProductAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter and the row click handler share this list. A click reads
     * dataSource.get(position), so it must stay the same list the adapter shows.
     */
    ArrayList<MyCollectionEntity.DataEntity> dataSource = new ArrayList<>();


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        initTitle();
        // The view is attached before any request, so the presenter has somewhere to report
        // progress and results.
        mMyCollectionsPresenterImpl.attachView(this);
        mMyCollectionsPresenterImpl.beforeRequest();
        // mAdapter exists only after this call, and getCollectionsCompleted relies on it being
        // set.
        initRecycleView();
    }

    private void initTitle() {
        midText.setText(R.string.myProduct);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getCollectionsCompleted(MyCollectionEntity result) {
        if (result != null) {
            // dataSource is reassigned and the same reference is handed to the adapter, which
            // keeps the click handler's lookup by position lined up with the rows on screen. A
            // null result skips this step but still ends the refresh below.
            dataSource = result.getData();
            mAdapter.setData(dataSource);
        }
        // true marks the pull-down as successful; showErrorMsg passes false for the failed case.
        xRefreshView.stopRefresh(true);
    }

    @Override
    public void showProgress(int countShowed) {
        showLoadingDialog(R.string.msg_loading);
    }

    @Override
    public void hideProgress(int countShowed) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int errorCode, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
        xRefreshView.stopRefresh(false);
    }

    private void initRecycleView() {

        mAdapter = new MyProductAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The stop request goes out before another screen can open, the same event that
                // onDestroy sends.
                RxBus.getInstance().post(new StopMediaEvent());
                Intent intent = new Intent(MyCollectionsActivity.this, HomeworkDetailActivity.class);
                MyCollectionEntity.DataEntity dataEntity = dataSource.get(position);

                if (dataEntity.getType() == 2 || dataEntity.getType() == 4) {

                } else {
                    // The detail screen reads the entry's id under the key homework_id.
                    intent.putExtra("homework_id", dataEntity.getId());
                    startActivity(intent);
                }

            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // Every form of pull-up loading is switched off below, so only a pull-down reaches the
        // listener and triggers a fetch.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader mHeader = new XRefreshViewHeader(this);
        xRefreshView.setCustomHeaderView(mHeader);
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Each pull-down asks for the full list again. The answer arrives later in
                // getCollectionsCompleted or showErrorMsg, and both of them stop the refresh
                // header.
                mMyCollectionsPresenterImpl.getMyCollections();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads each time the screen returns to the foreground, including after the
        // detail screen closes.
        mMyCollectionsPresenterImpl.getMyCollections();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A stop request is broadcast on RxBus when the screen is destroyed, matching the one sent
        // before a row opens its detail screen.
        RxBus.getInstance().post(new StopMediaEvent());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collections;
    }


}
