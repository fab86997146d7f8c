/*
 * Shows one homework with its content, scores, teacher feedback and a ranking of students, and
 * lets the user redo or replay it, pick a video for it, or share it. initViews reads homework_id
 * and student_id from the intent, attaches four presenters and, when an id is present, requests
 * the detail. getHomeworkDetailCompleted stores the result in mDetail, fills the views through
 * setData and then asks for red-point data, which is re-posted on RxBus. mDetail and the share
 * fields are only set once the detail arrives, so earlier clicks on the inner right text are
 * ignored.
 */
package com.elnora.dorrerex.mvp.ui.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.PicTakerPopWindow;
import com.elnora.dorrerex.customerview.SharePopWindow;
import com.elnora.dorrerex.customerview.StudentRankView;
import com.elnora.dorrerex.customerview.TextBookContentView;
import com.elnora.dorrerex.customerview.VideoPlayerWindow;
import com.elnora.dorrerex.customerview.homework.AudioRecorderView;
import com.elnora.dorrerex.customerview.homework.ScoreHeaderView;
import com.elnora.dorrerex.customerview.homework.ScoreView;
import com.elnora.dorrerex.event.RedPointNumberEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ShareCampusPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.SubmitHomeworkPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ContentPlayActivity;
import com.elnora.dorrerex.mvp.view.CampusShareView;
import com.elnora.dorrerex.mvp.view.HomeworkDetailView;
import com.elnora.dorrerex.mvp.view.RedPointView;
import com.elnora.dorrerex.mvp.view.SubmitHomeworkView;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.WxShareUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import javax.inject.Inject;

import net.alhazmy13.mediapicker.Video.VideoPicker;

/**
 * Serves as the view for four presenters, and each presenter calls back into its own completion
 * method here. All of them share showProgress, hideProgress and showErrorMsg.
 */
public class HomeworkDetailActivity extends BaseActivity implements HomeworkDetailView, SubmitHomeworkView, CampusShareView, RedPointView{
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView midText;

