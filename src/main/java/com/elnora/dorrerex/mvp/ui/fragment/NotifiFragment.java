/*
 * Shows the notification list in a pull-to-refresh RecyclerView, with a title button that opens
 * the conversation list and a red dot for unread chat messages. Once injection fills the three
 * presenter fields, initViews attaches the fragment to each presenter, so those presenters can
 * call back into getNotificationCompleted, feedBackCompleted, readCompleted and the progress and
 * error methods. Taps on a row, its avatar, its link or its feedback button go to listeners that
 * read dataSource at the tapped position. The feedback flow is split in two: the tap stores
 * selectedPosition and opens a floating editor, and editorCallback later uses that index to send
 * the text.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.kevin.floatingeditor.EditorCallback;
import cn.kevin.floatingeditor.EditorHolder;
import cn.kevin.floatingeditor.FloatEditorActivity;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.event.DisplayRefreshEvent;
import com.elnora.dorrerex.event.RedPointEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.NotifiEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.FeedBackPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.NotifiPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ReadPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.chat.ChatActivity;
import com.elnora.dorrerex.mvp.ui.activity.chat.ConversionListActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.WebViewActivity;
import com.elnora.dorrerex.mvp.ui.activity.notifi.NotifiDetailActivity;
import com.elnora.dorrerex.mvp.ui.adapter.NotifiListAdapter;
import com.elnora.dorrerex.mvp.ui.fragment.base.BaseFragment;
import com.elnora.dorrerex.mvp.view.FeedBackView;
import com.elnora.dorrerex.mvp.view.NotifiView;
import com.elnora.dorrerex.mvp.view.ReadView;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * @ClassName: NotifiFragment
 * @Description: 消息中心
 *
 */

