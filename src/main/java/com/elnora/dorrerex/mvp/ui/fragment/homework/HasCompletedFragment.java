/*
 * Shows a paged, pull-to-refresh list of finished homework and reports two red-point counts. The
 * first page loads once the view exists and the fragment is visible, from initViews or
 * setUserVisibleHint, whichever comes last; isFirstLoaded is cleared only in showProgress.
 * Pull-down, or a bus event of type 7, reloads from page 1, and load-more asks for the next page
 * only while hasMore is set. Results return through getStudentHomeworkCompleted, which replaces
 * the list on page 1 and appends on later pages, while showErrorMsg steps the page back on a
 * failed list request. Red-point results are posted on RxBus with their request code.
 */
package com.elnora.dorrerex.mvp.ui.fragment.homework;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewFooter;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.event.DisplayRefreshEvent;
import com.elnora.dorrerex.event.RedPointNumberEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.elnora.dorrerex.mvp.entity.HomeworkEntity;
import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.StudentHomeworkPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkToDoActivity;
import com.elnora.dorrerex.mvp.ui.adapter.HomeworkComplededAdapter;
import com.elnora.dorrerex.mvp.ui.fragment.base.BaseFragment;
import com.elnora.dorrerex.mvp.view.HomeworkDetailView;
import com.elnora.dorrerex.mvp.view.RedPointView;
import com.elnora.dorrerex.mvp.view.StudentHomeworkView;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class HasCompletedFragment extends BaseFragment implements StudentHomeworkView, HomeworkDetailView, RedPointView {
    /**
     * Shared with the adapter and read by the click listener at click time, so the item at a
     * position always comes from the current list.
     */
    private ArrayList<HomeworkEntity.DataEntity> dataSource = new ArrayList<>();
    private HomeworkComplededAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private Subscription mVideoSubscription;
    private int selectedIndex = -1;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;

    @Inject
    StudentHomeworkPresenterImpl mStudentHomeworkPresenterImpl;
    @Inject
    HomeworkDetailPresenterImpl mHomeworkDetailPresenterImpl;
    /**
     * The two red-point fields share one type, and each keeps its own request code: 42 for this
     * field and 43 for the other.
     */
    @Inject
    RedPointPresenterImpl mCampusPracticePointPresenterImpl;
    @Inject
    RedPointPresenterImpl mCampusPracticeFinishedPointPresenterImpl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_has_completed;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);

    }

    @Override
    public void initViews(View fragmentView) {
        initRecycleView();
        // Views are attached before any request below, so every callback finds this fragment.
        mCampusPracticePointPresenterImpl.attachView(this);
        mCampusPracticeFinishedPointPresenterImpl.attachView(this);
        mStudentHomeworkPresenterImpl.attachView(this);
        mHomeworkDetailPresenterImpl.attachView(this);
        // isLoaded is already true, because BaseFragment sets it before calling initViews;
        // isVisible is true only if setUserVisibleHint came first.
        if (isLoaded && isVisible && isFirstLoaded) {
            mStudentHomeworkPresenterImpl.beforeRequest();
            initPage();
            mStudentHomeworkPresenterImpl.getStudentHomework(0, page);
            // red point codes for campus practice and finished campus practice
            mCampusPracticePointPresenterImpl.getRedPoint(42);
            mCampusPracticeFinishedPointPresenterImpl.getRedPoint(43);
        }


        // Stored in the base field so that BaseFragment.onDestroy cancels it.
        mRefreshSubscription = RxBus.getInstance()
                .toObservable(DisplayRefreshEvent.class)
                .subscribe(new Action1<DisplayRefreshEvent>() {
                    @Override
                    public void call(DisplayRefreshEvent event) {
                        // Reloads page 1 without calling beforeRequest first, unlike the first
                        // load.
                        if (event.getEventType() == 7) {
                            initPage();
                            mStudentHomeworkPresenterImpl.getStudentHomework(0,page);
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the adapter and list, configures pull-down refresh and pull-up load-more, and routes
     * both gestures to the presenter.
     */
    private void initRecycleView() {
        mAdapter = new HomeworkComplededAdapter(dataSource,getActivity());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any position from the adapter must fall inside the current list.
                HomeworkEntity.DataEntity itemData = dataSource.get(position);
                // homework types 2 and 4 do not open the detail page
                if (itemData.getHomework_type() == 2
                        ||itemData.getHomework_type() == 4) {
                    return;
                }
                // The item is marked read locally and the whole list is redrawn before the detail
                // page opens with its id under "homework_id".
                itemData.setIs_read(1);
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent(getActivity(), HomeworkToDoActivity.class);
                intent.putExtra("homework_id",itemData.getId());
                startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        XRefreshViewHeader header = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(header); // add headerview
        // The load-more footer is set on the adapter, while the header is set on the refresh view.
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView,dx,dy);
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down refresh resets to page 1 and reloads only the red point for code 42,
                // not 43.
                initPage();
                mStudentHomeworkPresenterImpl.getStudentHomework(0,page);
                mCampusPracticePointPresenterImpl.getRedPoint(42);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Log.i("onLoadMore","hasMore:"+hasMore);
                // hasMore comes from the last response; when it is false, page stays unchanged and
                // no request is sent.
                if (hasMore) {
                    nextPage();
                    Log.i("onLoadMore","page:"+page);
                    mStudentHomeworkPresenterImpl.getStudentHomework(0,page);
                }
            }
        });
    }

    @Override
    public void getStudentHomeworkCompleted(HomeworkEntity entity) {
        // On a null response or null data, the list stays as it was and load-more is complete.
        if (entity == null || entity.getData() == null) {
            setHasMore(0);
        }
        else {
            // Page 1 replaces the list with the response's own list, and later pages append to it.
            // For example, 10 items, then 10 more, give 20 items; a third page with 0 items adds
            // nothing and closes load-more.
            if (page == 1) {
                dataSource = entity.getData();
            }
            else {
                dataSource.addAll(entity.getData());
            }
            // Any non-empty page keeps load-more open, even a short one, so loading ends only
            // after one more request returns no items.
            setHasMore(entity.getData().size());
            mAdapter.setCurrentTime(entity.getTime());
            mAdapter.setData(dataSource);
        }
        // Both branches report success to the refresh view; only showErrorMsg passes false.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void getHomeworkDetailCompleted(HomeworkDetailEntity entity) {

    }

    @Override
    public void showProgress(int progressType) {
        isFirstLoaded = false;
        // Progress type 20 shows the committing message, and any other type shows the loading
        // message.
        Integer resId = progressType == 20 ? R.string.msg_commiting : R.string.msg_loading;
        showLoadingDialog(resId);
    }

    @Override
    public void hideProgress(int progressType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int code,String msg) {
        ToastUtils.showShortSafe(msg);
        // A failed list page (7) is asked for again by the next load-more.
        if (code == 7 && page > 1) {
            // For example, if page 3 fails, page goes back to 2, and the next load-more asks for
            // page 3 again; page 1 is never lowered.
            page--;
        }
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same guard as in initViews; before the view is inflated isLoaded is false, so nothing
        // loads here.
        if (isLoaded && isVisible && isFirstLoaded) {
            mStudentHomeworkPresenterImpl.beforeRequest();
            initPage();
            mStudentHomeworkPresenterImpl.getStudentHomework(0,page);
            mCampusPracticePointPresenterImpl.getRedPoint(42);
            mCampusPracticeFinishedPointPresenterImpl.getRedPoint(43);
        }
    }

    /**
     * A count above 0 keeps load-more open; a count of 0 marks loading as complete.
     */
    private void setHasMore(int currentCount) {
        hasMore = currentCount > 0;
        xRefreshView.setLoadComplete(!hasMore);
    }

    @Override
    public void getRedPointCompleted(RedPointEntity entity, int code) {
        if (entity != null) {
            // Expects a non-null data object inside any non-null entity; the code is passed on so
            // listeners can tell requests 42 and 43 apart.
            RxBus.getInstance().post(new RedPointNumberEvent(entity.getData().getRed_point(),code));
        }
    }

}
