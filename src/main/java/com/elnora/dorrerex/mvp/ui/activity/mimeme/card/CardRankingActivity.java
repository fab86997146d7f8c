/*
 * Shows a card ranking screen, with the top three entries in a header above a refreshable list of
 * the rest. initViews sets the title, builds the RecyclerView and XRefreshView, attaches the
 * activity to the presenter and requests the ranking; a pull-down refresh repeats the request.
 * initInjector must have run before initViews, because initViews calls the injected presenter. The
 * presenter answers through the CardRankingView callbacks: getCardRankingCompleted fills the
 * header from the full list and then trims that list down to the rows below it, while showErrorMsg
 * shows a toast and ends the refresh as failed.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme.card;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.CardRankingEntity;
import com.elnora.dorrerex.mvp.presenter.impl.CardRankingPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.adapter.CardRankAdapter;
import com.elnora.dorrerex.mvp.view.CardRankingView;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import javax.inject.Inject;

public class  CardRankingActivity extends BaseActivity implements CardRankingView {


    @BindView(R.id.midText)
    TextView midText;

    @Inject
    CardRankingPresenterImpl mCardRankingPresenterImpl;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Replaced, not appended to, on each response; during getCardRankingCompleted it first holds
     * the full ranking for addHeader, then only the rows after the top three.
     */
    private ArrayList<CardRankingEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * The header and every view below it are looked up once, on the first response, and reused on
     * later refreshes.
     */
    private View header;
    private CardRankAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private LinearLayout firstContainer;
    private LinearLayout secondContainer;
    private LinearLayout thirdContainer;
    private SimpleDraweeView mHeader1;
    private TextView mName1;
    private TextView mClass1;
    private TextView mDay1;
    private SimpleDraweeView mHeader2;
    private TextView mName2;
    private TextView mClass2;
    private TextView mDay2;
    private SimpleDraweeView mHeader3;
    private TextView mName3;
    private TextView mClass3;
    private TextView mDay3;

    @OnClick({R.id.back})
    public void onClick(View v){
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_ranking;
    }

    @Override
    public void initInjector() {
        // Fills mCardRankingPresenterImpl, which initViews uses right away.
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initTitle();
        initRecycleView();
        // The view is attached before beforeRequest and getCardRanking, so the callbacks those
        // calls produce have a target.
        mCardRankingPresenterImpl.attachView(this);
        mCardRankingPresenterImpl.beforeRequest();
        mCardRankingPresenterImpl.getCardRanking();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initTitle() {
        midText.setText(R.string.card_ranking);
    }

    @Override
    public void getCardRankingCompleted(CardRankingEntity cardRanking) {
        // A null response leaves the header, the list and the refresh state as they were.
        if (cardRanking != null) {
            // data may be null; it is replaced with an empty list so addHeader can iterate it.
            dataSource = cardRanking.getData();
            if (dataSource == null) {
                dataSource = new ArrayList<>();
            }
            // addHeader must read the full list before the first three entries are removed below.
            addHeader();
            // The first three entries are shown in the header, the rest in the list
            if (dataSource != null && dataSource.size() > 3) {
                // Removing index 0 three times drops the top three; with 5 entries, the original
                // entries at 3 and 4 become indices 0 and 1.
                for (int i = 0; i < 3; i++) {
                    dataSource.remove(0);
                }
            } else {
                // Three or fewer entries all fit in the header, so the list below it gets a new
                // empty list.
                dataSource = new ArrayList<>();
            }
            mAdapter.setData(dataSource);
            // true ends the pull-down as a successful refresh.
            xRefreshView.stopRefresh(true);
        }
    }

    @Override
    public void showProgress(int type) {
        // The type argument is not used; every request shows the same loading dialog.
        showLoadingDialog(R.string.msg_loading);

    }

    @Override
    public void hideProgress(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int code, String message) {
        ToastUtils.showShortSafe(message);
        // false ends the pull-down animation as a failed refresh.
        xRefreshView.stopRefresh(false);
    }


    private void addHeader() {
        if (header == null) {
            // Inflated without a parent; the adapter receives it through setHeaderView at the end
            // of this method.
            header = LayoutInflater.from(this).inflate(R.layout.header_card_rank, null, false);
            firstContainer = (LinearLayout) header.findViewById(R.id.ll_first);
            mHeader1 = (SimpleDraweeView) header.findViewById(R.id.iv_avatar1);
            mName1 = (TextView) header.findViewById(R.id.tv_name1);
            mClass1 = (TextView) header.findViewById(R.id.tv_class1);
            mDay1 = (TextView) header.findViewById(R.id.tv_day1);
            secondContainer = (LinearLayout) header.findViewById(R.id.ll_second);
            mHeader2 = (SimpleDraweeView) header.findViewById(R.id.iv_avatar2);
            mName2 = (TextView) header.findViewById(R.id.tv_name2);
            mClass2 = (TextView) header.findViewById(R.id.tv_class2);
            mDay2 = (TextView) header.findViewById(R.id.tv_day2);
            thirdContainer = (LinearLayout) header.findViewById(R.id.ll_third);
            mHeader3 = (SimpleDraweeView) header.findViewById(R.id.iv_avatar3);
            mName3 = (TextView) header.findViewById(R.id.tv_name3);
            mClass3 = (TextView) header.findViewById(R.id.tv_class3);
            mDay3 = (TextView) header.findViewById(R.id.tv_day3);
        }
        // All three slots are hidden first, so a shorter ranking after a refresh leaves no stale
        // entries; with two entries, only the first and second slots become visible.
        firstContainer.setVisibility(View.GONE);
        secondContainer.setVisibility(View.GONE);
        thirdContainer.setVisibility(View.GONE);
        // Indices past 2 match no case, so only the first three entries reach the header.
        for (int i = 0; i < dataSource.size(); i++) {
            CardRankingEntity.DataEntity entity = dataSource.get(i);
            switch (i) {
                case 0:
                    firstContainer.setVisibility(View.VISIBLE);
                    mHeader1.setImageURI(entity.getAvatar());
                    mName1.setText(entity.getName());
                    mClass1.setText(entity.getClass_name());
                    // The value of getMax_punch is joined with the day string resource to form the
                    // label.
                    mDay1.setText(entity.getMax_punch() + getString(R.string.day));
                    break;
                case 1:
                    secondContainer.setVisibility(View.VISIBLE);
                    mHeader2.setImageURI(entity.getAvatar());
                    mName2.setText(entity.getName());
                    mClass2.setText(entity.getClass_name());
                    mDay2.setText(entity.getMax_punch() + getString(R.string.day));
                    break;
                case 2:
                    thirdContainer.setVisibility(View.VISIBLE);
                    mHeader3.setImageURI(entity.getAvatar());
                    mName3.setText(entity.getName());
                    mClass3.setText(entity.getClass_name());
                    mDay3.setText(entity.getMax_punch() + getString(R.string.day));
                    break;
            }
        }
        // Called on every response with the same header view object.
        mAdapter.setHeaderView(header, recyclerView);
    }

    private void initRecycleView() {
        // The adapter starts with the initial empty list; each response passes the trimmed list
        // through setData.
        mAdapter = new CardRankAdapter(dataSource,this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Load-more is switched off and onLoadMore below is empty, so only a pull-down fetches
        // data.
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
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh repeats only getCardRanking, without beforeRequest; the result comes
                // back through getCardRankingCompleted or showErrorMsg, and both stop the refresh.
                mCardRankingPresenterImpl.getCardRanking();
            }
            @Override
            public void onLoadMore(boolean isSilence) {
            }


        });

    }
}
