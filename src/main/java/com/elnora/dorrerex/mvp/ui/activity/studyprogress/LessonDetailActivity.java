/*
 * Shows one course's detail. initViews reads the course id from the launching intent and, for a
 * non-negative id, attaches itself to the injected presenter and asks it for the detail. The
 * presenter reports back through the CourseDetailView callbacks: it shows and hides a loading
 * dialog around the request, toasts an error message, and passes the loaded entity to
 * getCourseDetailCompleted, which hands its data to setData to fill the bound views. initInjector
 * must have filled the presenter field before initViews uses it.
 */
package com.elnora.dorrerex.mvp.ui.activity.studyprogress;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.GridImagePickerView;
import com.elnora.dorrerex.customerview.GridVideoPickerView;
import com.elnora.dorrerex.mvp.entity.CourseDetailEntity;
import com.elnora.dorrerex.mvp.presenter.impl.CourseDetailPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.view.CourseDetailView;
import com.elnora.dorrerex.utils.DateUtils;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.VideoModelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

/**
 * 课程安排详情页面
 */
public class LessonDetailActivity extends BaseActivity implements CourseDetailView {

    /**
     * Assigned by LessonDetailActivity_MembersInjector when initInjector runs, and null until
     * then.
     */
    @Inject
    CourseDetailPresenterImpl mCourseDetailPresenterImpl;
    @BindView(R.id.midText)
    TextView midText;//顶部导航条标题
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatar;//直播头像
    @BindView(R.id.tv_title)
    TextView mTitle;//直播标题
    @BindView(R.id.tv_start_time)
    TextView mStartTime;//直播时间
    @BindView(R.id.gridImagePicker_content)
    GridImagePickerView mPickerContent;//课程内容图片显示
    @BindView(R.id.gridImagePicker_live)
    GridImagePickerView mPickerLive;//直播内容图片显示
    @BindView(R.id.gridVideoPicker_content)
    GridVideoPickerView mVideoPickerContent;//课程内容视频显示
    @BindView(R.id.gridVideoPicker_live)
    GridVideoPickerView mVideoPickerLive;//直播内容视频显示
    @BindView(R.id.tv_content)
    TextView mContent;//课程内容文字
    @BindView(R.id.tv_live)
    TextView mLive;//直播内容文字


    /**
     * 课程id
     */
    private int course_id = -1;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // A missing course_id extra gives -1. Any negative id skips the request entirely, so no
        // dialog appears and the views stay empty.
        course_id = getIntent().getIntExtra("course_id", -1);
        if (course_id >= 0) {
            mCourseDetailPresenterImpl.attachView(this);
            mCourseDetailPresenterImpl.beforeRequest();
            mCourseDetailPresenterImpl.getCourseDetail(course_id);
        }
    }

    /**
     * Reached through the debounced listeners that the view binder installs on back and
     * tv_inner_right; back closes the activity.
     */
    @OnClick({R.id.back, R.id.tv_inner_right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_inner_right:

                break;
        }
    }

    /**
     * The name goes into both the navigation title and the lesson title. The start time string is
     * reformatted by DateUtils with the given pattern. Each of the four image and video grids gets
     * a data source built from the matching list in the entity.
     */
    private void setData(CourseDetailEntity.DataEntity data){
        midText.setText(data.getName());
        mAvatar.setImageURI(data.getCover_image());
        mTitle.setText(data.getName());
        mStartTime.setText(DateUtils.getTimeByString(data.getStart_time(), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm"));
        mContent.setText(data.getCourse_content());
        mLive.setText(data.getLive_content());
        mPickerContent.setDataSource(PhotoModelUtils.createDataSource(data
                .getCourse_images(), 0));
        mPickerLive.setDataSource(PhotoModelUtils.createDataSource(data
                .getLive_images(), 0));
        mVideoPickerContent.setDataSource(VideoModelUtils.createDataSource(data
                .getCourse_videos()));
        mVideoPickerLive.setDataSource(VideoModelUtils.createDataSource(data
                .getLive_videos()));
    }

    @Override
    public void showProgress(int requestCode) {
        showLoadingDialog(R.string.msg_loading);
    }

    @Override
    public void hideProgress(int requestCode) {
        dismissLoadingDialog();
    }

    /**
     * The dialog is dismissed before the toast so the error is not left behind a loading
     * indicator.
     */
    @Override
    public void showErrorMsg(int requestCode, String message) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * A null entity is ignored, and the views keep whatever they showed before.
     */
    @Override
    public void getCourseDetailCompleted(CourseDetailEntity courseDetailEntity) {
        if (courseDetailEntity != null){
            setData(courseDetailEntity.getData());
        }
    }
}
