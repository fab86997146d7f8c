/*
 * Shows one homework assignment and lets the student start or submit it. initViews reads the
 * homework_id extra and, when it is non-negative, asks the detail presenter for the assignment.
 * getHomeworkDetailCompleted stores the entity and the server time, fills the screen through
 * setData and then requests the red-point count, which getRedPointCompleted posts on RxBus. The
 * start button either opens ContentPlayActivity for text types or offers a video picker; the
 * chosen video is uploaded through OssUtils and submitted as a JSON list of URLs. mDetail and
 * mCurrentTime are shared by setData, onClick and setSubmitButtonDisplay.
 */
package com.elnora.dorrerex.mvp.ui.activity.detail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.common.Const;
import com.elnora.dorrerex.customerview.ImageContentView;
import com.elnora.dorrerex.customerview.PicTakerPopWindow;
import com.elnora.dorrerex.customerview.StudentRankView;
import com.elnora.dorrerex.customerview.TextBookContentView;
import com.elnora.dorrerex.customerview.VideoPlayerWindow;
import com.elnora.dorrerex.customerview.homework.AudioRecorderView;
import com.elnora.dorrerex.event.DisplayRefreshEvent;
import com.elnora.dorrerex.event.RedPointNumberEvent;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.HomeworkCacheEntity;
import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.SubmitHomeworkPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ContentPlayActivity;
import com.elnora.dorrerex.mvp.view.HomeworkDetailView;
import com.elnora.dorrerex.mvp.view.RedPointView;
import com.elnora.dorrerex.mvp.view.SubmitHomeworkView;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.OssUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.alhazmy13.mediapicker.Video.VideoPicker;

public class HomeworkToDoActivity extends BaseActivity implements HomeworkDetailView, SubmitHomeworkView, RedPointView {


    @Inject
    HomeworkDetailPresenterImpl mHomeworkDetailPresenterImpl;

    @Inject
    SubmitHomeworkPresenterImpl mSubmitHomeworkPresenterImpl;

    @Inject
    RedPointPresenterImpl mCampusPracticePointPresenterImpl;

