/*
 * Runs a dubbing screen where a video plays beside a list of sentence rows and the user records
 * each row for scoring. Rows come from the intent, are merged with cached results and feed the
 * adapter; a record tap starts progress timers and the oral-evaluation SDK, whose listener
 * computes a score and, after a short delay, downloads the returned audio. The download callback
 * writes score, file and corrections into the row, the cache and the completed counter. playStatus
 * chooses what the player shows, recordingStatus blocks leaving, and currentSessionId with
 * mDownloadId let late results be ignored after a timeout.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.peiyin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.elnora.dorrerex.customerview.PeiPinVideoPlayerView;
import com.elnora.dorrerex.customerview.student.ScoreLoading;
import com.elnora.dorrerex.customerview.student.ScoringCountDownView;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnMixCompletedListener;
import com.elnora.dorrerex.listener.OnplayEnd;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.HomeworkCacheEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ChapterStatusActivity;
import com.elnora.dorrerex.mvp.ui.adapter.PeiyinCellAdapter;
import com.elnora.dorrerex.utils.AudioPemissionUtils;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.CorrectUtils;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.MediaPlayerUtils;
import com.elnora.dorrerex.utils.NumberUtils;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.mediamix.MixUtils;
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

import rx.Subscription;

public class PeiYinPlayActivity extends BaseActivity {

    @BindView(R.id.peiyin_player)
    PeiPinVideoPlayerView mPlayer;
    @BindView(R.id.recycler)
    RecyclerView mRecycle;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.iv_play_origin)
    ImageView mPlayOrigin;
    @BindView(R.id.iv_start_peiyin)
    ImageView mStartPeiyin;
    @BindView(R.id.tv_number)
    TextView mCompleted;
    @BindView(R.id.tv_dialog)
    TextView mDialog;
    @BindView(R.id.ll_dialog)
    LinearLayout mLLDialog;
    @BindView(R.id.ll_av_container)
    LinearLayout mAvContainer;
    PeiyinCellAdapter mAdapter;
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();//数据
    private String videoUrl = "";              //视频网址。
    private int playStatus = 0;                //播放状态：0原声 1配音 2回放录音 3合成视频
    /**
     * One evaluator serves every row; initRecord installs its listener once, and each recording
     * starts a new session on it.
     */
    private TAIOralEvaluation oral = new TAIOralEvaluation();
    /**
     * Cached results for this homework or review, loaded once in initViews and read only by
     * updateFromCache to prefill rows.
     */
    ArrayList<HomeworkCacheEntity.DataEntity.Page> caches = null;
    private String review_id = "";
    private String title = "";
    private int mCurrentPosition = -1;      //当前录音index
    private int source;
    private String filePath = "";           //录音保存路径
    private static final int PROGRESS_STAGE = 5;        //进度等分成5份
    /**
     * Length in seconds of the scoring countdown shown after recording stops; when it runs out the
     * attempt is abandoned.
     */
    private static int TIMEOUT_SECOND = 30;
    private ScoringCountDownView countDownView;
    private double currentScore;
    /**
     * Session id of the latest recording; results carrying another id are dropped, and the scoring
     * timeout clears it so a late result matches nothing.
     */
    private String currentSessionId;
    private ThinDownloadManager downloadManager;
    private int recordingStatus = Const.RECORDING_STATUS_DEFAULT;    //0:啥也不干 1：正在录音 2：正在评分

    @Override
    public int getLayoutId() {
        return R.layout.activity_pei_yin_play;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    private LinearLayoutManager layoutManager;
    /**
     * Starts as tempMix/<pathId>/newVideo.mp4 and is replaced by the path the mixer reports after
     * each mix.
     */
    private String outPutUrl = "";
    private int homework_id;
    private MediaPlayerUtils mMediaPlayer;
    /**
     * Folder key for recordings and the mixed video: the homework id as text when one was passed,
     * otherwise the review id.
     */
    private String pathId;
    /**
     * Set when a new recording is saved and cleared after a mix, so preview remixes only when a
     * recording changed or the mixed file is missing.
     */
    private boolean isChanged = false;

    @Override
    public void initViews() {
        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("details");
        // A row with id -1 is appended after the real rows; updateCompletedNumber subtracts one
        // for it, and isAllDone and the tv_number handler skip it by its negative id.
        MyCollectionEntity.DataEntity.PageData.Data data = new MyCollectionEntity.DataEntity.PageData.Data();
        data.setId(-1);
        dataSource.add(data);
        source = getIntent().getIntExtra("source", 0);
        title = getIntent().getStringExtra("title");
        review_id = getIntent().getStringExtra("review_id");
        homework_id = getIntent().getIntExtra("homework_id", -1);
        // A homework id of 0 or more takes precedence over review_id for both the cache lookup and
        // the storage folder; saveCache applies the same test so results go back to the same
        // cache.
        if (homework_id >= 0) {
            caches = CacheUtils.getCachedPagesByHomeworkId(homework_id);
            pathId = homework_id + "";
        } else {
            caches = CacheUtils.getCachedPagesByReviewId(review_id);
            pathId = review_id;
        }
        // Runs before the adapter is built, so rows already show cached scores and recordings on
        // first display.
        updateFromCache();
        videoUrl = getIntent().getStringExtra("videoUrl");
        outPutUrl = tempMix + "/" + pathId + "/newVideo.mp4";
        mPlayer.setVideoUrl(videoUrl);
        mPlayOrigin.setImageResource(R.drawable.peiyin_origin_on);
        mStartPeiyin.setImageResource(R.drawable.peiyin_start_off);
        mName.setText(title);
        initRecycleView();
        updateCompletedNumber();
        initRecord();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    /**
     * Copies score, audio path and correction list from each cached page onto the row with the
     * same id; pages with no matching row are ignored, and only the first matching row is updated.
     */
    private void updateFromCache() {
        if (caches == null || caches.size() == 0 || dataSource == null || dataSource.size() == 0) {
            return;
        }
        for (int i = 0; i < caches.size(); i++) {
            HomeworkCacheEntity.DataEntity.Page page = caches.get(i);
            int id = page.getId();
            double score = page.getScore();
            String audio = page.getAudio();
            ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList = page.getCorrectList();
            //遍历dataSource，看哪个数据ID和这个对上了，如果有则更新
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

    private void initRecycleView() {
        mAdapter = new PeiyinCellAdapter(dataSource, this);
        layoutManager = new LinearLayoutManager(this);
        downloadManager = new ThinDownloadManager();
        mMediaPlayer = new MediaPlayerUtils(0);
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                if (playStatus == 0 || playStatus == 3) {      //原声/合成视频播放时提示先进入配音
                    ToastUtils.showShortSafe(R.string.please_set_peiyin);
                } else {
                    // Replays only the tapped row's time span, in mode 1.
                    setPlayerStatus(1, type);
                }
            }
        });
        mAdapter.setOnRecordClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                if (playStatus == 0 || playStatus == 3) {      //原声/合成视频播放时提示先进入配音
                    ToastUtils.showShortSafe(R.string.please_set_peiyin);
                } else {
                    // Remembered for the download callback, which writes the result into this row
                    // when the audio arrives.
                    mCurrentPosition = type;
                    MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(type);
                    long duration = 0;
                    try {
                        double endTime = Double.parseDouble(data.getTime2());       //结束时间
                        double startTime = Double.parseDouble(data.getTime1());     //开始时间
                        // Row times are seconds held as text and scaled by 1000 for the timer;
                        // e.g. time1 1.5 and time2 4.0 give 2500. A parse failure leaves duration
                        // at 0.
                        duration = (long) ((endTime - startTime) * 1000);           //算出来计时器时长
                    } catch (Exception e) {

                    }
                    // A row without a length to record for can't be timed, so it is refused.
                    if (duration <= 0) {
                        ToastUtils.showShortSafe(R.string.data_invalid);
                        return;
                    }
                    startRecord(duration);
                }
            }
        });
        mAdapter.setOnPlayClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                if (playStatus == 0 || playStatus == 3) {      //原声/合成视频播放时提示先进入配音
                    ToastUtils.showShortSafe(R.string.please_set_peiyin);
                } else {
                    MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(type);
                    if (TextUtils.isEmpty(data.getMyRecorder())) {
                        ToastUtils.showShortSafe(R.string.no_recorder);
                        return;
                    }
                    setPlayerStatus(2, type);
                    // The play-end callback does nothing, so playStatus stays 2 after the clip
                    // finishes.
                    mMediaPlayer.play(data.getMyRecorder(), new OnplayEnd() {
                        @Override
                        public void playEnd() {
                        }
                    });
                }
            }
        });

        mAdapter.setOnPreviewClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                if (playStatus == 0 || playStatus == 3) {      //原声/合成视频播放时提示先进入配音
                    ToastUtils.showShortSafe(R.string.please_set_peiyin);
                } else {
                    // The mixed preview needs a recording on every real row.
                    if (!isAllDone()) {
                        ToastUtils.showShortSafe(R.string.preview_after_all_completed);
                        return;
                    } else {
                        // Reuses the mixed file when nothing changed and it still exists;
                        // otherwise mixes the video with the row recordings behind a loading
                        // dialog.
                        if (isChanged || !new File(outPutUrl).exists()) {
                            showLoadingDialog(R.string.msg_mixing);
                            MixUtils.getInstance().mix(PeiYinPlayActivity.this, videoUrl, dataSource, pathId, new OnMixCompletedListener() {
                                @Override
                                public void onCompleted(String des) {
                                    // The result is posted to the UI thread so the dialog and
                                    // player are touched there, whatever thread the mixer calls
                                    // back on.
                                    PeiYinPlayActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadingDialog();
                                            Log.i("completedcompleted", "des:" + des);
                                            // The mixer's reported path replaces the expected one,
                                            // and clearing isChanged lets the next preview reuse
                                            // it.
                                            outPutUrl = des;
                                            setPlayerStatus(3);
                                            isChanged = false;
                                        }
                                    });
                                }
                            });
                        } else {
                            setPlayerStatus(3);
                        }
                    }
                }
            }
        });
    }

    private void startRecord(long duration) {
        boolean isHasPermission = AudioPemissionUtils.isHasPermission(this);
        // Without microphone permission a settings dialog is shown and nothing starts, so
        // recordingStatus stays unchanged.
        if (!isHasPermission) {
            DialogUtils.create(this).showSettingDialog();
            return;
        }
        if (mCurrentPosition >= dataSource.size()) {
            ToastUtils.showShortSafe(R.string.data_invalid);
            setDialogShowHide(false, false);
            return;
        }
        final MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(mCurrentPosition);
        // Progress example: a 3000 ms row gives interVal 600; stage 1 shows 20 at once and each
        // 600 ms tick adds 20, reaching 100 on the fourth tick, around when the stop timer fires
        // at 3000 ms.
        final long interVal = duration / PROGRESS_STAGE;
        currentStage = 1;
        data.setProgress((int) (currentStage * interVal * 100 / duration));
        mAdapter.notifyDataSetChanged();
        final Subscription subscription = TimerUtils.interval(interVal, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                currentStage++;
                int progress = (int) (currentStage * interVal * 100 / duration);
                data.setProgress(progress);
                mAdapter.notifyDataSetChanged();
            }
        });

        // When the row's duration elapses the progress ticker is stopped, the bar reset to 0 and
        // the recording stopped; this is the only caller of stopRecord.
        TimerUtils.delay(duration, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    data.setProgress(0);
                    mAdapter.notifyDataSetChanged();
                }
                stopRecord();
            }
        });
        setDialogShowHide(true, false);
        mDialog.setText(R.string.recording);
        // Each attempt gets a new timestamped file under audioReview/<pathId>, and its parent
        // folders are created first because the download later writes to this path.
        filePath = audioReview + "/" + pathId + "/" + System.currentTimeMillis() + ".mp3";
        new File(filePath).getParentFile().mkdirs();
        // The video is paused while the user records.
        mPlayer.pause();
        String refText = data.getContent();
        Log.i("onEvaluationData", "refText1" + refText);
        refText = refText.replace("\n", " ");
        // Newlines become spaces before splitting, so wrapped text counts its words; repeated
        // spaces still produce empty tokens that are counted.
        String[] words = refText.split(" ");
        //按词数选择评测模式
        int evalMode;
        // For example, 16 tokens select mode 2, while exactly 15 select mode 1.
        if (words.length > 15) {
            evalMode = 2;
            Log.i("onEvaluationData", "words:" + words.length);
        } else {
            evalMode = 1;
            Log.i("onEvaluationData", "words:" + words.length);
        }
        TAIOralEvaluationParam oralParam = new TAIOralEvaluationParam();
        oralParam.context = PeiYinPlayActivity.this;
        oralParam.appId = "YOUR_APP_ID";
        oralParam.soeAppId = "YOUR_SOE_APP_ID";
        // The session id is the current time in whole seconds as text; it is kept in
        // currentSessionId for matching results.
        oralParam.sessionId = String.format("%d", System.currentTimeMillis() / 1000);
        oralParam.workMode = 1;
        oralParam.evalMode = evalMode;
        oralParam.storageMode = 1;
        oralParam.serverType = 0;
        oralParam.fileType = 3;
        oralParam.scoreCoeff = 1.0;
        oralParam.refText = refText;        // 需要评测的文本
        oralParam.secretId = "YOUR_SECRET_ID";    // 填入从官方获取的secretId 和 secretKey
        oralParam.secretKey = "YOUR_SECRET_KEY";
        currentSessionId = oralParam.sessionId;
        oral.startRecordAndEvaluation(oralParam, new TAIOralEvaluationCallback() {
            @Override
            public void onResult(TAIError result) {
                Log.i("onEvaluationData", "startScore");
            }
        });
        // Set after the start call, so onBackPressed refuses to close the screen until an outcome
        // resets it.
        recordingStatus = Const.RECORDING_STATUS_RECORDING;
    }

    /**
     * Progress step of the running recording, reset to 1 by startRecord and advanced by its
     * ticker.
     */
    private int currentStage = 0;

    /**
     * Switches the panel to the scoring countdown, then asks the SDK to stop; the label changes to
     * the scoring text only when the stop call reports back.
     */
    private void stopRecord() {
        setDialogShowHide(true, true);
        if (oral.isRecording()) {
            oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
                @Override
                public void onResult(TAIError result) {
                    mDialog.setText(R.string.scoring);
                }
            });
        }
        // This is set to 2 even when the SDK was no longer recording. It returns to 0 on an
        // evaluation error, an empty result, a bad audio URL, the scoring timeout or the end of the
        // download.
        recordingStatus = Const.RECORDING_STATUS_SCORING;
    }

    /**
     * Returns early when the mode is unchanged, so pressing the active button does not restart the
     * video. Modes 0 and 3 highlight the original icon and play the source or mixed video; any
     * other mode highlights the dubbing icon and plays the first row's span.
     */
    private void setPlayerStatus(int field) {
        if (playStatus == field) {
            return;
        }
        playStatus = field;
        if (playStatus == 0) {
            mPlayOrigin.setImageResource(R.drawable.peiyin_origin_on);
            mStartPeiyin.setImageResource(R.drawable.peiyin_start_off);
            mPlayer.resetVideoUrl(videoUrl, 0);
        } else if (playStatus == 3) {
            mPlayOrigin.setImageResource(R.drawable.peiyin_origin_on);
            mStartPeiyin.setImageResource(R.drawable.peiyin_start_off);
            mPlayer.resetVideoUrl(outPutUrl, 3);
        } else {
            mPlayOrigin.setImageResource(R.drawable.peiyin_origin_off);
            mStartPeiyin.setImageResource(R.drawable.peiyin_start_on);
            mPlayer.resetVideoUrl(videoUrl, 0);
            if (dataSource != null && dataSource.size() > 0) {
                MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(0);
                mPlayer.playDuration(data.getTime1(), data.getTime2(), data.getContent(), field);
            }
        }
    }

    /**
     * Unlike the one-argument version it has no unchanged-mode check, so tapping a row always
     * restarts playback at that row; an index past the list only resets the video.
     */
    private void setPlayerStatus(int field, int type) {
        //播放指定句子的片段
        playStatus = field;
        mPlayOrigin.setImageResource(R.drawable.peiyin_origin_off);
        mStartPeiyin.setImageResource(R.drawable.peiyin_start_on);
        mPlayer.resetVideoUrl(videoUrl, 0);
        if (dataSource != null && dataSource.size() > type) {
            MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(type);
            mPlayer.playDuration(data.getTime1(), data.getTime2(), data.getContent(), field);
        }
    }

    /**
     * Counts rows with a recording; the denominator drops one for the sentinel row, so 5 real rows
     * with 2 recorded show 2/5.
     */
    private void updateCompletedNumber() {
        if (dataSource == null) {
            mCompleted.setText("0/0");
            return;
        }
        int total = dataSource.size();
        int completed = 0;
        for (int i = 0; i < dataSource.size(); i++) {
            MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(i);
            if (!TextUtils.isEmpty(data.getMyRecorder())) {
                completed += 1;
            }
        }
        mCompleted.setText(completed + "/" + (total - 1));
    }


    /**
     * Id of the current audio download; completions with any other id are ignored, and the scoring
     * timeout resets it to -1.
     */
    private int mDownloadId = -1;

    @OnClick({R.id.iv_back, R.id.iv_play_origin, R.id.iv_start_peiyin, R.id.tv_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_play_origin:
                setPlayerStatus(0);
                break;
            case R.id.iv_start_peiyin:
                setPlayerStatus(1);
                break;
            case R.id.tv_number:
                // Opens the chapter status screen with only the real rows (id 0 or more) and the
                // current video paths, under request code 112.
                Intent intent = new Intent(this, ChapterStatusActivity.class);
                ArrayList<MyCollectionEntity.DataEntity.PageData.Data> newDetail = new ArrayList<>();
                for (int i = 0; i < dataSource.size(); i++) {
                    MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(i);
                    if (data.getId() >= 0) {
                        newDetail.add(data);
                    }
                }
                intent.putExtra("details", newDetail);
                intent.putExtra("title", title);
                intent.putExtra("type", getIntent().getIntExtra("type", 4));
                intent.putExtra("review_id", review_id);
                intent.putExtra("source", source);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("outPutUrl", outPutUrl);
                startActivityForResult(intent, 112);
                break;
        }
    }

    private void initRecord() {
        // Installs the one listener that receives all evaluation results; each call is moved to
        // the UI thread before it touches views or state.
        oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData ans, TAIOralEvaluationRet result, TAIError status) {
                PeiYinPlayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("onEvaluationData", "error:" + status.code);
                        // Any error code ends the attempt at once by hiding the panel and
                        // resetting the status.
                        if (status.code != 0) {
                            // 评测出错，提示用户
                            Log.i("onEvaluationData", "error msg:" + status.desc);
                            ToastUtils.showShortSafe(status.desc);
                            setDialogShowHide(false, false);
                            recordingStatus = Const.RECORDING_STATUS_DEFAULT;
                            return;
                        }
                        // Only the final chunk is handled; earlier partial data has no effect.
                        if (ans.bEnd) {
                            if (result == null) {
                                ToastUtils.showShortSafe(R.string.score_failed);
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
                            // Results from any session but the latest are dropped, which includes
                            // results arriving after the timeout cleared currentSessionId.
                            if (!result.sessionId.equals(currentSessionId)) {
                                return;
                            }


                            // The download starts 500 ms later, while the score below is stored
                            // right away, so currentScore is set before onDownloadComplete reads
                            // it.
                            TimerUtils.delay(500, new TimerCallback() {
                                @Override
                                public void onTimerEnd() {
                                    download(result.audioUrl, result.words);
                                }
                            });


                            double score = 0;
                            if (result.pronFluency < 0) {
                                score = 10;     //流利度无效时固定为10分
                            } else {
                                // Fluency and completion are scaled by 100 and averaged with
                                // accuracy as is; e.g. fluency 0.8, accuracy 75 and completion 0.9
                                // give (80 + 75 + 90) / 3 = 81.67.
                                score = (result.pronFluency * 100 + result.pronAccuracy + result.pronCompletion * 100) / 3;
                            }
                            currentScore = score;
                            Log.i("onEvaluationData", "score:" + score);
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * Any previous countdown loses its subscription and listener first, so an old timeout cannot
     * fire after the panel changes.
     */
    private void setDialogShowHide(boolean show, boolean isScoring) {
        if (countDownView != null) {
            countDownView.clearSubscription();
            countDownView.clearListener();
        }
        if (show) {
            mLLDialog.setVisibility(View.VISIBLE);
            mAvContainer.removeAllViews();
            if (isScoring) {
                // A new countdown of TIMEOUT_SECOND seconds is created each time scoring starts.
                countDownView = new ScoringCountDownView(this);
                countDownView.startCountDown(1, TIMEOUT_SECOND);
                countDownView.setTimeEndListener(new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        // Timing out abandons the attempt: the session and download ids are
                        // cleared so late results and downloads are ignored, pending downloads are
                        // cancelled and the status returns to default.
                        currentSessionId = "";
                        mDownloadId = -1;
                        downloadManager.cancelAll();
                        recordingStatus = Const.RECORDING_STATUS_DEFAULT;
                        DialogUtils.create(PeiYinPlayActivity.this).showCommonAlert(getString(R.string.dialog_hint), getString(R.string.score_failed_retry), getString(R.string.know), "",
                                new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int type) {

                                    }
                                }, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int type) {

                                    }
                                }
                        );
                        setDialogShowHide(false, false);
                    }
                });
                mAvContainer.addView(countDownView);
            } else {
                // While recording, the panel shows a loading view instead of the countdown.
                ScoreLoading view = new ScoreLoading(this);
                mAvContainer.addView(view);
            }
        } else {
            mLLDialog.setVisibility(View.GONE);
            mAvContainer.removeAllViews();
        }
    }

    /**
     * True when every real row (id 0 or more) has a recording; the sentinel row is skipped, and an
     * empty list yields true.
     */
    private boolean isAllDone() {
        for (int i = 0; i < dataSource.size(); i++) {
            MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(i);
            if (data.getId() >= 0 && TextUtils.isEmpty(data.getMyRecorder())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are released together, keyed on mMediaPlayer, which initRecycleView
        // creates.
        if (mMediaPlayer != null) {
            mMediaPlayer.clear();
            mPlayer.clear();
        }

        if (downloadManager != null) {
            downloadManager.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops recording playback and pauses the video.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mPlayer.pause();
        }
    }

    private void download(final String audioUrl, final List<TAIOralEvaluationWord> words) {
        // Only a URL starting with http, which includes https, proceeds; otherwise the attempt
        // ends with a toast showing the URL received.
        if (TextUtils.isEmpty(audioUrl) || !audioUrl.startsWith("http")) {
            setDialogShowHide(false, false);
            recordingStatus = Const.RECORDING_STATUS_DEFAULT;
            ToastUtils.showShortSafe(getString(R.string.audio_failed) + ":" + audioUrl);
            return;
        }
        Uri downloadUri = Uri.parse(audioUrl);
        Uri destinationUri = Uri.parse(filePath);
        DownloadRequest downloadRequest1 = new DownloadRequest(downloadUri)
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(this)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // Completions for any request but the latest, including those after the
                        // timeout reset mDownloadId to -1, are reported and ignored.
                        if (downloadRequest.getDownloadId() != mDownloadId) {
                            ToastUtils.showShortSafe("id不一致:" + downloadRequest.getDownloadId() + "/" + mDownloadId);
                            return;
                        }
                        // Writes into the row chosen when recording started, as held in
                        // mCurrentPosition at this moment.
                        final MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(mCurrentPosition);
                        data.setMyScore(currentScore);
                        data.setMyRecorder(filePath);
                        data.setCorrectList(CorrectUtils.getCorrectList(data.getContent(), words));
                        isChanged = true;
                        mAdapter.notifyDataSetChanged();
                        Log.i("onEvaluationData", "download ok:" + data.getMyRecorder());
                        setDialogShowHide(false, false);
                        recordingStatus = Const.RECORDING_STATUS_DEFAULT;
                        // The cache entry is keyed so initViews reads it back for this row id next
                        // time.
                        saveCache(data.getId(), filePath, currentScore, data.getCorrectList());
                        updateCompletedNumber();
                        DialogUtils.create(PeiYinPlayActivity.this).scoreDialog(NumberUtils.doubleToString(currentScore), data.getContent(), data.getCorrectList(), new OnItemClickListener() {
                            @Override
                            public void onItemClick(int type) {

                            }
                        }, true);

                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        setDialogShowHide(false, false);
                        recordingStatus = Const.RECORDING_STATUS_DEFAULT;
                        ToastUtils.showShortSafe(R.string.audio_failed);
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    }
                });
        try {
            // The id returned here is what onDownloadComplete compares against; if add throws, the
            // attempt ends like a failed download but without a toast.
            mDownloadId = downloadManager.add(downloadRequest1);
        } catch (Exception e) {
            setDialogShowHide(false, false);
            recordingStatus = Const.RECORDING_STATUS_DEFAULT;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is refused while recording or scoring; the user gets a wait message and the screen
        // stays open.
        if (recordingStatus == Const.RECORDING_STATUS_RECORDING) {
            ToastUtils.showShortSafe(R.string.is_recording_wait);
        } else if (recordingStatus == Const.RECORDING_STATUS_SCORING) {
            ToastUtils.showShortSafe(R.string.is_scoring_wait);
        } else {
            finish();
        }
    }

    /**
     * 保存结果到缓存里
     */
    private void saveCache(int id, String filePath, double score, ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList) {
        HomeworkCacheEntity.DataEntity.Page page = new HomeworkCacheEntity.DataEntity.Page(id, filePath, score, correctList);
        // Keyed the same way as the load in initViews: by homework id when it is 0 or more,
        // otherwise by review id.
        if (homework_id >= 0) {
            CacheUtils.updateCacheByHomeworkId(homework_id, page);
        } else {
            CacheUtils.updateCacheByReviewId(review_id, page);
        }
    }
}
