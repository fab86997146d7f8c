/*
 * Shows the pages of one chapter in a two-column grid with each page's recording status, and
 * submits the recordings. The intent extras choose the mode: a homework_id of zero or more means
 * homework, where upload needs every page recorded and sends the per-page audio URLs plus the mean
 * score through the homework presenter. Otherwise the screen is a check-in, which needs at least
 * one recording and either uploads each recorded page's audio with its image (type 3) or mixes and
 * uploads one dubbed file (type 4) through the card presenter. Files go through OssUtils first,
 * and the presenters' completion callbacks then navigate onward and clear the caches.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.student.ChapterStatusDecoration;
import com.elnora.dorrerex.event.DisplayRefreshEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnMixCompletedListener;
import com.elnora.dorrerex.mvp.entity.CardEntity;
import com.elnora.dorrerex.mvp.entity.HomeworkCacheEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.CommitCardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.SubmitHomeworkPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.adapter.BookChaptersContentAdatper;
import com.elnora.dorrerex.mvp.view.CommitCardView;
import com.elnora.dorrerex.mvp.view.SubmitHomeworkView;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.OssUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.mediamix.MixUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements both presenter views so that either presenter can report back to this one screen.
 */
public class ChapterStatusActivity extends BaseActivity implements
        SubmitHomeworkView,CommitCardView
{

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private GridLayoutManager layoutManager;

    @BindView(R.id.iv_upload)
    ImageView mImage;

    @BindView(R.id.iv_clear_cache)
    ImageView mClearCache;

    @BindView(R.id.tv_name)
    TextView mTitle;

    String videoUrl;

    /**
     * Stays -1 unless the intent carries a homework id; every mode check compares it with zero.
     */
    private int homework_id = -1;

    private String review_id = "";

    /**
     * Reset and refilled by upLoad, then read again inside the upload callback to compute the
     * average.
     */
    private double totalScore = 0f;

    private int type = 3;  // 3 跟读 ,4 配音

    private String title = "";

    @Inject
    SubmitHomeworkPresenterImpl mSubmitHomeworkPresenterImpl;

    @Inject
    CommitCardPresenterImpl mCommitCardPresenterImpl;

    private int source = 0;  // 1 是跟读选书页面来 ，2 是绘本选择页面过来，3 是配音选择页面过来

    BookChaptersContentAdatper mAdapter;

    /**
     * Replaced in initViews by the intent's "details" list. Each entry's recorder path is empty
     * when that page has not been recorded, and this drives every status check.
     */
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();

    /**
     * Path of a mixed dubbing file. dakaPeiyin uploads it directly when the file exists and mixes
     * a new one when it does not.
     */
    String outPutUrl;

    @OnClick({R.id.iv_back, R.id.iv_clear_cache, R.id.iv_upload})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_cache:
                // Confirming removes the cached pages and the stored exit position for this
                // review_id, then hides the button; cancelling does nothing.
                DialogUtils.create(this).showCommonAlert(getString(R.string.dialog_hint), //
                        getString(R.string.is_confirm_del_review_cache), //
                        getString(R.string.cancel), //
                        getString(R.string.confirm),//
                        new OnItemClickListener()
                        {
                            @Override
                            public void onItemClick(int selectedPosition)
                            {

                            }
                        }, new OnItemClickListener()
                        {
                            @Override
                            public void onItemClick(int selectedPosition)
                            {
                                CacheUtils.deleteCacheByReviewId(review_id);
                                CacheUtils.clearExitPositionByReviewId(review_id);

                                mClearCache.setVisibility(View.GONE);

                            }
                        });

                break;
            case R.id.iv_upload:
                // In homework mode a tap does nothing until every page has a recording.
                if(homework_id>=0) // 作业
                {
                    if (isAllDone()){
                        upLoad();
                    }

                }else{  // 打卡

                    // A check-in needs at least one recorded page; a type other than 3 or 4 is
                    // ignored.
                    if (!isAllUnDone()){  // 有录音才打卡

                        if(type == 3){  // 跟读

                            dakaGendu();

                        }else if(type == 4){  // 配音
                            dakaPeiyin();
                        }

                    }
                }

                break;
        }
    }

    @Override
    public void initInjector()
    {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_chapter_status;
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        // Called in onResume so full screen is applied again each time the screen returns to the
        // foreground.
        setFullScreen();
    }

    @Override
    public void initViews()
    {
        title = getIntent().getStringExtra("title");

        // The presenters are attached before any click can start a request that reports back to
        // this view.
        mSubmitHomeworkPresenterImpl.attachView(this);
        mCommitCardPresenterImpl.attachView(this);

        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("details");

        source = getIntent().getIntExtra("source", 0);

        outPutUrl = getIntent().getStringExtra("outPutUrl");

        // 有作业id 就优先作业
        homework_id = getIntent().getIntExtra("homework_id", -1);

        review_id = getIntent().getStringExtra("review_id");

        type = getIntent().getIntExtra("type", 3);

        videoUrl = getIntent().getStringExtra("videoUrl");

        // Hidden by default; only the check-in branch below can show it.
        mClearCache.setVisibility(View.GONE);

        // The upload icon is chosen once here from the recordings the intent carried. In homework
        // mode it is on only when every page is recorded; in check-in mode it is on when any page
        // is.
        if(homework_id >=0){ // 作业

            if (isAllDone()){

                mImage.setImageResource(R.drawable.student_upload_on);

            }else{

                mImage.setImageResource(R.drawable.student_upload_off);

            }

        }else{  // 打卡

            // 看是否有变化
            if(isAllUnDone()){

                mImage.setImageResource(R.drawable.daka_off);

            }else{
                mImage.setImageResource(R.drawable.daka_on);
            }

            // 有缓存，就显示清空缓存
            if(!TextUtils.isEmpty(review_id)){

                // The button appears only when the cache holds at least one page for this review;
                // a null or empty list keeps it hidden.
                ArrayList<HomeworkCacheEntity.DataEntity.Page> mList = CacheUtils.getCachedPagesByReviewId(review_id);

                if(mList!=null&&mList.size()>0){

                    mClearCache.setVisibility(View.VISIBLE);

                }

            }

        }

        mTitle.setText(title);


        initRecycleView();

    }

    private void initRecycleView()
    {
        mAdapter = new BookChaptersContentAdatper(dataSource, this);

        // Tapping a page returns its index to the caller with RESULT_OK and closes this screen, so
        // the caller decides which page to open.
        mAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                Intent mIntent = new Intent();
                mIntent.putExtra("position", position);
                // 设置结果，并进行传送
                setResult(RESULT_OK, mIntent);

                finish();
            }
        });

        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Sets 20 dp spacing for a span count of 2, which matches the layout manager's column
        // count.
        recyclerView.addItemDecoration(new ChapterStatusDecoration(((int) DimenUtil.dp2px(20.0F)), 2, false));  // left right 间隔
        recyclerView.setAdapter(mAdapter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    // 判断布局时候全部完成
    private boolean isAllDone(){
        // Outside homework mode this always returns false. An empty list counts as all done,
        // because only a page without a recording returns false.
        if(homework_id>=0){
            for(int i=0;i<dataSource.size();i++){
                MyCollectionEntity.DataEntity.PageData.Data mData = dataSource.get(i);
                if(TextUtils.isEmpty(mData.getMyRecorder())){
                    return false;
                }
            }
            return true;
        }

        return false;

    }

    /**
     * True when no page has a recording, and also when the list is empty; the first recorded page
     * returns false at once.
     */
    private boolean isAllUnDone(){

        for(int i=0;i<dataSource.size();i++){
            MyCollectionEntity.DataEntity.PageData.Data mData = dataSource.get(i);
            if(!TextUtils.isEmpty(mData.getMyRecorder())){
                return false;
            }
        }

        return true;

    }

    // 每一页都有录音
    private boolean isAllRecorded(){

        // Same test as isAllDone but without the homework check, so it also works in check-in
        // mode.
        for(int i=0;i<dataSource.size();i++){
            MyCollectionEntity.DataEntity.PageData.Data mData = dataSource.get(i);
            if(TextUtils.isEmpty(mData.getMyRecorder())){
                return false;
            }
        }

        return true;

    }

    private void dakaPeiyin(){

        // An empty chapter returns here, before the recording check, which would pass for an empty
        // list.
        if(dataSource==null||dataSource.size()==0){
            return ;
        }

        if(!isAllRecorded()){
            ToastUtils.showShortSafe(R.string.upload_after_all_completed);
            return;
        }

        File mOutPut = new File(outPutUrl);  // 输出文件是否存在

        // Without a ready output file, the recordings are first mixed with videoUrl; this branch
        // shows a different dialog text from the direct upload.
        if(!mOutPut.exists()){
            showLoadingDialog(R.string.msg_mixing_upload);

            MixUtils.getInstance().mix(this, videoUrl, dataSource, review_id, new OnMixCompletedListener()
            {
                @Override
                public void onCompleted(final String des)
                {
                    // The mix listener's result is handed to the UI thread before the upload and
                    // any toasts start.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            OssUtils.uploadFile(des, new OssUtils.OnSuccess()
                                    {
                                        @Override
                                        public void onSuccess(String url)
                                        {

                                            // A successful upload with an empty URL is treated as
                                            // a failure. With a URL, the body is the Gson JSON of
                                            // a LessonContent whose sound list holds that single
                                            // URL. The dialog stays open here and is closed by the
                                            // presenter's hideProgress or showErrorMsg.
                                            if (!TextUtils.isEmpty(url) ){

                                                ArrayList<String> mUrlList = new ArrayList<>();
                                                mUrlList.add(url);
                                                CardEntity.DataEntity.LessonContent mLesssonContent = new CardEntity.DataEntity.LessonContent();
                                                mLesssonContent.setOssSoundURLs(mUrlList);

                                                String content = new Gson().toJson(mLesssonContent);

                                                mCommitCardPresenterImpl.commitCard(type,content);

                                            }else{
                                                ToastUtils.showShortSafe(R.string.file_upload_failed);

                                                dismissLoadingDialog();
                                            }

                                        }
                                    },
                                    new OssUtils.onFailed()
                                    {
                                        @Override
                                        public void onFailure()
                                        {

                                            ToastUtils.showShortSafe(R.string.file_upload_failed);

                                            dismissLoadingDialog();
                                        }
                                    });

                        }
                    });

                }
            });

    }else{
        showLoadingDialog(R.string.msg_commiting);

        // Same upload-and-commit steps as the mix branch, applied to the existing output file.
        OssUtils.uploadFile(outPutUrl, new OssUtils.OnSuccess()
                {
                    @Override
                    public void onSuccess(String url)
                    {

                        if (!TextUtils.isEmpty(url) ){

                            ArrayList<String> mUrlList = new ArrayList<>();
                            mUrlList.add(url);
                            CardEntity.DataEntity.LessonContent mLesssonContent = new CardEntity.DataEntity.LessonContent();
                            mLesssonContent.setOssSoundURLs(mUrlList);

                            String content = new Gson().toJson(mLesssonContent);

                            mCommitCardPresenterImpl.commitCard(type,content);

                        }else{
                            ToastUtils.showShortSafe(R.string.file_upload_failed);

                            dismissLoadingDialog();
                        }

                    }
                },
                new OssUtils.onFailed()
                {
                    @Override
                    public void onFailure()
                    {

                        ToastUtils.showShortSafe(R.string.file_upload_failed);

                        dismissLoadingDialog();
                    }
                });

    }



    }

    private void dakaGendu(){

        if(dataSource==null||dataSource.size()==0){
            return ;
        }

        final ArrayList<String> audios = new ArrayList<>();
        final ArrayList<String> images = new ArrayList<>();

        // Only recorded pages are collected, and audio and image are added together, so index i of
        // both lists refers to the same page. Example: pages A, B and C with only A and C recorded
        // give audios [A, C] and images [A's image, C's image].
        for(int i=0;i<dataSource.size();i++){

            MyCollectionEntity.DataEntity.PageData.Data mData = dataSource.get(i);

            if(!TextUtils.isEmpty(mData.getMyRecorder())){
                audios.add(mData.getMyRecorder());
                images.add(mData.getImage());
            }
        }

        // Called before the batch upload starts; the failure branches below dismiss the loading
        // dialog themselves.
        mCommitCardPresenterImpl.beforeRequest();
        OssUtils.upLoadFileBatch(audios, new OssUtils.OnSuccessBatch()
        {
            @Override
            public void onSuccess(ArrayList<String> urlList)
            {
                // Any mismatch between the number of returned URLs and local audios is treated as
                // a failure, since images were paired with audios by index.
                if (null != urlList && urlList.size() == audios.size())
                {
                    CardEntity.DataEntity.LessonContent mLesssonContent = new CardEntity.DataEntity.LessonContent();

                    mLesssonContent.setImagesOnline(images);

                    mLesssonContent.setOssSoundURLs(urlList);

                    String content = new Gson().toJson(mLesssonContent);

                    mCommitCardPresenterImpl.commitCard(type,content);

                }else{
                    ToastUtils.showShortSafe(R.string.file_upload_failed);

                    dismissLoadingDialog();
                }

            }
        }, new OssUtils.onFailed()
        {
            @Override
            public void onFailure()
            {
                ToastUtils.showShortSafe(R.string.file_upload_failed);

                dismissLoadingDialog();
            }
        });
    }

    private void upLoad(){
        // The size check also keeps the average below from dividing by zero.
        if(homework_id<0||dataSource==null||dataSource.size()==0){
            return ;
        }

        final ArrayList<String> audios = new ArrayList<>();

        // Reset so that a retry after a failed upload does not add the scores a second time.
        totalScore = 0;

        for(int i=0;i<dataSource.size();i++){

            MyCollectionEntity.DataEntity.PageData.Data mData = dataSource.get(i);

            // Every page is added in list order, so the URL list lines up with the pages. When
            // called from onClick, isAllDone has already ensured that no path is empty.
            audios.add(mData.getMyRecorder());

            totalScore += mData.getMyScore();
        }

        mSubmitHomeworkPresenterImpl.beforeRequest();

        OssUtils.upLoadFileBatch(audios, new OssUtils.OnSuccessBatch()
        {
            @Override
            public void onSuccess(ArrayList<String> urlList)
            {

                if (null != urlList && urlList.size() == dataSource.size())
                {
                    String json = new Gson().toJson(urlList);

                    Log.i("onSuccess", "json:" + json);

                    // Mean page score: scores of 80, 90 and 100 give 270 / 3 = 90.0. The submit
                    // call computes the same value again; score is only logged.
                    double score = totalScore / dataSource.size();
                    Log.i("onSuccess", "score:" + score);

                    mSubmitHomeworkPresenterImpl.submitHomework(homework_id, json, totalScore / dataSource.size());

                }else{
                    ToastUtils.showShortSafe(R.string.file_upload_failed);

                    dismissLoadingDialog();
                }

            }
        }, new OssUtils.onFailed()
        {
            @Override
            public void onFailure()
            {
                ToastUtils.showShortSafe(R.string.file_upload_failed);

                dismissLoadingDialog();

            }
        });

    }

    @Override
    public void submitHomeworkCompleted(BaseEntity baseEntity)
    {

        if (null != baseEntity)
        {

            // A null entity skips every step here, including the cache cleanup. Otherwise the
            // event is posted before MainActivity is opened.
            RxBus.getInstance().post(new DisplayRefreshEvent(7));  // 作业刷新

            Intent mIntent = new Intent(this, MainActivity.class);

            startActivity(mIntent);

            ToastUtils.showShortSafe(R.string.commit_succeed);

            // Local state for this homework is cleared only after a confirmed submit, so a failed
            // submit keeps the recordings for a retry.
            CacheUtils.deleteCacheByHomeworkId(homework_id);
            CacheUtils.clearExitPositionByHomeworkId(homework_id);

            deleteHomeworkDir();

        }

    }

    @Override
    public void hideProgress(int type)
    {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int type, String msg)
    {
        // Any presenter error closes the dialog and shows the message it carries.
        dismissLoadingDialog();

        ToastUtils.showShortSafe(msg);

    }

    @Override
    public void showProgress(int type)
    {
        // Both presenters' requests show the same committing text, whatever the type.
        showLoadingDialog(R.string.msg_commiting);
    }

    private void deleteHomeworkDir(){

        // The folder name joins audioHomework and the id with an underscore: homework 12 maps to
        // audioHomework + "_12".
        File mHomeworkDir = new File(audioHomework + "_" + homework_id);

        if(mHomeworkDir.exists()){

            if(mHomeworkDir.isDirectory()){

                // Plain files are deleted first because File.delete leaves a non-empty directory
                // in place.
                File[] files = mHomeworkDir.listFiles();

                for(int i=0;i<files.length;i++){
                    if(files[i].isFile()){
                        files[i].delete();
                    }
                }

            }

             mHomeworkDir.delete();

        }


    }

    // 打卡跟读提交数据，或者配音保存
    @Override
    public void commitCardCompleted(BaseEntity baseEntity)
    {
        if(null!=baseEntity){

            ToastUtils.showShortSafe(R.string.card_success);

            RxBus.getInstance().post(new DisplayRefreshEvent(35));  // 打卡刷新

            // Returns to the chapter-select screen that matches the source extra; the default 0,
            // or any other value, leaves the user on this screen.
            switch (source){

                case 1:  // 跟读
                    Intent mIntent1 = new Intent(this, GenduChapterSelectActivity.class);
                    startActivity(mIntent1);
                    break;
                case 2:  // 绘本

                    Intent mIntent3 = new Intent(this, HuiBenChapterSelectActivity.class);
                    startActivity(mIntent3);

                    break;
                case 3:   // 配音

                    Intent mIntent2 = new Intent(this, PeiYinChapterSelectActivity.class);

                    startActivity(mIntent2);

                    break;

            }

        }

    }

    private void deleteReviewDir(){

        // Unlike the homework folder, this one sits inside audioReview and is named by review_id:
        // review "r5" maps to audioReview + "/r5".
        File mDir = new File(audioReview + "/" + review_id);

        if(mDir.exists()){

            if(mDir.isDirectory()){

                File[] files = mDir.listFiles();

                for(int i=0;i<files.length;i++){
                    if(files[i].isFile()){
                        files[i].delete();
                    }
                }

            }

            mDir.delete();

        }


    }
}