public class NotifiFragment extends BaseFragment implements NotifiView, ReadView, FeedBackView {
    /**
     * Set by NotifiFragment_MembersInjector, along with the two presenters below.
     */
    @Inject
    NotifiPresenterImpl mNotifiPresenterImpl;
    @Inject
    ReadPresenterImpl mReadPresenterImpl;
    @Inject
    FeedBackPresenterImpl mFeedBackPresenterImpl;

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.tv_inner_right)
    TextView mRight;
    @BindView(R.id.title_red)
    View mRed;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;
    NotifiListAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * The adapter starts on this empty list. After each successful load the list from the response
     * replaces it and is passed to the adapter too, so both share the current list.
     */
    private List<NotifiEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * Row whose feedback button was tapped last, or -1 if none. Every reader checks it against
     * dataSource.size() first, because the list can be replaced while the editor is open.
     */
    private int selectedPosition = -1;

    @OnClick({R.id.tv_inner_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_inner_right:
                Intent intent = new Intent(getActivity(), ConversionListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        initTitle();
        initRecycleView();
        // initViews uses the presenter fields directly, so injection has to run before it.
        mNotifiPresenterImpl.attachView(this);
        mReadPresenterImpl.attachView(this);
        mFeedBackPresenterImpl.attachView(this);

        // Keeps the subscription in mRefreshSubscription. Only events whose type is 16 reload the
        // list, and other types are ignored.
        mRefreshSubscription = RxBus.getInstance().toObservable(DisplayRefreshEvent.class)
                .subscribe(new Action1<DisplayRefreshEvent>() {
                    @Override
                    public void call(DisplayRefreshEvent mEvent) {
                        if (mEvent.getEventType() == 16) {
                            mNotifiPresenterImpl.getNotifi();
                        }
                    }
                });
    }

    private void initTitle() {
        mBack.setVisibility(View.GONE);
        midText.setText(R.string.notifi);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.private_msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count comes from the chat SDK client. INVISIBLE hides the dot but keeps its
        // layout space.
        if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
            mRed.setVisibility(View.VISIBLE);
        } else {
            mRed.setVisibility(View.INVISIBLE);
        }
        // Posts the same RedPointEvent(40) as a pull-down refresh, on every resume.
        RxBus.getInstance().post(new RedPointEvent(40));
    }

    private void initRecycleView() {
        mAdapter = new NotifiListAdapter(dataSource, getActivity());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row is marked read locally before the detail screen opens, and it is sent
                // there by its id under "message_id".
                NotifiEntity.DataEntity item = dataSource.get(position);
                item.getPivot().setIs_read(1);
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent(getActivity(), NotifiDetailActivity.class);
                intent.putExtra("message_id", item.getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnAvatarClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A sender with no chat id can't be messaged, so the tap only shows a toast.
                if (TextUtils.isEmpty(dataSource.get(position).getBanner_info().getEasemob_id())) {
                    ToastUtils.showShortSafe(R.string.cannot_send_msg);
                    return;
                }
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("userId", dataSource.get(position).getBanner_info().getEasemob_id());
                intent.putExtra("nickname", dataSource.get(position).getBanner_info().getName());
                intent.putExtra("avatarURL", dataSource.get(position).getBanner_info().getHeader_img());
                getActivity().startActivity(intent);
            }
        });
        mAdapter.setOnLinkClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Nothing happens for a null or empty link.
                String url = dataSource.get(position).getLink();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnFeedBackClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The editor reports back through editorCallback, not through this listener, so
                // the row index has to be kept in a field.
                selectedPosition = position;
                FloatEditorActivity.openEditor(getActivity(), editorCallback,
                        new EditorHolder(R.layout.feed_back_float,
                                0, R.id.tv_submit, R.id.et_content));
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Load-more is turned off here and in the next few calls, so only pull-down refresh loads
        // data, and onLoadMore below is left empty.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(getActivity()));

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
                // A pull-down refresh reloads the list and posts the red-point event, as onResume
                // does.
                mNotifiPresenterImpl.getNotifi();
                RxBus.getInstance().post(new RedPointEvent(40));
            }

            @Override
            public void onLoadMore(boolean isSilent) {}
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifi;
    }

    @Override
    public void getNotificationCompleted(NotifiEntity item) {
        // A null response keeps the current list, but the refresh still stops. It passes true
        // here, while the error path passes false.
        if (item != null) {
            dataSource = item.getData();
            mAdapter.setData(dataSource);
        }
        xRefreshView.stopRefresh(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only while isFirstLoaded is true. showProgress clears that flag, so once any
        // progress dialog has appeared, showing the fragment again no longer reloads it.
        if (!hidden && isFirstLoaded) {
            mNotifiPresenterImpl.beforeRequest();
            mNotifiPresenterImpl.getNotifi();
        }

    }

    @Override
    public void showProgress(int type) {
        isFirstLoaded = false;
        // Type 14 picks the loading text, and any other type gets the committing text.
        showLoadingDialog(type == 14 ?
                R.string.msg_loading : R.string.msg_commiting);
    }

    @Override
    public void hideProgress(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int type, String msg) {
        // Closes the dialog, shows the message and ends the refresh with false, whichever request
        // failed.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
        xRefreshView.stopRefresh(false);
    }

    @Override
    public void feedBackCompleted(BaseEntity item) {
        if (item != null) {
            ToastUtils.showShortSafe(getResources().getString(R.string.commit_succeed));
        }
    }

    @Override
    public void readCompleted(BaseEntity item) {
        // The bounds check covers a list that shrank after the row was chosen. For example, with
        // selectedPosition 5 and a reload down to 3 items, nothing is changed.
        if (item != null && selectedPosition >= 0 && selectedPosition < dataSource.size()) {
            dataSource.get(selectedPosition).getPivot().setIs_read(1);
            mAdapter.notifyDataSetChanged();
            ToastUtils.showShortSafe(getResources().getString(R.string.msg_send_success));
        }
    }

    /**
     * onSubmit sends the typed text as feedback for the row stored in selectedPosition. If the
     * list has changed so that the index is out of range, it returns without any request.
     * onAttached and onCancel do nothing.
     */
    EditorCallback editorCallback = new EditorCallback() {
        @Override
        public void onSubmit(String s) {
            Log.i("editorCallback", "content:" + s);
            if (selectedPosition < 0 || selectedPosition >= dataSource.size()) {
                return;
            }
            NotifiEntity.DataEntity item = dataSource.get(selectedPosition);
            mFeedBackPresenterImpl.beforeRequest();
            mFeedBackPresenterImpl.feedBack(item.getId(), s);
        }

        @Override
        public void onAttached(ViewGroup viewGroup) {

        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * Shows the dot without checking the count. The next onResume recomputes it from the unread
     * count.
     */
    public void showHuanXingMessage() {
        mRed.setVisibility(View.VISIBLE);
    }
}