    @BindView(R.id.video_window)
    VideoPlayerWindow mVideoWindow;
    @BindView(R.id.text_book_content)
    TextBookContentView mTextBookContent;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.score_header)
    ScoreHeaderView mScoreHeader;


    @BindView(R.id.tv_content)
    TextView mTvComment;
    @BindView(R.id.ll_tv_content)
    LinearLayout mLLComment;
    @BindView(R.id.score_view)
    ScoreView mScoreView;

    @BindView(R.id.ll_tv_audio)
    LinearLayout mLLAudio;
    @BindView(R.id.audio)
    AudioRecorderView mAudio;

    @BindView(R.id.tv_teacher)
    TextView mTeacher;
    @BindView(R.id.tv_date)
    TextView mDate;

    @BindView(R.id.ib_inner_right)
    ImageButton mRightImage;

    @BindView(R.id.ll_rank_container)
    LinearLayout mContainer;
    @BindView(R.id.ll_teacher_commit)
    LinearLayout mLLTeacherCommit;

    /**
     * Stays -1 when the intent carries no homework_id, and in that case the detail request in
     * initViews is skipped.
     */
    private int homework_id = -1;
    /**
     * Stays -1 when the intent carries no student_id. Only in that case does setData show the
     * share button, so screens opened from a rank entry, which pass an id, keep it hidden.
     */
    private int student_id = -1;

    @Inject
    HomeworkDetailPresenterImpl mHomeworkDetailPresenterImpl;
    @Inject
    SubmitHomeworkPresenterImpl mSubmitHomeworkPresenterImpl;
    @Inject
    ShareCampusPresenterImpl mShareCampusPresenterImpl;
    @Inject
    RedPointPresenterImpl mCampusPracticePointPresenterImpl;

    /**
     * Null until getHomeworkDetailCompleted runs, and onClick returns early while it is null.
     */
    private HomeworkDetailEntity.DataEntity mDetail;
    // 分享地址  头像 标题 内容
    private String share_url;
    private String share_avatar;
    private String share_title;
    private String share_text;

    /**
     * The same page data as mDetail, converted to MyCollectionEntity page types in setData so that
     * BooksUtil.getDatas can build the play list from it.
     */
    private ArrayList<MyCollectionEntity.DataEntity.PageData> mPageData;

    @OnClick({ R.id.back, R.id.tv_inner_right, R.id.ib_inner_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_inner_right:
                // The detail has not loaded yet, so there is nothing to act on.
                if(mDetail == null) return;
                // A homework_status of 4 shows the hw_has_over_time toast and stops before any
                // type-specific action.
                if(mDetail.getHomework_status()==4){
                    ToastUtils.showShortSafe(R.string.hw_has_over_time);
                    return;
                }
                // Types 0 and 1 open ContentPlayActivity with the page data, title and homework
                // id. Types 3 and 6 open the video picker popup, and any other type does nothing.
                switch (mDetail.getType()){
                    case 0:
                    case 1:
                        ArrayList<MyCollectionEntity.DataEntity.PageData.Data> datas = BooksUtil.getDatas(mPageData);
                        Intent intent = new Intent(this, ContentPlayActivity.class);
                        intent.putExtra("details", datas);
                        intent.putExtra("title", mDetail.getName());
                        intent.putExtra("homework_id", homework_id);
                        startActivity(intent);
                        break;
                    case 3:
                    case 6:
                        selectVideoAndUpload();
                        break;
                }
                break;
            case R.id.ib_inner_right:
                share();
                break;
        }
    }
    private PicTakerPopWindow menuWindow; // 拍照弹出的PopWindow
    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The window is dismissed and dropped first, so each call to selectVideoAndUpload
            // builds a fresh popup.
            if(menuWindow != null){
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    new VideoPicker.Builder(HomeworkDetailActivity.this)
                            .mode(VideoPicker.Mode.GALLERY)
                            .directory(VideoPicker.Directory.DEFAULT)
                            .extension(VideoPicker.Extension.MP4)
                            .enableDebuggingMode(true).build();
                    break;
                case R.id.btn_take_photo:
                    new VideoPicker.Builder(HomeworkDetailActivity.this)
                            .mode(VideoPicker.Mode.CAMERA)
                            .directory(VideoPicker.Directory.DEFAULT)
                            .extension(VideoPicker.Extension.MP4)
                            .enableDebuggingMode(true).build();
                    break;
                default:
                    break;
            }
        }
    };
    private SharePopWindow mShareWindow; // 分享弹出的PopWindow
    // 为弹出窗口实现监听类
    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The window is dismissed and dropped first, so each call to share() builds a fresh
            // popup.
            if(mShareWindow!= null){
                mShareWindow.dismiss();
                mShareWindow = null;
            }
            switch (v.getId()) {
                case R.id.ll_wechat:
                    WxShareUtil.getInstance(HomeworkDetailActivity.this).share(0, share_url, share_title, share_text, share_avatar);
                    break;
                case R.id.ll_campus:
                    mShareCampusPresenterImpl.beforeRequest();
                    mShareCampusPresenterImpl.shareCampus(homework_id);
                    break;
                case R.id.ll_timeline:
                    WxShareUtil.getInstance(HomeworkDetailActivity.this).share(1, share_url, share_title, share_text, share_avatar);
                    break;
                default:
                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_detail;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initTitle();
        initRefresh();
        // A missing extra yields -1, which both the request check below and the share-button check
        // in setData rely on.
        homework_id = getIntent().getIntExtra("homework_id", -1);
        student_id = getIntent().getIntExtra("student_id", -1);

        // All presenters are attached before any request is sent, so every callback can reach this
        // activity.
        mSubmitHomeworkPresenterImpl.attachView(this);
        mHomeworkDetailPresenterImpl.attachView(this);
        mShareCampusPresenterImpl.attachView(this);
        mCampusPracticePointPresenterImpl.attachView(this);
        // Only a real id triggers beforeRequest followed by the detail request. beforeRequest
        // comes first so the presenter can prepare before the call.
        if(homework_id >= 0){ // 数据从页面带过来
            mHomeworkDetailPresenterImpl.beforeRequest();
            mHomeworkDetailPresenterImpl.getHomeworkDetail(homework_id, student_id);
        }

        // A tap on any item of the score header opens HomeworkToDoActivity for the same homework.
        // The position is not used.
        mScoreHeader.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(HomeworkDetailActivity.this, HomeworkToDoActivity.class);
                intent.putExtra("homework_id", homework_id);
                startActivity(intent);
            }
        });
    }

    private void initTitle() {
        midText.setText(R.string.my_done_homework);
    }

    /**
     * Turns off pull-to-refresh and every load-more option, so XRefreshView only acts as a
     * scrolling container. The scroll listener just passes through to super.
     */
    private void initRefresh() {
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(false);
        xRefreshView.setPullRefreshEnable(false);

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
    }
    /**
     * Fills the screen from one detail: content by type, then scores, teacher feedback, the rank
     * list and finally the share fields. A null detail leaves the screen untouched.
     */
    private void setData(HomeworkDetailEntity.DataEntity data){
        if(data == null) return;
        // Gson serialises getPagedatas to JSON and parses it back as
        // ArrayList<MyCollectionEntity.DataEntity.PageData>, which converts between two entity
        // types with the same JSON shape. A null list becomes the string "null" and parses back to
        // null.
        Gson gson = new Gson();
        String jsonArray = gson.toJson(data.getPagedatas());
        mPageData = gson.fromJson(jsonArray, new TypeToken<ArrayList<MyCollectionEntity.DataEntity.PageData>>(){}.getType());
        // Types 0 and 1 fill the text book view, and types 3 and 6 set up the video without
        // starting it. Other types get neither, and the visibility switch below leaves them as
        // laid out.
        switch (data.getType()){
            case 0:
            case 1:
                mTextBookContent.setData(data.getPagedatas(), data.getHomework_content());
                break;
            case 6:
            case 3:
                mVideoWindow.setupVideoView(data.getHomework_content(), false);
                break;
        }
        mScoreHeader.setData(data);
        switch (data.getType()){
            case 0:
            case 1:
                mTextBookContent.setVisibility(View.VISIBLE);
                mVideoWindow.setVisibility(View.GONE);
                mScoreHeader.setScoreAreaVisible(true); // 设置是否显示评星区域
                break;
            case 6:
            case 3:
                mTextBookContent.setVisibility(View.GONE);
                mVideoWindow.setVisibility(View.VISIBLE);
                mScoreHeader.setScoreAreaVisible(false); // 设置是否显示评星区域
                break;
        }

        // ScoreView receives the teacher content even when it is null. The branches below then
        // decide which parts of the feedback stay visible.
        mScoreView.setData(data.getHomework_teacher_content());
        // When feedback exists, the comment row and the audio row are hidden separately if their
        // text or mp3 URL is empty. Without feedback, the whole teacher section is hidden.
        if(data.getHomework_teacher_content()!= null){ // 点评
            if(!TextUtils.isEmpty(data.getHomework_teacher_content().getText()))
                mTvComment.setText(data.getHomework_teacher_content().getText());
            else
                mLLComment.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(data.getHomework_teacher_content().getMp3url()))
                mAudio.setData(data.getHomework_teacher_content().getMp3url());
            else
                mLLAudio.setVisibility(View.GONE);
            mDate.setText(data.getHomework_teacher_content().getTime());
            // In both branches the share button appears only when no student_id was passed.
            if(student_id == -1){
                mRightImage.setVisibility(View.VISIBLE);
                mRightImage.setImageResource(R.drawable.share);
            }
        }else{
            mLLComment.setVisibility(View.GONE);
            mLLAudio.setVisibility(View.GONE);
            mTeacher.setVisibility(View.GONE);
            mDate.setVisibility(View.GONE);
            mLLTeacherCommit.setVisibility(View.GONE);
            if(student_id == -1){
                mRightImage.setVisibility(View.VISIBLE);
                mRightImage.setImageResource(R.drawable.share);
            }
        }

        // Each student becomes a StudentRankView appended to mContainer and is given its list
        // index, for example the first student gets 0. A tap reopens this activity for the same
        // homework with that student's id, which keeps the share button hidden there.
        if(data.getStudents() != null)
            for (int i = 0; i < data.getStudents().size(); i++) {
                StudentRankView view = new StudentRankView(this);
                final HomeworkDetailEntity.DataEntity.Student student = data.getStudents().get(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HomeworkDetailActivity.this, HomeworkDetailActivity.class);
                        intent.putExtra("homework_id", homework_id);
                        intent.putExtra("student_id", student.getStudent_id());
                        startActivity(intent);
                    }
                });
                view.setData(student, i);
                mContainer.addView(view);
            }
        // These are stored for shareItemsOnClick. They are assigned in the same call that makes
        // the share button visible, so they are set before that button can be tapped.
        share_avatar = data.getShare_avatar();
        share_text = data.getShare_text();
        share_title = data.getShare_title();
        share_url = data.getShare_url();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The audio, video and text book views are released after super.onDestroy.
        mAudio.clear();
        mVideoWindow.clear();
        mTextBookContent.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused whenever the activity leaves the foreground.
        mVideoWindow.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void getHomeworkDetailCompleted(HomeworkDetailEntity result) {
        if (null != result){
            mDetail = result.getData();
            setData(mDetail);
            // The red-point request follows each detail result. Its answer arrives in
            // getRedPointCompleted together with the type passed here.
            mCampusPracticePointPresenterImpl.getRedPoint(43);
        }
    }

    @Override
    public void showProgress(int type) {
        // A type of 23 shows msg_loading, and any other type shows msg_commiting. For example,
        // showProgress(23) displays the loading text.
        showLoadingDialog(type == 23?
                R.string.msg_loading :R.string.msg_commiting);
    }

    @Override
    public void hideProgress(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int type, String msg) {
        // Any presenter error closes the dialog, shows the server message and stops the refresh
        // view in its failed state.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
        xRefreshView.stopRefresh(false);
    }

    private void selectVideoAndUpload(){
        menuWindow = new PicTakerPopWindow(this, itemsOnClick, true);
        // Both popups are anchored at the bottom centre of xRefreshView.
        menuWindow.showAtLocation(xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    private void share(){
        mShareWindow = new SharePopWindow(this, shareItemsOnClick,true);
        mShareWindow.showAtLocation(xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void submitHomeworkCompleted(BaseEntity result) {
        // A successful submit shows commit_succeed and closes this screen.
        if (null != result){
            ToastUtils.showShortSafe(R.string.commit_succeed);
            finish();
        }
    }



    @Override
    public void shareCampusCompleted(BaseEntity result) {
        if (null != result){
            ToastUtils.showShortSafe(R.string.share_succeed);
        }
    }

    @Override
    public void getRedPointCompleted(RedPointEntity result, int type) {
        if (null != result){
            // Re-posts the red-point count with the request type as a RedPointNumberEvent, so
            // RxBus subscribers elsewhere can update their badges.
            RxBus.getInstance().post(new RedPointNumberEvent(result.getData().getRed_point(), type));
        }
    }


}
