/*
 * Shows a refreshable list of campus entries and lets the user toggle a like on each one. The
 * views are bound and the two presenters injected. initViews then sets up the title and list and
 * attaches the fragment to both presenters, which report back through the CampusView and
 * GoodCampusView callbacks. Data loads on pull-down refresh, or when the fragment is shown while
 * isFirstLoaded holds. The dataSource field is shared by the adapter, the like handler and both
 * completion callbacks.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.event.RedPointEvent;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.CampusEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.CampusPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.GoodCampusPresenterImpl;
import com.elnora.dorrerex.mvp.ui.adapter.CampusAdapter;
import com.elnora.dorrerex.mvp.ui.fragment.base.BaseFragment;
import com.elnora.dorrerex.mvp.view.CampusView;
import com.elnora.dorrerex.mvp.view.GoodCampusView;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RankingFragment extends BaseFragment implements CampusView,GoodCampusView {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Inject
    CampusPresenterImpl mCampusPresenterImpl;
    @Inject
    GoodCampusPresenterImpl mGoodCampusPresenterImpl;

    private CampusAdapter mAdapter;
    private List<CampusEntity.DataEntity> dataSource = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Holds the row of the last like click and stays -1 until the first click; goodCampusCompleted
     * ignores it unless it indexes the current dataSource.
     */
    private int selectionPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void initInjector() {
            // initViews dereferences both presenters, so this injection must run before it.
            mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        initTitle();
        initRecycleView();
        // Attaching after initRecycleView means mAdapter and xRefreshView already exist whenever a
        // presenter calls back.
        mCampusPresenterImpl.attachView(this);
        mGoodCampusPresenterImpl.attachView(this);
    }



    private void initTitle(){

        mBack.setVisibility(View.GONE);
        midText.setText(R.string.ranking);
    }

    private void initRecycleView() {
        mAdapter = new CampusAdapter(dataSource, getActivity());
        mAdapter.setOnLikeClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is stored before the request so goodCampusCompleted knows which row
                // to update; the row is read from the dataSource field, so it comes from the
                // latest list set by getCampusCompleted.
                selectionPosition = position;
                CampusEntity.DataEntity dataEntity =
                        dataSource.get(position);
                mGoodCampusPresenterImpl.beforeRequest();
                mGoodCampusPresenterImpl.GoodCampus(dataEntity.getCampuslist_id());
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Load-more is disabled and onLoadMore is empty, so pull-down refresh is the only fetch
        // this listener triggers.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        XRefreshViewHeader stickyHeaderView = new XRefreshViewHeader(getActivity());
        xRefreshView.setCustomHeaderView(stickyHeaderView);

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
                // Unlike onHiddenChanged, this path calls getCampus without calling beforeRequest
                // first.
                mCampusPresenterImpl.getCampus();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // isFirstLoaded is cleared in showProgress, so once a request has shown progress,
            // later show events do not reload.
            if(isFirstLoaded){
                mCampusPresenterImpl.beforeRequest();
                mCampusPresenterImpl.getCampus();
            }
        }
        if(hidden) {
            RxBus.getInstance().post(new StopMediaEvent());
        }
    }

    @Override
    public void getCampusCompleted(CampusEntity campusEntity) {
        if(campusEntity!=null){
            // The field is replaced rather than refilled, so later clicks and goodCampusCompleted
            // index the new list; on a null entity the old list stays.
            dataSource = campusEntity.getData();
            mAdapter.setData(dataSource);


        }
        // The refresh is stopped as successful and RedPointEvent is posted even when the entity is
        // null.
        xRefreshView.stopRefresh(true);
        RxBus.getInstance().post(new RedPointEvent(41));
    }

    @Override
    public void hideProgress(int action) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int action, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
        // Passing false ends the pull-down header in its failed state.
        xRefreshView.stopRefresh(false);
    }

    @Override
    public void showProgress(int action) {
        isFirstLoaded=false;
        // Action 18 shows the loading text, and any other action shows the committing text.
        showLoadingDialog(action == 18 ?
                R.string.msg_loading : R.string.msg_commiting);
    }

    @Override
    public void goodCampusCompleted(BaseEntity entity) {
        if (entity != null && selectionPosition >= 0
                && selectionPosition < dataSource.size()) {
            CampusEntity.DataEntity item = dataSource.get(selectionPosition);
            // Toggles the like locally instead of refetching. For example, is_good 0 with good 5
            // becomes is_good 1 with good 6, and any other is_good value becomes 0 with good one
            // lower.
            if (item.getIs_good() == 0) {
                item.setIs_good(1);
                item.setGood(item.getGood() + 1);
            }else{
                item.setIs_good(0);
                item.setGood(item.getGood() - 1);
            }
            mAdapter.notifyDataSetChanged();
        }

    }
}
