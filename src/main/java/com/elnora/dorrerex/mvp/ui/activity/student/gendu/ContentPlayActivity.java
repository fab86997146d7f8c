/*
 * Plays a list of reading pages and records the learner reading the current page aloud. An oral
 * evaluation SDK scores each recording; the scored audio is then downloaded, and the score, audio
 * path and per-word corrections are stored on that page. recordingStatus drives the cycle: the
 * first record click starts recording, and a second click stops it and shows a timed scoring
 * dialog. The final evaluation result schedules a download whose completion updates the page, the
 * cache and the counter. Clearing currentSessionId and mDownloadId on timeout makes late
 * evaluation and download callbacks return early.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.common.Const;
import com.elnora.dorrerex.customerview.student.ContentPlayerView;
import com.elnora.dorrerex.customerview.student.ScoreLoading;
import com.elnora.dorrerex.customerview.student.ScoringCountDownView;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.HomeworkCacheEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.AudioPemissionUtils;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.CorrectUtils;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.NumberUtils;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in the bound views plus the fields below; every bound click goes through
 * onClick.
 */
public class ContentPlayActivity extends BaseActivity {

    @BindView(R.id.player)
    ContentPlayerView mPlayer;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_number)
    TextView mNumber;
    @BindView(R.id.iv_play_previous)
    ImageView mPlayPrevious;
    @BindView(R.id.iv_play_next)
    ImageView mPlayNext;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_score)
    TextView mScore;
    @BindView(R.id.iv_record)
    ImageView mRecorder;
    @BindView(R.id.tv_dialog)
    TextView mDialog;
    @BindView(R.id.ll_dialog)
    LinearLayout mLLDialog;
    @BindView(R.id.ll_av_container)
    LinearLayout mAvContainer;
    @BindView(R.id.iv_shiting)
    ImageView mShiTing;
    @BindView(R.id.iv_silence)
    ImageView mSilence;

    /**
     * Kept so that the next setDialogShowHide call can detach this countdown's subscription and
     * listener before building or hiding a new one.
     */
    private ScoringCountDownView countDownView;
    /**
     * The value 30, passed as the second argument of startCountDown when the scoring dialog is
     * shown with a timer; it is static, so all instances share it.
     */
    private static int TIMEOUT_SECOND = 30;
    /**
     * Read only by onBackPressed and checkRecordStatus. Every failure path resets it to the
     * default so that another recording can start.
     */
    private int recordingStatus = Const.RECORDING_STATUS_DEFAULT; //录音状态: 0未录音  1录音中 2打分中
    private boolean isSilence = false;
    private int source;
    /**
     * Replaced in initViews by the list from the intent. Results are written into these items in
     * place, and the whole list is sent to the status screen.
     */
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();
    /**
     * Cached per-page results, loaded once in initViews and merged into dataSource by
     * updateFromCache.
     */
    ArrayList<HomeworkCacheEntity.DataEntity.Page> caches = null;
    private TAIOralEvaluation oral = new TAIOralEvaluation();
    /**
     * -1 means no homework, and then review_id selects the cache and the folder. Caching tests >=
     * 0 but folders and file paths test > 0, so 0 is cached by homework id while its audio goes
     * under the review folder.
     */
    private int homework_id = -1;
    private String title = "";
    private String review_id = "";
    /**
     * Id returned when the current download was added. onDownloadComplete drops any request with
     * another id, and the timeout sets -1 so late completions are dropped.
     */
    private int mDownloadId = -1;
    private ThinDownloadManager downloadManager;
    /**
     * Chosen anew in startScore with a millisecond-time file name; it becomes the page's recording
     * path once the download succeeds.
     */
    private String filePath;
    /**
     * Set when the evaluation ends and read later, when the download completes.
     */
    private double currentScore;
    /**
     * The seconds timestamp of the running evaluation. Results carrying another session id are
     * dropped, and the timeout clears it to "".
     */
    private String currentSessionId;


    /**
     * Only iv_record changes the recording state. ll_dialog has no case, so a tap on the dialog
     * overlay is taken but does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_play_previous, R.id.iv_play_next, R.id.tv_number, R.id.iv_shiting, R.id.ll_dialog, R.id.iv_record, R.id.iv_silence})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_play_next:
                mPlayer.nextOrigin();
                break;
            case R.id.iv_play_previous:
                mPlayer.previousOrigin();
                break;
            case R.id.iv_record: //录音
                checkRecordStatus();
                break;
            case R.id.iv_shiting: //试听录音
                mPlayer.playMyRecord();
                break;
            case R.id.iv_silence: //静音
                // The icon is picked from the old value before the flip: when isSilence is false,
                // the sounds_off icon is shown, then the value becomes true and is passed to the
                // player.
                if (isSilence) {
                    mSilence.setImageResource(R.drawable.homework_sounds_on);
                } else {
                    mSilence.setImageResource(R.drawable.homework_sounds_off);
                }
                isSilence = !isSilence;
                mPlayer.setIsSilence(isSilence);
                break;
            case R.id.tv_number: //查看作业/复习作业状态
                Intent intent = new Intent(ContentPlayActivity.this, ChapterStatusActivity.class);
                intent.putExtra("details", dataSource);
                intent.putExtra("homework_id", homework_id);
                intent.putExtra("title", title);
                intent.putExtra("source", source);
                intent.putExtra("type", getIntent().getIntExtra("type", 3));
                intent.putExtra("review_id", review_id);
                // onActivityResult matches request code 112 to jump to the page chosen on the
                // status screen. type defaults to 3 when the launching intent has none.
                startActivityForResult(intent, 112);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_content_play;
    }


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    public void initViews() {
        setFullScreen();

        //获取传递参数
        title = getIntent().getStringExtra("title");
        // The serialized list from the intent is cast without a check; cached results are later
        // merged into these same objects.
        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("details");
        source = getIntent().getIntExtra("source", 0);
        review_id = getIntent().getStringExtra("review_id");
        homework_id = getIntent().getIntExtra("homework_id", -1);
        // The audio folder must exist before startScore builds file paths inside it.
        createDir();

        // Loads previously saved results so that pages already recorded show their score and audio
        // again.
        if (homework_id >= 0) {
            caches = CacheUtils.getCachedPagesByHomeworkId(homework_id);
        } else {
            caches = CacheUtils.getCachedPagesByReviewId(review_id);
        }
        updateFromCache();
        mName.setText(title);

        mPlayer.setHomeworkId(homework_id);
        mPlayer.setReviewId(review_id);
        setHasAudioPermission();
        mRecorder.setImageResource(R.drawable.sounds_start);

        // Each page change reported by the player refreshes the counter, text, score and listen
        // button for that page.
        mPlayer.setOnItemSelectListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                update(position);
            }
        });

        mPlayer.setDataSource(dataSource);
        // One listener serves the whole life of the screen. It receives streamed evaluation data
        // and acts only on the final chunk.
        oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(final TAIOralEvaluationData data, final TAIOralEvaluationRet result, final TAIError error) {


                // The handler updates views and shared state, so its work is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("onEvaluationData", "error:" + error.code);
                        // A non-zero error code ends the attempt: the dialog is hidden and the
                        // state is reset so recording can start again.
                        if (error.code != 0) {
                            Log.i("onEvaluationData", "error msg:" + error.desc);
                            ToastUtils.showShortSafe(error.desc);
                            setDialogShowHide(false, false);
                            recordingStatus = Const.RECORDING_STATUS_DEFAULT;
                            return;
                        }
                        //评测结束
                        if (data.bEnd == true) {
                            // A null result on the final chunk is treated as a scoring failure.
                            if (result == null) {
                                //提示打分失败:result为空
                                ToastUtils.showShortSafe(R.string.score_failed);
                                //关闭loading
                                setDialogShowHide(false, false);
                                recordingStatus = Const.RECORDING_STATUS_DEFAULT;
                                return;
                            }

                            Log.i("onEvaluationData", "audioUrl:" + result.audioUrl);
                            Log.i("onEvaluationData", "pronFluency:" + result.pronFluency);
                            Log.i("onEvaluationData", "pronAccuracy:" + result.pronAccuracy);
                            Log.i("onEvaluationData", "pronCompletion:" + result.pronCompletion);
                            Log.i("onEvaluationData", "result.sessionId:" + result.sessionId);
                            Log.i("onEvaluationData", "currentSessionId:" + currentSessionId);

                            //忽略非当前会话的结果
                            if (!result.sessionId.equals(currentSessionId)) {
                                // A session cleared by the timeout, or replaced by a newer
                                // recording, no longer matches, so its late result is dropped
                                // here.
                                return;
                            }

                            // The download of the scored audio starts after 500 ms. currentScore
                            // is set below in the same run, so it is ready by the time the
                            // download completes.
                            TimerUtils.delay(500L, new TimerCallback() {
                                @Override
                                public void onTimerEnd() {
                                    download(result.audioUrl, result.words);
                                }
                            });

                            double score;
                            // A negative fluency yields a fixed score of 10.00.
                            if (result.pronFluency < 0) {
                                score = 10.00;
                            } else {
                                // Accuracy is used as is, while fluency and completion are
                                // multiplied by 100, and the three are averaged: accuracy 80,
                                // fluency 0.9 and completion 0.7 give (80 + 90 + 70) / 3 = 80.
                                score = (result.pronAccuracy + result.pronFluency * 100 + result.pronCompletion * 100) / 3;
                            }
                            currentScore = score;
                            Log.i("onEvaluationData", "score:" + score);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here and released in onDestroy; download() adds its requests to it.
        downloadManager = new ThinDownloadManager();

        Log.i("onCrash", "onCreate");
    }

    private void update(int position) {
        // Positions past the end of the list are ignored.
        if (position >= dataSource.size())
            return;
        // The counter counts pages that have a saved recording path, so 2 recorded pages out of 5
        // show 2/5.
        int count = 0;
        for (int i = 0; i < dataSource.size(); i++) {
            if (!TextUtils.isEmpty(dataSource.get(i).getMyRecorder()))
                count++;
        }
        mNumber.setText(count + "/" + dataSource.size());

        MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(position);
        CorrectUtils.setColorText(mContent, data.getContent(), data.getCorrectList());
        // A page with score 0 shows -.--, and the listen button is hidden while the page has no
        // recording.
        mScore.setText(data.getMyScore() == 0 ? "-.--" : NumberUtils.doubleToString(data.getMyScore()));
        if (TextUtils.isEmpty(data.getMyRecorder()))
            mShiTing.setVisibility(View.GONE);
        else
            mShiTing.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("onCrash", "onDestroy");
        mPlayer.clear();
        downloadManager.release();
        //删除无用的复习文件夹
        if (homework_id < 0) {
            // In review mode the review folder is deleted only when no cached page belongs to this
            // review.
            ArrayList<HomeworkCacheEntity.DataEntity.Page> cachedPagesByReviewId = CacheUtils.getCachedPagesByReviewId(review_id);
            if (cachedPagesByReviewId == null || cachedPagesByReviewId.size() == 0) {
                deleteReviewDir();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while recording or scoring; the user gets a wait message and the
        // screen stays open.
        if (recordingStatus == Const.RECORDING_STATUS_RECORDING) {
            ToastUtils.showShortSafe(R.string.is_recording_wait);
            return;
        }
        if (recordingStatus == Const.RECORDING_STATUS_SCORING) {
            ToastUtils.showShortSafe(R.string.is_scoring_wait);
            return;
        }
        finish();
    }

    private void deleteReviewDir() {
        // Deletes the plain files directly inside the review folder, then the folder itself.
        File file = new File(audioReview + "/" + review_id);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    File itemFile = files[i];
                    if (itemFile.isFile())
                        itemFile.delete();
                }
            }
            file.delete();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 112 comes from the status screen, and the position it returns, default 0, moves
        // the player to that page.
        if (requestCode == 112) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    int currentPosition = data.getIntExtra("position", 0);
                    mPlayer.setCurrentItem(currentPosition);
                }
            }
        }
    }

    /**
     * 开启打分
     */
    private void startScore() {
        // Records against the page the player shows now; an out-of-range position resets the
        // dialog and the state.
        int position = mPlayer.getPosition();
        if (position >= dataSource.size()) {
            ToastUtils.showShortSafe(R.string.data_invalid);
            //关闭loading
            setDialogShowHide(false, false);
            recordingStatus = Const.RECORDING_STATUS_DEFAULT;
            return;
        }

        // Each recording gets a new file named by the current millisecond time, under the homework
        // or review folder.
        if (homework_id > 0) {
            filePath = audioHomework + "_" + homework_id + "/" + System.currentTimeMillis() + ".mp3";
        } else {
            filePath = audioReview + "/" + review_id + "/" + System.currentTimeMillis() + ".mp3";
        }
        String refText1 = dataSource.get(position).getContent();
        Log.i("onEvaluationData", "refText1"+refText1);
        // Line breaks become spaces before the words are counted and sent as the reference text.
        String refText = refText1.replace("\n", " ");
        String[] split = refText.split(" ");
        // The count is of space-separated tokens, so consecutive spaces add empty tokens. A
        // 16-token text uses mode 2; a 15-token text uses mode 1.
        int evalMode = split.length > 15 ? 2 : 1; //超过15个单词用评测模式2, 否则用模式1
        Log.i("onEvaluationData", "words:" + split.length);

        // A new parameter set is built for each recording. Its seconds-based session id is copied
        // to currentSessionId before starting, so the listener can match the result.
        TAIOralEvaluationParam param = new TAIOralEvaluationParam();
        param.context = ContentPlayActivity.this;

        //项目信息
        param.appId = "YOUR_APP_ID";
        param.soeAppId = "YOUR_SOE_APP_ID";

        //会话id, 使用时间戳(秒)
        param.sessionId = String.format("%d", System.currentTimeMillis() / 1000L);

        //评测要求信息
        param.workMode = 1;
        param.evalMode = evalMode;
        param.storageMode = 1; //存储音频(结果里有语音地址)
        param.serverType = 0; //英文评测
        param.fileType = 3; //文件格式(mp3)
        param.scoreCoeff = 1.0;

        //评测题目内容
        param.refText = refText;

        //口语评测服务密钥对
        param.secretId = "YOUR_SECRET_ID";
        param.secretKey = "YOUR_SECRET_KEY";

        // 开始口语评测
        currentSessionId = param.sessionId;
        // The state becomes recording only when the SDK confirms the start. A start error restores
        // the start icon, hides the dialog and resets the state.
        oral.startRecordAndEvaluation(param, new TAIOralEvaluationCallback() {
            @Override
            public void onResult(TAIError error) {
                Log.i("onEvaluationData", "startScore");
                if (error.code != 0) {
                    ToastUtils.showShortSafe(error.desc);
                    setDialogShowHide(false, false);
                    mRecorder.setImageResource(R.drawable.sounds_start);
                    recordingStatus = Const.RECORDING_STATUS_DEFAULT;
                    return;
                }
                // Until this callback runs, the state is still the default.
                recordingStatus = Const.RECORDING_STATUS_RECORDING;
            }
        });
    }

    /**
     * 关闭打分
     */
    private void stopScore() {
        // Stopping is requested only while the SDK reports recording. The callback switches to
        // scoring and changes the dialog text whatever its error code.
        if (oral.isRecording()) {
            oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
                @Override
                public void onResult(TAIError error) {
                    mDialog.setText(R.string.scoring);
                    Log.i("onEvaluationData", "stopScore:" + error.desc);
                    recordingStatus = Const.RECORDING_STATUS_SCORING;
                }
            });
        }
    }

    /**
     * 显示/关闭对话框
     * 1.显示/隐藏
     * 2.是否带定时器
     */
    private void setDialogShowHide(boolean bShow, boolean isCountDown) {
        // Any earlier countdown is detached first, so its end listener cannot fire after the
        // dialog is replaced or hidden.
        if (countDownView != null) {
            countDownView.clearSubscription();
            countDownView.clearListener();
        }

        // Showing fills the emptied container with either a countdown or a plain loading view.
        if (bShow) {
            mLLDialog.setVisibility(View.VISIBLE);
            mAvContainer.removeAllViews();

            if (isCountDown) {
                countDownView = new ScoringCountDownView(ContentPlayActivity.this);
                countDownView.startCountDown(1, TIMEOUT_SECOND);//开始倒计时
                countDownView.setTimeEndListener(new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        //取消当前会话, 忽略之后的评测结果
                        currentSessionId = "";
                        //不处理下载回调
                        mDownloadId = -1;
                        // Pending downloads are cancelled too, and resetting the state lets the
                        // user record again.
                        downloadManager.cancelAll();
                        recordingStatus = Const.RECORDING_STATUS_DEFAULT;

                        DialogUtils.create(ContentPlayActivity.this).showCommonAlert(getString(R.string.dialog_hint), getString(R.string.score_failed_retry), getString(R.string.know), "", new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }
                        }, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                            }
                        });
                        // The scoring dialog closes once the failure alert is shown; neither alert
                        // button does anything more.
                        setDialogShowHide(false, false);
                    }
                });
                mAvContainer.addView(countDownView);
            } else {
                mAvContainer.addView(new ScoreLoading(ContentPlayActivity.this));
            }
        } else {
            mLLDialog.setVisibility(View.GONE);
            mAvContainer.removeAllViews();
        }
    }

    private boolean isAllDone() {
        // True when every page has a recording path; an empty list also gives true.
        for (int i = 0; i < dataSource.size(); i++) {
            if (TextUtils.isEmpty(dataSource.get(i).getMyRecorder()))
                return false;
        }
        return true;
    }

    private void saveCache(int id, String path, double score, ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList) {
        // The cache entry is keyed by page id and stored under the homework id when it is 0 or
        // more, otherwise under the review id.
        HomeworkCacheEntity.DataEntity.Page page = new HomeworkCacheEntity.DataEntity.Page(id, path, score, correctList);
        if (homework_id >= 0) {
            CacheUtils.updateCacheByHomeworkId(homework_id, page);
        } else {
            CacheUtils.updateCacheByReviewId(review_id, page);
        }
    }


    private void updateFromCache() {
        if (caches == null || caches.size() == 0) {
            return;
        }
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }

        // Each cached page fills the first data item with the same id, and cached pages with no
        // matching item are skipped.
        for (int i = 0; i < caches.size(); i++) {
            HomeworkCacheEntity.DataEntity.Page item = caches.get(i);
            int id = item.getId();
            double score = item.getScore();
            String audio = item.getAudio();
            ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList = item.getCorrectList();
            for (int j = 0; j < dataSource.size(); j++) {
                MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(j);
                if (id == data.getId()) {
                    data.setMyScore(score);
                    data.setMyRecorder(audio);
                    data.setCorrectList(correctList);
                    break;
                }
            }
        }
    }

    private void download(String url, final List<TAIOralEvaluationWord> words) {
        // A missing or non-http URL ends the attempt with a toast that shows the URL.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            setDialogShowHide(false, false);
            ToastUtils.showShortSafe(getString(R.string.audio_failed) + ":" + url);
            recordingStatus = Const.RECORDING_STATUS_DEFAULT;
            return;
        }

        Uri resource = Uri.parse(url);
        Uri destination = Uri.parse(filePath);
        DownloadRequest downloadRequest = new DownloadRequest(resource)
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destination)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(this)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // A completion whose id differs from mDownloadId, such as one after a
                        // timeout, only shows a toast.
                        if (downloadRequest.getDownloadId() != mDownloadId) {
                            ToastUtils.showShortSafe("id不一致:" + downloadRequest.getDownloadId() + "/" + mDownloadId);
                            return;
                        }
                        // The page updated is the one the player shows when the download finishes.
                        int position = mPlayer.getPosition();
                        mScore.setText(NumberUtils.doubleToString(currentScore));
                        MyCollectionEntity.DataEntity.PageData.Data pageData = dataSource.get(position);
                        pageData.setMyScore(currentScore);
                        pageData.setMyRecorder(filePath);
                        // Corrections come from comparing the page text with the evaluated words.
                        pageData.setCorrectList(CorrectUtils.getCorrectList(pageData.getContent(), words));
                        Log.i("onEvaluationData", "download ok:" + pageData.getMyRecorder());
                        setDialogShowHide(false, false);
                        recordingStatus = Const.RECORDING_STATUS_DEFAULT;

                        // The result is cached before the counter is refreshed and the score
                        // dialog opens, so it is kept after the screen is left.
                        saveCache(pageData.getId(), filePath, currentScore, pageData.getCorrectList());
                        update(position);

                        DialogUtils.create(ContentPlayActivity.this).scoreDialog(NumberUtils.doubleToString(currentScore), pageData.getContent(), pageData.getCorrectList(), new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 1:
                                        // Button 1 opens the status screen once all pages are
                                        // recorded; otherwise it moves to the next page. The same
                                        // isAllDone value is passed to the dialog.
                                        if (isAllDone()) {
                                            Intent intent = new Intent(ContentPlayActivity.this, ChapterStatusActivity.class);
                                            intent.putExtra("details", dataSource);
                                            intent.putExtra("homework_id", homework_id);
                                            intent.putExtra("title", title);
                                            intent.putExtra("review_id", review_id);
                                            intent.putExtra("source", source);
                                            intent.putExtra("type", getIntent().getIntExtra("type", 3));
                                            startActivityForResult(intent, 112);
                                        } else {
                                            mPlayer.nextOrigin();
                                        }
                                        break;
                                }
                            }
                        }, isAllDone());
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        setDialogShowHide(false, false);
                        Log.i("onEvaluationData", "failed:" + errorMessage);
                        recordingStatus = Const.RECORDING_STATUS_DEFAULT;
                        ToastUtils.showShortSafe(R.string.audio_failed);
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    }
                });

        try {
            // The returned id must be stored for onDownloadComplete to accept the result; if
            // adding throws, the attempt is reset.
            mDownloadId = downloadManager.add(downloadRequest);
        } catch (Exception e) {
            setDialogShowHide(false, false);
            recordingStatus = Const.RECORDING_STATUS_DEFAULT;
        }
    }


    private void createDir() {
        // mkdir creates only one level, so the parent audio folder must already exist.
        if (homework_id > 0) {
            File file = new File(audioHomework + "_" + homework_id);
            if (!file.exists()) {
                file.mkdir();
            }
        } else {
            File file = new File(audioReview + "/" + review_id);
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }

    private void checkRecordStatus() {
        // A click during scoring matches no case and is ignored.
        switch (recordingStatus) {
            case Const.RECORDING_STATUS_DEFAULT: //未录音
                // Without audio permission the settings dialog is shown and nothing starts.
                if (!AudioPemissionUtils.isHasPermission(ContentPlayActivity.this)) {
                    DialogUtils.create(ContentPlayActivity.this).showSettingDialog();
                    return;
                }
                mRecorder.setImageResource(R.drawable.sounds_over);
                setDialogShowHide(true, false); //显示加载
                mDialog.setText(R.string.recording);
                // Playback is stopped before recording starts.
                mPlayer.stop();
                startScore(); //开始打分
                break;
            // Stopping switches to the timed dialog, so a result that never arrives ends in the
            // timeout path.
            case Const.RECORDING_STATUS_RECORDING: //录音中
                mRecorder.setImageResource(R.drawable.sounds_start);
                setDialogShowHide(true, true); //显示加载并带定时器
                stopScore(); //结束打分
                break;
        }
    }
}
