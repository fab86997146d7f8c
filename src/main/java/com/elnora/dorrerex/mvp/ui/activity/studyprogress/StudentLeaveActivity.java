/*
 * Lists the leave requests for the user stored under user_info, page by page, inside a
 * pull-to-refresh container. initViews reads the user id, attaches the injected presenter,
 * requests the first page and then sets up the list and the container. Pulling down restarts from
 * the first page, and load-more asks for the next page while hasMore holds. Results arrive in
 * getStudentLeaveCompleted, which replaces or extends dataSource, sets hasMore from the page size
 * and ends both refresh states; showErrorMsg steps the page back and ends them too. page, hasMore,
 * initPage and nextPage are inherited.
 */
package com.elnora.dorrerex.mvp.ui.activity.studyprogress;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewFooter;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.mvp.entity.StudentLeaveEntity;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.presenter.impl.StudentLeavePresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.adapter.StudentLeaveAdapter;
import com.elnora.dorrerex.mvp.view.StudentLeaveView;
import com.elnora.dorrerex.utils.PreferenceUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的请假申请页面
 */
public class StudentLeaveActivity extends BaseActivity implements StudentLeaveView {

    @Inject
    StudentLeavePresenterImpl mStudentLeavePresenterImpl;
    @BindView(R.id.midText)
    TextView mTitle;//顶部导航条显示标题
    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Built in initRecycleView over dataSource and given the list again after each load, because
     * page 1 swaps dataSource for a new list.
     */
    StudentLeaveAdapter mAdapter;

    /**
     * Stays -1 when no user_info object is stored, and the request is still sent with that value.
     */
    private int id = -1;
    private ArrayList<StudentLeaveEntity.DataEntity> dataSource = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        UserInfoEntity.DataEntity user = PreferenceUtils.getPrefObject(this, "user_info", UserInfoEntity.DataEntity.class);
        if (user != null) {
            id = user.getId();
        }
        mTitle.setText(R.string.qingjia);
        mStudentLeavePresenterImpl.attachView(this);
        mStudentLeavePresenterImpl.beforeRequest();
        initPage();
        mStudentLeavePresenterImpl.getStudentLeave(id, page);
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new StudentLeaveAdapter(dataSource, this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // 设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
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
            public void onRefresh(boolean isPullDownRefresh) {
                initPage();
                mStudentLeavePresenterImpl.getStudentLeave(id, page);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Log.i("onLoadMore", "hasMore:" + hasMore);
                // With hasMore false no request is made, so after an empty page further pull-ups
                // do nothing until a pull-down refresh succeeds.
                if (hasMore) {
                    nextPage();
                    mStudentLeavePresenterImpl.getStudentLeave(id, page);
                }
            }
        });
    }

    @Override
    public void showProgress(int requestCode) {
        showLoadingDialog(R.string.msg_loading);
    }

    @Override
    public void hideProgress(int requestCode) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int requestCode, String message) {
        // Steps page back by one only when it is above 1, so page never drops below 1. Both
        // refresh states are then ended, with the pull-down marked as failed.
        if (page > 1) {
            page--;
        }
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_leave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * An empty page ends paging. For example, 10 entries set hasMore true and
     * setLoadComplete(false), while 0 entries set hasMore false and tell xRefreshView that loading
     * is complete.
     */
    private void setHasMore(int size) {
        hasMore = size > 0;
        xRefreshView.setLoadComplete(!hasMore);
    }


    @Override
    public void getStudentLeaveCompleted(StudentLeaveEntity homeworkEntity) {
        if (homeworkEntity != null && homeworkEntity.getData() != null) {
            // On page 1, dataSource is replaced by the entity's own list, which later pages then
            // append to, so a refresh drops the entries shown earlier.
            if (page == 1) {
                dataSource = homeworkEntity.getData();
            } else {
                dataSource.addAll(homeworkEntity.getData());
            }
            setHasMore(homeworkEntity.getData().size());
            mAdapter.setData(dataSource);
        } else {
            // A null entity or null data counts as an empty page and stops further loading.
            setHasMore(0);
        }
        // Both states are stopped whichever request finished, since this one callback serves both
        // refresh and load-more.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }
}
