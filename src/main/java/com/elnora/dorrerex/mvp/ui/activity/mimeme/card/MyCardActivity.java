/*
 * Shows a paged, pull-to-refresh list of card entries and lets each card be previewed, played,
 * liked, deleted or shared. Three injected presenters are attached in initViews and report back
 * through the CardView, CardGoodView and DelCardView callbacks. The list presenter fills
 * dataSource page by page. The like presenter toggles the card remembered in selectionPosition.
 * The delete presenter triggers a reload from the first page. The page counter and hasMore flag
 * are shared by the refresh listener, setHasMore, getCardListCompleted and showErrorMsg, so any
 * new request path must keep them in step.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.SharePopWindow;
import com.elnora.dorrerex.customerview.XRefreshViewFooter;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.event.DisplayRefreshEvent;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.CardEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.CardGoodPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DelCardPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.adapter.CardAdapter;
import com.elnora.dorrerex.mvp.view.CardGoodView;
import com.elnora.dorrerex.mvp.view.CardView;
import com.elnora.dorrerex.mvp.view.DelCardView;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.WxShareUtil;
import com.photoselector.ui.PhotoPreviewActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的贺卡
 */
public class MyCardActivity extends BaseActivity implements CardView, CardGoodView, DelCardView {

    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Inject
    CardPresenterImpl mCardPresenterImpl;
    @Inject
    CardGoodPresenterImpl mCardGoodPresenterImpl;
    @Inject
    DelCardPresenterImpl mDelCardPresenterImpl;

    CardAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Index of the card whose like button was last tapped; it stays -1 until then.
     * cardGoodCompleted checks it against the list size because a refresh can replace the list
     * before the like reply arrives.
     */
    private int selectionPosition = -1;
    /**
     * Starts empty so the adapter has a list at construction. getCardListCompleted replaces this
     * reference on page 1, so the adapter is handed the current list through setData after every
     * result.
     */
    private ArrayList<CardEntity.DataEntity> dataSource = new ArrayList<>();

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initTitle();
        initRecycleView();
        // Each presenter is attached to this activity before any request so that its results come
        // back through the view callbacks below.
        mCardPresenterImpl.attachView(this);
        mCardGoodPresenterImpl.attachView(this);
        mDelCardPresenterImpl.attachView(this);
        mCardPresenterImpl.beforeRequest();
        initPage();
        // The first load makes the same call that a pull-down refresh makes: reset the page, then
        // request it.
        mCardPresenterImpl.card(page, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化头
     */
    private void initTitle() {
        midText.setText(R.string.my_card);
    }

    @Override
    public void getCardListCompleted(CardEntity cardEntity) {
        // A null entity or null data list counts as an empty page: hasMore is cleared, and on page
        // 1 the list is emptied so earlier cards do not stay on screen. Otherwise page 1 replaces
        // the list and later pages append; for example, 10 cards on page 1 and then 10 on page 2
        // leave 20 in dataSource.
        if (cardEntity != null && cardEntity.getData() != null) {
            if (page == 1) {
                dataSource = cardEntity.getData();
            } else {
                dataSource.addAll(cardEntity.getData());
            }
            setHasMore(cardEntity.getData().size());
            mAdapter.setData(dataSource);
        } else {
            setHasMore(0);
            if (page == 1) {
                dataSource = new ArrayList<>();
                mAdapter.setData(dataSource);
            }
        }
        // Both the refresh and the load-more indicators are stopped, because this callback is not
        // told which gesture started the request.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void showProgress(int type) {
        showLoadingDialog(type == 37 ? R.string.msg_deleting : (type == 33 ? R.string.msg_loading : R.string.msg_commiting));
    }

    @Override
    public void hideProgress(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int type, String errorMsg) {
        ToastUtils.showShortSafe(errorMsg);
        // A failed list page (33) is asked for again by the next load-more.
        if (type == 33 && page > 1) {
            page--;
        }
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card;
    }

    /**
     * Reached through the debouncing listener that the view binder puts on the back view; that
     * view is the only one bound here, and clicking it closes the screen.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecycleView() {
        mAdapter = new CardAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mAdapter.setOnSingleImageClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the first URL of the card is previewed, as a one-photo list opened at index
                // 0, so getUrls must hold at least one entry.
                String url = dataSource.get(position).getUrls().get(0);
                Intent intent = new Intent(MyCardActivity.this, PhotoPreviewActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(url);
                bundle.putSerializable("photos", PhotoModelUtils.string2Model(photoList, 0));
                bundle.putInt("position", 0);
                bundle.putBoolean("show", true);
                intent.putExtra("shows", true);
                intent.putExtra("delete", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, 102);
            }
        });
        mAdapter.setOnVideoClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Video taps open the player with the card's first URL.
                String url = dataSource.get(position).getUrls().get(0);
                Intent intent = new Intent(MyCardActivity.this, VideoPlayerActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        mAdapter.setOnLikeClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CardEntity.DataEntity dataEntity = dataSource.get(position);
                // The position is remembered before the request because cardGoodCompleted receives
                // only the server result, not which card was liked.
                selectionPosition = position;
                mCardGoodPresenterImpl.beforeRequest();
                mCardGoodPresenterImpl.cardGood(dataEntity.getId());
            }
        });
        mAdapter.setOnPeiYinClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CardEntity.DataEntity dataEntity = dataSource.get(position);
                // Playback starts only when the lesson content has at least one sound URL;
                // otherwise the tap does nothing.
                if (dataEntity.getLessonContent() != null && dataEntity.getLessonContent().getOssSoundURLs() != null && dataEntity.getLessonContent().getOssSoundURLs().size() > 0) {
                    String url = dataEntity.getLessonContent().getOssSoundURLs().get(0);
                    Intent intent = new Intent(MyCardActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnDeleteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The card is captured when the delete icon is tapped, so the id sent on
                // confirmation belongs to the card the dialog was opened for.
                final CardEntity.DataEntity data = dataSource.get(position);
                DialogUtils.create(MyCardActivity.this).showCommonAlert(getString(R.string.dialog_hint), getString(R.string.is_confirm_del_card), getString(R.string.cancel), getString(R.string.confirm), new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                }, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mDelCardPresenterImpl.beforeRequest();
                        mDelCardPresenterImpl.delCard(data.getId());
                    }
                });
            }
        });
        mAdapter.setOnShareClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CardEntity.DataEntity dataEntity = dataSource.get(position);
                // Cards without a share URL get a toast instead of the share window; title, text
                // and avatar are not checked.
                if (TextUtils.isEmpty(dataEntity.getShare_url())) {
                    ToastUtils.showShortSafe(R.string.no_share_content);
                    return;
                }
                // The share fields must be set before share() because the share window's click
                // handler reads them later, after this callback has returned.
                share_url = dataEntity.getShare_url();
                share_title = dataEntity.getShare_title();
                share_text = dataEntity.getShare_text();
                share_avatar = dataEntity.getShare_avatar();
                share();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // Auto load-more and pull-up after completion are both on. Requests for further pages
        // therefore stop only through the hasMore check in onLoadMore, once a page comes back
        // empty.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        //设置下拉刷新的样式
        XRefreshViewHeader headerView = new XRefreshViewHeader(MyCardActivity.this);
        xRefreshView.setCustomHeaderView(headerView);
        //设置上拉加载更多的样式
        XRefreshViewFooter footerView = new XRefreshViewFooter(MyCardActivity.this);
        mAdapter.setCustomLoadMoreView(footerView);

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
                // Pull-down resets the page and requests it again, and getCardListCompleted then
                // replaces the list rather than appending to it.
                MyCardActivity.this.initPage();
                mCardPresenterImpl.card(MyCardActivity.this.page, true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more is ignored once a page has come back empty; otherwise page advances
                // first, so the request asks for the next page.
                if (MyCardActivity.this.hasMore) {
                    MyCardActivity.this.nextPage();
                    mCardPresenterImpl.card(MyCardActivity.this.page, true);
                }
            }
        });
    }

    /**
     * Example: a page of 10 cards sets hasMore true and marks loading as not complete. A page of 0
     * cards sets hasMore false and marks loading complete, which stops onLoadMore from requesting
     * more.
     */
    private void setHasMore(int dataSize) {
        MyCardActivity.this.hasMore = dataSize > 0;
        xRefreshView.setLoadComplete(dataSize <= 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen posts a StopMediaEvent on the RxBus singleton; what that stops
        // depends on its subscribers.
        RxBus.getInstance().post(new StopMediaEvent());
    }

    @Override
    public void cardGoodCompleted(BaseEntity result) {
        // The reply is applied by toggling the card's local state rather than by reloading. A
        // liked card with 5 likes becomes unliked with 4, and an unliked card with 5 becomes liked
        // with 6. A null result, or a position outside the current list, changes nothing.
        if (result != null && selectionPosition >= 0 && selectionPosition < dataSource.size()) {
            CardEntity.DataEntity data = dataSource.get(selectionPosition);
            if (data.isIs_good()) {
                data.setIs_good(false);
                data.setGood(data.getGood() - 1);
            } else {
                data.setIs_good(true);
                data.setGood(data.getGood() + 1);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Held so that an item click can dismiss it; it is set to null after dismissal, and each
     * share() builds a new window.
     */
    private SharePopWindow mShareWindow;//分享

    private String share_url;
    private String share_title;
    private String share_text;
    private String share_avatar;

    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mShareWindow != null) {
                mShareWindow.dismiss();
                mShareWindow = null;
            }
            // The window is closed before sharing starts. The timeline item passes 1 and the chat
            // item passes 0 as the first share argument; any other id only closes the window.
            switch (v.getId()) {
                case R.id.ll_timeline:
                    WxShareUtil.getInstance(MyCardActivity.this).share(1, share_url, share_title, share_text, share_avatar);
                    break;
                case R.id.ll_wechat:
                    WxShareUtil.getInstance(MyCardActivity.this).share(0, share_url, share_title, share_text, share_avatar);
                    break;
            }
        }
    };

    private void share() {
        mShareWindow = new SharePopWindow(MyCardActivity.this, shareItemsOnClick, false);
        mShareWindow.showAtLocation(xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override

    public void delectCardCompleted(BaseEntity baseEntity) {
        // After a successful delete the list reloads from the first page instead of removing the
        // row locally. DisplayRefreshEvent(37) is then posted on the bus; 37 is also the type that
        // selects the deleting message in showProgress.
        if (baseEntity != null) {
            MyCardActivity.this.initPage();
            mCardPresenterImpl.card(MyCardActivity.this.page, true);
            //通知刷新数据
            RxBus.getInstance().post(new DisplayRefreshEvent(37));
        }
    }
}
