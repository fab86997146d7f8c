/*
 * Shows a paged, pull-to-refresh list of the student's homework, loaded with type argument 1, and
 * lets the user open a row's detail screen or toggle its collect flag. initViews builds the list
 * and attaches this fragment to three presenters, which later call back into
 * getStudentHomeworkCompleted, collectCompleted, getRedPointCompleted and showErrorMsg. Loads
 * start on first visibility, on pull-down, on load-more, or when a DisplayRefreshEvent of type 7
 * arrives. The paging state page and hasMore is shared by all these paths: page 1 replaces the
 * list and later pages append to it.
 */
package com.elnora.dorrerex.mvp.ui.fragment.homework;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewFooter;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.event.DisplayRefreshEvent;
import com.elnora.dorrerex.event.RedPointNumberEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.HomeworkEntity;
import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.CollectPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.StudentHomeworkPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity;
import com.elnora.dorrerex.mvp.ui.adapter.HomeworkNotComplededAdapter;
import com.elnora.dorrerex.mvp.ui.fragment.base.BaseFragment;
import com.elnora.dorrerex.mvp.view.CollectView;
import com.elnora.dorrerex.mvp.view.RedPointView;
import com.elnora.dorrerex.mvp.view.StudentHomeworkView;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class NotCompletedFragment extends BaseFragment implements StudentHomeworkView, CollectView, RedPointView {

    /**
     * 存放数据源
     */
    private ArrayList<HomeworkEntity.DataEntity> dataSource = new ArrayList<>();

    /**
     * 创建RecycleView的适配器
     */
    private HomeworkNotComplededAdapter mAdapter;

    /**
     * 创建RecycleView的LayoutManager
     */
    private LinearLayoutManager layoutManager;
    /**
     * Row of the last collect tap, set after the request is sent; collectCompleted flips the flag
     * on this row when the reply arrives.
     */
    private int selectPosition = 0;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;

    /**
     * These three presenters are filled by mFragmentComponent.inject in initInjector, and
     * initViews uses them straight away.
     */
    @Inject
    StudentHomeworkPresenterImpl mStudentHomeworkPresenterImpl;
    @Inject
    CollectPresenterImpl mCollectPresenterImpl;
    @Inject
    RedPointPresenterImpl mCampusPracticePointPresenterImpl;

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_completed;
    }

    @Override
    public void initViews(View view) {
        // The adapter and refresh view must exist before any request is made, because every
        // presenter callback touches them.
        initRecycleView();
        mStudentHomeworkPresenterImpl.attachView(this);
        mCollectPresenterImpl.attachView(this);
        mCampusPracticePointPresenterImpl.attachView(this);

        // Only the first visible load goes through this gate: showProgress clears isFirstLoaded,
        // so once a progress dialog has shown, later visibility changes do not reload.
        if(isLoaded && isVisible && isFirstLoaded){
            mStudentHomeworkPresenterImpl.beforeRequest();
            initPage();
            mStudentHomeworkPresenterImpl.getStudentHomework(1, page);
            mCampusPracticePointPresenterImpl.getRedPoint(43);
        }

        // A type-7 event reloads the first page without beforeRequest and without a red-point
        // request.
        mRefreshSubscription = RxBus.getInstance().toObservable(DisplayRefreshEvent.class)
                .subscribe(new Action1<DisplayRefreshEvent>() {
                    @Override
                    public void call(DisplayRefreshEvent displayRefreshEvent) {
                        if(displayRefreshEvent.getEventType()==7){
                            initPage();
                            mStudentHomeworkPresenterImpl.getStudentHomework(1, page);
                        }
                    }
                });
    }

    /**
     * 初始化RecycleView、Adapter、LayoutManager
     */
    private void initRecycleView() {
        mAdapter = new HomeworkNotComplededAdapter(dataSource, getActivity());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
                HomeworkEntity.DataEntity data = dataSource.get(position);
                // Rows with homework_type 2 or 4 ignore taps. Other rows are marked read locally,
                // redrawn, and open the detail screen with their id.
                if(data.getHomework_type()==2||data.getHomework_type()==4){
                }else{
                    data.setIs_read(1);
                    mAdapter.notifyDataSetChanged();
                    intent.putExtra("homework_id", data.getId());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnCollectClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mCollectPresenterImpl.beforeRequest();
                // The request carries the opposite of the current flag: collect 1 sends type 0 and
                // any other value sends type 1. The row itself changes only in collectCompleted.
                int collect = dataSource.get(position).getCollect();
                int id = dataSource.get(position).getId();
                int type = 1;
                if(collect==1){
                    type = 0;
                }
                mCollectPresenterImpl.collect(id, type);
                selectPosition = position;
            }
        });


        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // 初始化RefreshView
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(getActivity()));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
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

        // Pull-down resets paging through initPage and refreshes both the list and the red point.
        // Load-more advances the page only while the last reply had items.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                mStudentHomeworkPresenterImpl.getStudentHomework(1, page);
                mCampusPracticePointPresenterImpl.getRedPoint(43);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    mStudentHomeworkPresenterImpl.getStudentHomework(1, page);
                }
            }
        });

    }

    /**
     * 作业列表完成
     * @param studentHomeworkEntity
     */
    @Override
    public void getStudentHomeworkCompleted(HomeworkEntity studentHomeworkEntity) {
        // For example, if page 1 returns 10 items, dataSource becomes that returned list; if page
        // 2 then returns 5, the list grows to 15. A null entity or null data keeps the list and
        // stops further load-more.
        if(studentHomeworkEntity!=null&&studentHomeworkEntity.getData()!=null){
            if(page==1){
                dataSource = studentHomeworkEntity.getData();
            }else{
                dataSource.addAll(studentHomeworkEntity.getData());
            }
            setHasMore(studentHomeworkEntity.getData().size());
            // The adapter is given the list again because page 1 swaps dataSource for a new
            // reference, and the click handlers read dataSource by position.
            mAdapter.setData(dataSource);
        }else{
            setHasMore(0);
        }
        // Both indicators are stopped whichever one started the request.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void showProgress(int requestCode) {
        isFirstLoaded = false;
        showLoadingDialog(R.string.msg_loading);
    }

    @Override
    public void hideProgress(int requestCode) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int requestCode, String errorMsg) {
        ToastUtils.showShortSafe(errorMsg);
        // A failed list page (7) is asked for again by the next load-more.
        if (requestCode == 7 && page > 1) {
            page--;
        }
        // Passing false tells the header that the refresh failed.
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
    }

    /**
     * 在fragment显示/隐藏时被调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is the same first-load gate as in initViews, checked again whenever visibility
        // changes.
        if(isLoaded && isVisible && isFirstLoaded){
            //加载数据
            mStudentHomeworkPresenterImpl.beforeRequest();
            initPage();
            mStudentHomeworkPresenterImpl.getStudentHomework(1, page);
            mCampusPracticePointPresenterImpl.getRedPoint(43);
        }
    }

    @Override
    public void collectCompleted(BaseEntity baseEntity) {
        // A null reply leaves the flag as it was. The size check covers a reload that shortened
        // the list between the tap and the reply; for example, selectPosition 12 after a reload to
        // 10 rows changes nothing.
        if(baseEntity!=null){
            if(selectPosition< dataSource.size()){
                HomeworkEntity.DataEntity homework = dataSource.get(selectPosition);
                int collect = homework.getCollect();
                homework.setCollect(collect==1?0:1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any non-empty page keeps load-more enabled, even a short one, so only an empty page (size 0)
     * marks loading complete.
     */
    private void setHasMore(int size) {
        hasMore = size > 0;
        xRefreshView.setLoadComplete(!hasMore);

    }

    @Override
    public void getRedPointCompleted(RedPointEntity redPointEntity, int type) {
        if(redPointEntity!=null){
            // The red-point count is posted together with the type given by the presenter, for
            // other screens listening on RxBus.
            RxBus.getInstance().post(new RedPointNumberEvent(redPointEntity.getData().getRed_point(), type));
        }
    }
}
