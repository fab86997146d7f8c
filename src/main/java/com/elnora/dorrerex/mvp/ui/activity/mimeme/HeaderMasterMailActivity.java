/*
 * Shows a pull-to-refresh list of HeaderMasterEntity records fetched by an injected presenter,
 * with a back button and a right-hand add button. initViews sets up the title and the
 * RecyclerView/XRefreshView pair, then attaches the activity as the presenter's view and starts
 * the first request. The presenter answers through the HeaderMasterView callbacks, which swap the
 * adapter's data and end the refresh animation. Pulling down, or returning from AddHmActivity with
 * RESULT_OK, requests the list again. The dataSource list is shared with the adapter and is
 * replaced as a whole on each successful load.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.HeaderMasterEntity;
import com.elnora.dorrerex.mvp.presenter.impl.HeaderMasterPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.adapter.HeaderMasterRecycleViewAdatper;
import com.elnora.dorrerex.mvp.view.HeaderMasterView;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class HeaderMasterMailActivity extends BaseActivity implements HeaderMasterView {

    @BindView(R.id.back)
    ImageButton mBack;

    @BindView(R.id.midText)
    TextView midText;

    @BindView(R.id.ib_inner_right)
    ImageButton mRight;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    @Inject
    HeaderMasterPresenterImpl mHeaderMasterPresenterImpl;

    HeaderMasterRecycleViewAdatper mAdapter;

    /**
     * Starts empty so the adapter has a list before the first reply; getHeaderMasterCompleted
     * replaces this reference rather than filling it.
     */
    private ArrayList<HeaderMasterEntity.DataEntity> dataSource = new ArrayList<HeaderMasterEntity.DataEntity>();

    @OnClick({R.id.back, R.id.ib_inner_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ib_inner_right:
                // Request code 111 must match the check in onActivityResult, which reloads the
                // list only when AddHmActivity finishes with RESULT_OK.
                startActivityForResult(new Intent(this, AddHmActivity.class), 111);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_header_master_mail;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initTitle();
        initRecycleView();
        // Views and adapter are set up before attaching and requesting, because the completion and
        // error callbacks use mAdapter and xRefreshView; the presenter must already be injected by
        // initInjector, or this line throws a NullPointerException.
        mHeaderMasterPresenterImpl.attachView(this);
        mHeaderMasterPresenterImpl.beforeRequest();
        mHeaderMasterPresenterImpl.getHeaderMaster();
    }

    private void initTitle() {
        midText.setText(R.string.home_21);
        mRight.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.drawable.add);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 111 && resultCode == RESULT_OK) {
            mHeaderMasterPresenterImpl.getHeaderMaster();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecycleView() {
        mAdapter = new HeaderMasterRecycleViewAdatper(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // 设置刷新view
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Only pull-down refresh is used: pull-up loading and auto load are turned off, so
        // fetching by gesture goes through onRefresh alone.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));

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
        // 设置下拉刷新和上拉加载更多的监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reuses the same request as the first load; the refresh header stays
                // until getHeaderMasterCompleted or showErrorMsg calls stopRefresh.
                mHeaderMasterPresenterImpl.getHeaderMaster();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }

    @Override
    public void getHeaderMasterCompleted(HeaderMasterEntity entity) {
        // A null entity leaves the current list on screen, but stopRefresh(true) still runs below
        // so the header is released after any reply.
        if (entity != null) {
            // The new list becomes dataSource and is handed to the adapter, so the field and the
            // adapter refer to the same list.
            dataSource = entity.getData();
            mAdapter.setData(dataSource);
        }
        xRefreshView.stopRefresh(true);
    }

    @Override
    public void showProgress(int flag) {
        showLoadingDialog(R.string.msg_loading);
    }

    @Override
    public void hideProgress(int flag) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int flag, String error) {
        // Errors close the dialog, show the message as a short toast and end the refresh with
        // false, which covers both the first load and a pull-down.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(error);
        xRefreshView.stopRefresh(false);
    }
}