    @BindView(R.id.midText)
    TextView midText;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.video_window)
    VideoPlayerWindow mVideoWindow;
    @BindView(R.id.text_book_content)
    TextBookContentView mTextBookContent;
    @BindView(R.id.image_content)
    ImageContentView mImageContentView;


    @BindView(R.id.iv_type)
    ImageView mImage;
    @BindView(R.id.tv_type)
    TextView mText;

    @BindView(R.id.audio)
    AudioRecorderView mAudio;
    @BindView(R.id.iv_avatarHeader)
    SimpleDraweeView mAvatar;
    @BindView(R.id.tv_description)
    TextView mDescription;
    @BindView(R.id.ll_rank_container)
    LinearLayout mContainer;

    @BindView(R.id.tv_start)
    TextView mStart;

    /**
     * Null until the detail request succeeds; click handling and the button label both check it
     * first.
     */
    private HomeworkDetailEntity.DataEntity mDetail;

    /**
     * -1 means no id was passed, and initViews then skips the detail request.
     */
    private int homework_id = -1;

    /**
     * Non-null only while the picker popup is showing; itemsOnClick dismisses it and clears the
     * field.
     */
    private PicTakerPopWindow menuWindow;

    /**
     * Page data kept from the last detail, turned into playable items when a text homework is
     * started.
     */
    private ArrayList<MyCollectionEntity.DataEntity.PageData> mPageData;

    /**
     * Server time from the detail response; it is compared with the deadline, so lateness is
     * judged by the response's clock and not the device's.
     */
    private long mCurrentTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_to_do;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initTitle();
        initRefresh();
        // The extra defaults to -1, so a missing id fails the check below.
        homework_id = getIntent().getIntExtra("homework_id", -1);
        // Presenters are attached before any request so that their callbacks can reach this view.
        mSubmitHomeworkPresenterImpl.attachView(this);
        mHomeworkDetailPresenterImpl.attachView(this);
        mCampusPracticePointPresenterImpl.attachView(this);
        if (homework_id >= 0) {
            mHomeworkDetailPresenterImpl.beforeRequest();
            mHomeworkDetailPresenterImpl.getHomeworkDetail(homework_id, -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initTitle() {
        midText.setText(R.string.homework_from_teacher);
    }

    private void initRefresh() {
        // Every pull-to-refresh and load-more option is turned off below, so the view works as a
        // plain scrolling container.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(false);
        xRefreshView.enablePullUpWhenLoadCompleted(false);
        xRefreshView.setPullRefreshEnable(false);
        // The scroll listener only calls the base methods and adds no behaviour.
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
     * Fills the screen in three passes keyed on the homework type: icon and name, then which
     * content view is visible, then the content itself. A null detail leaves the screen untouched.
     */
    private void setData(HomeworkDetailEntity.DataEntity detail) {
        if (detail == null) {
            return;
        }
        // Types 0 to 4 and 6 each set an icon and the name, with type 6 reusing the type 3 icon;
        // any other type keeps the current icon and name.
        switch (detail.getType()) {
            case 0://课文
                mImage.setImageResource(R.drawable.task_type_homework_0);
                mText.setText(detail.getName());
                break;
            case 1://教辅
                mImage.setImageResource(R.drawable.task_type_homework_1);
                mText.setText(detail.getName());
                break;
            case 2://下载教辅
                mImage.setImageResource(R.drawable.task_type_homework_2);
                mText.setText(detail.getName());
                break;
            case 3://视频练习
                mImage.setImageResource(R.drawable.task_type_homework_3);
                mText.setText(detail.getName());
                break;
            case 4://线上课程
                mImage.setImageResource(R.drawable.task_type_homework_4);
                mText.setText(detail.getName());
                break;
            case 6://照片上传
                mImage.setImageResource(R.drawable.task_type_homework_3);
                mText.setText(detail.getName());
                break;
        }

        // Only types 0, 1, 3 and 6 change visibility here; for other types the three content views
        // keep their current state.
        switch (detail.getType()) {
            case 0://课文
            case 1://教辅
                mTextBookContent.setVisibility(View.VISIBLE);
                mVideoWindow.setVisibility(View.GONE);
                mImageContentView.setVisibility(View.GONE);
                break;
            case 3://视频练习
                mTextBookContent.setVisibility(View.GONE);
                mVideoWindow.setVisibility(View.VISIBLE);
                mImageContentView.setVisibility(View.GONE);
                break;
            case 6://照片上传
                mImageContentView.setVisibility(View.VISIBLE);
                mTextBookContent.setVisibility(View.GONE);
                mVideoWindow.setVisibility(View.GONE);
                break;
        }

        mAvatar.setImageURI(detail.getTeacher().getHeader_img());
        mDescription.setText(detail.getDescription());
        // The audio player appears only for a non-empty audio description; both null and empty
        // hide it.
        if (TextUtils.isEmpty(detail.getAudio_description())) {
            mAudio.setVisibility(View.GONE);
        } else {
            mAudio.setVisibility(View.VISIBLE);
            mAudio.setData(detail.getAudio_description());
        }

        switch (detail.getType()) {
            case 0://课文
            case 1://教辅
                mTextBookContent.setData(detail.getPagedatas(), null);
                break;
            case 3://视频练习
                // Video homework carries a single URL, which is wrapped in a one-element list for
                // the player.
                ArrayList<String> strings = new ArrayList<>();
                strings.add(detail.getVideo_homework());
                mVideoWindow.setupVideoView(strings, false);
                break;
            case 6://照片上传
                mImageContentView.setData(detail.getPhotos_homework());
                break;
        }

        // Adds one rank row per student, with i as its zero-based position; each row opens that
        // student's result in HomeworkDetailActivity for this homework.
        if (detail.getStudents() != null) {
            for (int i = 0; i < detail.getStudents().size(); i++) {
                StudentRankView child = new StudentRankView(this);
                HomeworkDetailEntity.DataEntity.Student student = detail.getStudents().get(i);
                // student is captured separately on each pass of the loop, so each row's click
                // sends its own student id.
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HomeworkToDoActivity.this, HomeworkDetailActivity.class);
                        intent.putExtra("homework_id", homework_id);
                        intent.putExtra("student_id", student.getStudent_id());
                        startActivity(intent);
                    }
                });

                child.setData(student, i);
                mContainer.addView(child);
            }
        }

        // Kept for onClick, which turns these pages into items for ContentPlayActivity.
        mPageData = detail.getPagedatas();

        // Runs last because the label depends on mDetail and mCurrentTime, which are both set
        // before setData is called.
        setSubmitButtonDisplay();

    }


    @Override
    public void getHomeworkDetailCompleted(HomeworkDetailEntity entity) {
        if (entity != null) {
            // The time is stored before setData so that the deadline check inside it sees the
            // response's time.
            mCurrentTime = entity.getTime();
            mDetail = entity.getData();
            setData(mDetail);
            // Requested only after a successful detail load; the result arrives in
            // getRedPointCompleted.
            mCampusPracticePointPresenterImpl.getRedPoint(42);
        }
    }


    @Override
    public void showProgress(int tag) {
        // Tag 20 shows the committing message; any other tag shows the loading message.
        showLoadingDialog(tag == 20 ? R.string.msg_commiting : R.string.msg_loading);
    }


    @Override
    public void hideProgress(int tag) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int tag, String msg) {
        // Errors close any loading dialog and show the given message as a toast.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
        xRefreshView.stopRefresh(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each custom content view is cleared once the screen is destroyed.
        mAudio.clear();
        mVideoWindow.clear();
        mTextBookContent.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video and text playback stop while the screen is out of the foreground.
        mVideoWindow.pause();
        mTextBookContent.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoWindow.resetUrl();
        // Recomputed on return so the label reflects pages cached while another screen, such as
        // ContentPlayActivity, was on top; before the detail loads it returns at once.
        setSubmitButtonDisplay();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful video picker result is handled; all other results are ignored.
        if (requestCode == VideoPicker.VIDEO_PICKER_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> mVideos = data.getStringArrayListExtra(VideoPicker.EXTRA_VIDEO_PATH);
            if (mVideos != null && mVideos.size() > 0) {
                // Only the first chosen path is uploaded.
                String path = mVideos.get(0);

                // The loading view is shown at progress 0 before the upload begins.
                mSubmitHomeworkPresenterImpl.beforeRequest();
                updateVideoLoading(0, 1);
                OssUtils.uploadFileWithProgress(path, new OssUtils.OnSuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i("videoUpload", "after:" + response);
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(response);
                        // The uploaded URL is sent as a JSON array string holding that one entry.
                        final String json = new Gson().toJson(urls);
                        // After an 800 ms delay the loading view is stopped and the JSON is
                        // submitted for the current homework_id; submitHomeworkCompleted handles
                        // the reply.
                        TimerUtils.delay(800, new TimerCallback() {
                            @Override
                            public void onTimerEnd() {
                                stopVideoLoading();
                                mSubmitHomeworkPresenterImpl.submitHomework(homework_id, json, 0);
                            }
                        });
                    }
                }, new OssUtils.onFailed() {
                    @Override
                    public void onFailure() {
                        // On failure the dialog is dismissed and a toast is shown; nothing is
                        // submitted.
                        dismissLoadingDialog();
                        ToastUtils.showShortSafe(R.string.video_commit_failed);
                    }
                }, new OssUtils.OnProgress() {
                    @Override
                    public void onProgress(final float current) {
                        // Progress is moved onto the UI thread before the loading view is updated.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateVideoLoading(current, 1);
                            }
                        });
                    }
                });
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_start})
    public void onClick(View view) {
        // Start and back share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_start:
                // Clicks that come before the detail arrives do nothing.
                if (mDetail == null) {
                    return;
                }
                // A finished homework only shows a toast.
                if (mDetail.getStatus() == Const.HOMEWORK_STATUS_DONE) {
                    ToastUtils.showShortSafe(R.string.homework_has_done2);
                    return;
                }

                // Types 0 and 1 open ContentPlayActivity with the pages flattened by BooksUtil,
                // the title and the homework id. Types 3 and 6 both open the video picker popup,
                // and other types do nothing.
                switch (mDetail.getType()) {
                    case 0:
                    case 1:
                        ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataList = BooksUtil.getDatas(mPageData);
                        Intent intent = new Intent(HomeworkToDoActivity.this, ContentPlayActivity.class);
                        intent.putExtra("details", dataList);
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


        }
    }

    @Override
    public void submitHomeworkCompleted(BaseEntity entity) {
        // On success a toast is shown, a DisplayRefreshEvent with argument 7 is posted on RxBus
        // and the screen closes; a null entity does nothing.
        if (entity != null) {
            ToastUtils.showShortSafe(R.string.commit_succeed);
            RxBus.getInstance().post(new DisplayRefreshEvent(7));
            finish();
        }
    }


    /**
     * Handles the popup's two buttons. The popup is dismissed and dropped first, then a camera or
     * gallery VideoPicker for MP4 files is built, and its result returns to onActivityResult under
     * VIDEO_PICKER_REQUEST_CODE.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    new VideoPicker.Builder(HomeworkToDoActivity.this)
                            .mode(VideoPicker.Mode.CAMERA)
                            .directory(VideoPicker.Directory.DEFAULT)
                            .extension(VideoPicker.Extension.MP4)
                            .enableDebuggingMode(true)
                            .build();
                    break;
                case R.id.btn_pick_photo:
                    new VideoPicker.Builder(HomeworkToDoActivity.this)
                            .mode(VideoPicker.Mode.GALLERY)
                            .directory(VideoPicker.Directory.DEFAULT)
                            .extension(VideoPicker.Extension.MP4)
                            .enableDebuggingMode(true)
                            .build();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the capture popup at the bottom centre, anchored to xRefreshView, with itemsOnClick
     * handling its buttons.
     */
    private void selectVideoAndUpload() {
        menuWindow = new PicTakerPopWindow(HomeworkToDoActivity.this, itemsOnClick, true);
        menuWindow.showAtLocation(xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Sets the start button's text and colour from the status and the deadline; it does nothing
     * before the detail loads.
     */
    private void setSubmitButtonDisplay() {
        if (mDetail == null) {
            return;
        }

        int status = mDetail.getStatus();
        // The homework counts as late only when the server time is strictly past the deadline:
        // time 1000 with deadline 900 gives 100 > 0, so late, while equal values are not late.
        boolean hasOverTime = mCurrentTime - mDetail.getDeadline() > 0;
        switch (status) {
            case Const.HOMEWORK_STATUS_DEFAULT://未完成
                // A late pending homework shows the over-time label in pink; otherwise, cached
                // pages for this homework switch the label to continue.
                if (hasOverTime) {
                    mStart.setText(getString(R.string.hw_has_over_time2));
                    mStart.setBackgroundResource(R.color.color_overtime_pink);
                } else {
                    List<HomeworkCacheEntity.DataEntity.Page> pages = CacheUtils.getCachedPagesByHomeworkId(homework_id);
                    if (pages != null && pages.size() != 0) {
                        mStart.setText(getString(R.string.continue_homework));
                    } else {
                        mStart.setText(getString(R.string.start_home_work));
                    }
                    mStart.setBackgroundResource(R.color.colorPrimary);
                }
                break;
            case Const.HOMEWORK_STATUS_REDO://未合格
                // Redo works like the pending case, except that a fresh start shows the
                // teacher-redo label.
                if (hasOverTime) {
                    mStart.setText(getString(R.string.hw_has_over_time2));
                    mStart.setBackgroundResource(R.color.color_overtime_pink);
                } else {
                    List<HomeworkCacheEntity.DataEntity.Page> pages = CacheUtils.getCachedPagesByHomeworkId(homework_id);
                    if (pages != null && pages.size() != 0) {
                        mStart.setText(getString(R.string.continue_homework));
                    } else {
                        mStart.setText(getString(R.string.teacher_redo_home_work));
                    }
                    mStart.setBackgroundResource(R.color.colorPrimary);
                }
                break;
            // Waiting for review ignores the deadline: cached pages still give continue, and
            // otherwise the my_redo_home_work text is shown.
            case Const.HOMEWORK_STATUS_WAIT://等待批阅
                List<HomeworkCacheEntity.DataEntity.Page> pages = CacheUtils.getCachedPagesByHomeworkId(homework_id);
                if (pages != null && pages.size() != 0) {
                    mStart.setText(getString(R.string.continue_homework));
                } else {
                    mStart.setText(getString(R.string.my_redo_home_work));
                }
                mStart.setBackgroundResource(R.color.colorPrimary);
                break;
            // Done also ignores the deadline; onClick blocks further work in this status.
            case Const.HOMEWORK_STATUS_DONE://点击查看完成作业情况
                mStart.setText(getString(R.string.homework_has_done));
                mStart.setBackgroundResource(R.color.colorPrimary);
                break;
        }
    }

    @Override
    public void getRedPointCompleted(RedPointEntity entity, int tag) {
        // The red-point count and tag are forwarded on RxBus; a null entity posts nothing.
        if (entity != null) {
            RxBus.getInstance().post(new RedPointNumberEvent(entity.getData().getRed_point(), tag));
        }
    }
}
