/*
 * Shows one notification in full: it reads a message id from the launching intent, asks the detail
 * presenter for that entry, and fills the sender's avatar and name, the text, the time, the
 * images, the videos and an optional link when the result comes back. The three injected
 * presenters are attached in initViews and report back through the three view interfaces this
 * class implements. An unread entry is marked read once shown, and success posts a red-point
 * event. The feedback button opens a floating editor, and the submitted text goes to the feedback
 * presenter together with the same message id.
 */
package com.elnora.dorrerex.mvp.ui.activity.notifi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.kevin.floatingeditor.EditorCallback;
import cn.kevin.floatingeditor.EditorHolder;
import cn.kevin.floatingeditor.FloatEditorActivity;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.GridImagePickerView;
import com.elnora.dorrerex.customerview.GridVideoPickerView;
import com.elnora.dorrerex.event.RedPointEvent;
import com.elnora.dorrerex.mvp.entity.NotifiDetailEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.FeedBackPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.NotifiDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ReadPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.chat.ChatActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.WebViewActivity;
import com.elnora.dorrerex.mvp.view.FeedBackView;
import com.elnora.dorrerex.mvp.view.NotifiDetailView;
import com.elnora.dorrerex.mvp.view.ReadView;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.VideoModelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

/**
 * 通知详情
 */
public class NotifiDetailActivity extends BaseActivity implements ReadView, FeedBackView, NotifiDetailView {

    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;

