/*
 * Finds its views by id, sets up the list and pull-down refresh, then attaches itself to the
 * injected presenter and asks it for remarks. The presenter answers through the MyRemarkView
 * callbacks. Progress shows or hides the shared loading dialog, completion swaps in the new list,
 * and an error shows a toast. Both completion and error end any refresh in progress.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.mvp.entity.MyRemarkEntity;
import com.elnora.dorrerex.mvp.presenter.impl.MyRemarkPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.adapter.MyRemarkRecycleViewAdatper;
import com.elnora.dorrerex.mvp.view.MyRemarkView;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 老师评语: the teacher's remarks on the student, with pull-down refresh.
 */
public class RemarkActivity extends BaseActivity implements MyRemarkView {

    ImageButton mBack;
    TextView midText;
    XRefreshView xRefreshView;
    RecyclerView recyclerView;

    /**
     * Injected in initInjector, which the base class calls before initViews, so it is ready there.
     */
    @Inject
    MyRemarkPresenterImpl mMyRemarkPresenterImpl;

    MyRemarkRecycleViewAdatper mAdapter;

    private ArrayList<MyRemarkEntity.DataEntity> dataSource = new ArrayList<MyRemarkEntity.DataEntity>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mBack = (ImageButton) findViewById(R.id.back);
        midText = (TextView) findViewById(R.id.midText);
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_homework);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        midText.setText(R.string.home_12);
        initRecycleView();
        // attachView must come before the requests so the callbacks have a view. beforeRequest is
        // called only before the first load, not on pull-down refresh.
        mMyRemarkPresenterImpl.attachView(this);
        mMyRemarkPresenterImpl.beforeRequest();
        mMyRemarkPresenterImpl.getMyRemark();
    }

    private void initRecycleView() {
        mAdapter = new MyRemarkRecycleViewAdatper(dataSource, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Only pull-down refresh is active; pull-up loading and auto-load are both turned off.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh repeats the same request, and its result comes back through
                // getMyRemarkCompleted.
                mMyRemarkPresenterImpl.getMyRemark();
            }
        });
    }

    @Override
    public void getMyRemarkCompleted(MyRemarkEntity remarkEntities) {
        // A null entity keeps the current list but still ends the refresh.
        if (remarkEntities != null) {
            dataSource = remarkEntities.getData();
            // The field and the adapter both end up holding the new list object.
            mAdapter.setData(dataSource);
        }
        xRefreshView.stopRefresh(true);
    }

    @Override
    public void showProgress(int type) {
        // type is ignored, so every request shows the same loading text.
        showLoadingDialog(R.string.msg_loading);
    }

    @Override
    public void hideProgress(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int type, String msg) {
        // The dialog is closed on error too, because hideProgress may not follow, and the refresh
        // ends as failed.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
        xRefreshView.stopRefresh(false);
    }
}