    //Detail
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_more)
    TextView mMore;
    @BindView(R.id.tv_link)
    TextView mLink;
    /**
     * Red dot indicator, hidden as soon as detail data is shown.
     */
    @BindView(R.id.v_red)
    View mRed;
    @BindView(R.id.gridImagePicker_content)
    GridImagePickerView mImagePicker;
    @BindView(R.id.gridVideoPicker_content)
    GridVideoPickerView mVideoPicker;
    @BindView(R.id.tv_feedback)
    TextView mFeedback;
    @Inject
    ReadPresenterImpl mReadPresenterImpl;
    @Inject
    FeedBackPresenterImpl mFeedBackPresenterImpl;
    @Inject
    NotifiDetailPresenterImpl mNotifiDetailPresenterImpl;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;


    /**
     * -1 means no id was passed; it then stays -1, no detail request is made, and a feedback
     * submit still sends this value.
     */
    private int message_id = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifi_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initInjector() {
        // Fills the @Inject presenter fields. initViews dereferences them, so it relies on this
        // having run first.
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initTitle();
        mReadPresenterImpl.attachView(this);
        mFeedBackPresenterImpl.attachView(this);

        // A missing extra yields -1, so the request below is skipped. An id of 0 still passes the
        // >= 0 check.
        message_id = getIntent().getIntExtra("message_id", -1);
        mNotifiDetailPresenterImpl.attachView(this);
        if (message_id >= 0) {
            mNotifiDetailPresenterImpl.beforeRequest();
            mNotifiDetailPresenterImpl.getNotifiDetail(message_id);
        }
    }

    @OnClick(R.id.back)
    public void OnClick(View view) {
        // Only the back id is handled; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initTitle() {
        midText.setText(R.string.notifi_detail);
    }

    private void setData(final NotifiDetailEntity.DataEntity data) {
        // A null payload leaves every view as the layout defines it.
        if (data == null) {
            return;
        }

        mRed.setVisibility(View.INVISIBLE);

        mAvatar.setImageURI(data.getBanner_info().getHeader_img());
        mName.setText(data.getBanner_info().getName());

        // The link row is shown only for a non-empty link. Otherwise it is GONE, so it takes no
        // space.
        if (!TextUtils.isEmpty(data.getLink())) {
            mLink.setVisibility(View.VISIBLE);
            mLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = data.getLink();
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(NotifiDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            });
        } else {
            mLink.setVisibility(View.GONE);
        }


        mImagePicker.setDataSource(PhotoModelUtils.createDataSource(data.getImages(), 0));
        mVideoPicker.setDataSource(VideoModelUtils.createDataSource(VideoModelUtils.getDataSource(data.getVideos())));
        mTime.setText(data.getCreated_at());
        mContent.setText(data.getContent());
        // The detail screen shows the whole text: the line limit is lifted to Integer.MAX_VALUE
        // and the "more" toggle is hidden.
        mContent.setMaxLines(Integer.MAX_VALUE);
        mMore.setVisibility(View.GONE);
        mContainer.setBackgroundResource(R.drawable.shape_cell_bac_no_radius);
        // The margins are zeroed on the container's existing LinearLayout params and then set
        // back, so the change takes effect.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        mContainer.setLayoutParams(lp);

        // Tapping feedback opens a floating editor built from the feed_back_float layout.
        // tv_submit acts as its submit control and et_content as its input, and the text comes
        // back through editorCallback.
        mFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorHolder eh = new EditorHolder(R.layout.feed_back_float,
                        Gravity.NO_GRAVITY,//浮层Position
                        R.id.tv_submit, R.id.et_content);
                FloatEditorActivity.openEditor(NotifiDetailActivity.this, editorCallback, eh);
            }
        });
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no chat id for the sender, a toast is shown and no chat is opened.
                if (TextUtils.isEmpty(data.getBanner_info().getEasemob_id())) {
                    ToastUtils.showShortSafe(R.string.cannot_send_msg);
                    return;
                }
                // The chat screen receives the sender's id, name and avatar URL from the same
                // banner info shown above.
                Intent intent = new Intent(NotifiDetailActivity.this, ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("userId", data.getBanner_info().getEasemob_id());
                intent.putExtra("nickname", data.getBanner_info().getName());
                intent.putExtra("avatarURL", data.getBanner_info().getHeader_img());
                startActivity(intent);
            }
        });
        mLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = data.getLink();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(NotifiDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
        // Only an entry whose pivot is_read equals 0 triggers a read call. Already-read entries
        // cause no request and so no red-point event.
        if (data.getPivot().getIs_read() == 0) {
            mReadPresenterImpl.read(data.getId());
        }
    }

    /**
     * Attach and cancel do nothing; only a submit causes a request.
     */
    EditorCallback editorCallback = new EditorCallback() {
        @Override
        public void onAttached(ViewGroup viewGroup) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onSubmit(String msg) {
            mFeedBackPresenterImpl.beforeRequest();
            // The text is sent with the message_id field, tying the feedback to the notification
            // whose detail was requested.
            mFeedBackPresenterImpl.feedBack(message_id, msg);
        }
    };


    @Override
    public void showProgress(int requestType) {
        // Request type 29 gets the loading text; every other request type gets the committing
        // text.
        showLoadingDialog(requestType == 29 ? R.string.msg_loading : R.string.msg_commiting);
    }

    @Override
    public void hideProgress(int requestType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int requestType, String errorMsg) {
        // The dialog is dismissed here as well, so a failed request does not leave it on screen.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(errorMsg);
    }

    @Override
    public void getNotifiDetailCompleted(NotifiDetailEntity notifiDetailEntity) {
        // A null response is ignored. setData separately ignores a response whose data is null.
        if (notifiDetailEntity != null) {
            setData(notifiDetailEntity.getData());
        }
    }

    @Override
    public void readCompleted(BaseEntity baseEntity) {
        // The red-point event is posted only when the read call returns a non-null result.
        if (baseEntity != null) {
            RxBus.getInstance().post(new RedPointEvent(40));
        }
    }

    @Override
    public void feedBackCompleted(BaseEntity baseEntity) {
        // The success toast depends only on a non-null result and does not inspect its contents.
        if (baseEntity != null) {
            ToastUtils.showShortSafe(getResources().getString(R.string.msg_send_success));
        }
    }
}
