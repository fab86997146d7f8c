/*
 * Walks a list of practice items from the "details" extra, showing each item's image and scoring
 * the learner's spoken reading of its text. Holding the record button starts recording and
 * evaluation through TAIOralEvaluation, with the item's content as the reference text; releasing
 * or cancelling the press stops it. The evaluation listener runs on the UI thread, turns the final
 * result into one score and shows a score dialog with per-word corrections. It advances to the
 * next item when the dialog reports position 1, unless the item just scored was the last.
 * currentPosition starts at -1, and setNext at the end of initViews moves it to the first item.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.student.ScoreLoading;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.CorrectUtils;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.NumberUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;

import java.util.ArrayList;

/**
 * 语音测评界面
 */

public class TestRecordActivity extends BaseActivity {
    @BindView(R.id.ll_bac) RelativeLayout mBac;
    @BindView(R.id.iv_record) ImageView mRecord;
    @BindView(R.id.iv_avatar) SimpleDraweeView mImage;
    @BindView(R.id.tv_dialog) TextView mDialog;
    @BindView(R.id.ll_dialog) LinearLayout mLLDialog;
    @BindView(R.id.ll_av_container) LinearLayout mAvContainer;

    /**
     * A single evaluation object serves every recording; its listener is set once in initViews.
     */
    private TAIOralEvaluation oral = new TAIOralEvaluation();
    /**
     * Index into dataSource of the item on screen; it stays -1 for an empty list, and the
     * ACTION_DOWN check then blocks recording.
     */
    private int currentPosition = -1;
    private boolean isRecording = false;
    // 本地语音文件路径
    private String filePath;
    private String type;
    // 当前测评结果
    private double currentScore;
    // 测评数据
    private ArrayList<MyCollectionEntity.DataEntity.PageData.Data> dataSource = new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_recorder;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    public void initViews() {
        setFullScreen();
        // type only picks the background: "sayword" gets bg4, and any other value, including null,
        // gets bg5.
        type = getIntent().getStringExtra("type");
        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>) getIntent().getSerializableExtra("details");
        setHasAudioPermission();
        if ("sayword".equals(type)) {
            mBac.setBackgroundResource(R.drawable.bg4);
        } else {
            mBac.setBackgroundResource(R.drawable.bg5);
        }
        mRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 进行录音操作
                        if (currentPosition < 0) return true;
                        // Without permission, a settings dialog replaces recording; the later
                        // release still calls stopScore, which does nothing because no recording
                        // started.
                        if (!hasPer) {
                            DialogUtils.create(TestRecordActivity.this).showSettingDialog();
                            break;
                        }
                        setDialogShowHide(true);
                        mDialog.setText(R.string.recording);
                        startScore();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopScore();
                        break;
                }
                // Returning true for every action keeps this listener receiving the rest of the
                // gesture, so the release reaches stopScore.
                return true;
            }
        });
        oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(final TAIOralEvaluationData data, final TAIOralEvaluationRet result, final TAIError error) {
                // The callback is moved onto the UI thread before any view is touched.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Log.i("onEvaluationData", "error:" + error.code);
                        // Any nonzero error code ends the attempt: a failure toast is shown, the
                        // loading dialog is hidden and isRecording is reset.
                        if (error.code != 0) {
                            Log.i("onEvaluationData", "error msg:" + error.desc);
                            ToastUtils.showShortSafe(R.string.score_failed);
                            setDialogShowHide(false);
                            isRecording = false;
                            return;
                        }
                        // Only the final result (bEnd) is scored; intermediate data passes through
                        // with no effect.
                        if (data.bEnd) {
                            if(result == null){
                                ToastUtils.showShortSafe(R.string.score_failed);
                                setDialogShowHide(false);
                                isRecording = false;
                                return;
                            }
                            double score;
                            Log.i("onEvaluationData", "audioUrl:" + result.audioUrl);
                            Log.i("onEvaluationData", "pronFluency:" + result.pronFluency);
                            Log.i("onEvaluationData", "pronAccuracy:" + result.pronAccuracy);
                            Log.i("onEvaluationData", "pronCompletion:" + result.pronCompletion);
                            // A negative fluency gives a fixed score of 10.0. Otherwise fluency
                            // and completion are multiplied by 100 and averaged with accuracy as
                            // is: fluency 0.8, accuracy 90 and completion 0.9 give (80 + 90 + 90)
                            // / 3 = 86.67.
                            if(result.pronFluency < 0){
                                score = 10.0;
                            }else{
                                score = (result.pronFluency * 100 + result.pronAccuracy + result.pronCompletion * 100) / 3;
                            }
                            currentScore = score;
                            Log.i("onEvaluationData", "score:" + score);
                            setDialogShowHide(false);
                            // The score belongs to the item at currentPosition, which setNext
                            // moves only after the dialog reports position 1.
                            MyCollectionEntity.DataEntity.PageData.Data current = dataSource.get(currentPosition);
                            // Corrections are built by matching the item text against the words
                            // returned in the result.
                            ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> corrects = CorrectUtils.getCorrectList(current.getContent(), result.words);
                            // isAllDone is passed so the dialog knows whether this was the last
                            // item; choosing position 1 on the last item returns early instead of
                            // calling setNext.
                            DialogUtils.create(TestRecordActivity.this).scoreDialog(NumberUtils.doubleToString(currentScore), current.getContent(), corrects, new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    switch (position) {
                                        case 1:
                                            // 开始下一题
                                            if(isAllDone())return;
                                            setNext();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }, isAllDone());
                            return;
                        }
                    }
                });
            }
        });
        // Moves currentPosition from -1 to 0 and shows the first image, or shows a toast and
        // leaves it at -1 for an empty list.
        setNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void startScore() {
        // Each recording gets a new file name built from the current time in milliseconds under
        // audioTemp.
        filePath = audioTemp + "/" + System.currentTimeMillis() + ".mp3";
        String contentRaw = dataSource.get(currentPosition).getContent();
        String content = contentRaw.replace("\n", " ");
        // Newlines become spaces before the split on single spaces, so "Good\nmorning" counts as
        // two words, while repeated spaces add empty entries to the count.
        String[] words = content.split(" ");
        // 超过15个词时评测模式取2
        int mode = 1;
        if (words.length > 15) {
            mode = 2;
        }
        // A new parameter set is built for each recording, and refText gets the same newline-free
        // text whose words were counted above.
        TAIOralEvaluationParam oralEvalParam = new TAIOralEvaluationParam();
        oralEvalParam.context = this;
        oralEvalParam.appId = "YOUR_APP_ID";
        oralEvalParam.soeAppId = "YOUR_SOE_APP_ID";
        // The session id is the current Unix time in whole seconds, written as a decimal string.
        oralEvalParam.sessionId = String.format("%d", System.currentTimeMillis() / 1000);
        oralEvalParam.workMode = 1;
        oralEvalParam.evalMode = mode;
        oralEvalParam.storageMode = 1;
        oralEvalParam.serverType = 0;
        oralEvalParam.fileType = 3;
        oralEvalParam.scoreCoeff = 1;
        oralEvalParam.refText = content;// 传入评测原文
        oralEvalParam.secretId = "YOUR_SECRET_ID";
        oralEvalParam.secretKey = "YOUR_SECRET_KEY";
        oral.startRecordAndEvaluation(oralEvalParam, new TAIOralEvaluationCallback() {
            @Override
            public void onResult(final TAIError result) {
                Log.i("onEvaluationData", "startScore");
                // Only a non-null error with a nonzero code is handled here; a successful result
                // is left to the evaluation listener.
                if (result != null && result.code != 0) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Log.i("onEvaluationData", "start error msg:" + result.desc);
                            ToastUtils.showShortSafe(R.string.score_failed);
                            setDialogShowHide(false);
                            isRecording = false;
                        }
                    });
                }
            }
        });
    }

    private void stopScore() {
        // Stopping is skipped when no recording is active, as after a press that was ignored or
        // refused.
        if (oral.isRecording()) {
            oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
                @Override
                public void onResult(TAIError error) {
                    // The dialog text switches to the scoring message while the final result is
                    // awaited through the listener.
                    mDialog.setText(R.string.scoring);
                    Log.i("onEvaluationData", "stopScore");
                }
            });
        }
    }

    private void setNext() {
        // Past the end, the increment is undone and a last-page toast is shown: with three items,
        // a call at index 2 goes to 3, shows the toast and returns to 2.
        currentPosition++;
        if (currentPosition >= dataSource.size()) {
            ToastUtils.showShort(R.string.lastpage);
            currentPosition--;
            return;
        }
        mImage.setImageURI(dataSource.get(currentPosition).getImage() + "?x-oss-process=style/student_page_game");
    }

    private void setDialogShowHide(boolean isShowHide) {
        if (isShowHide) {
            mLLDialog.setVisibility(View.VISIBLE);
            // Each show adds another loading view, and hiding removes every child of the
            // container.
            mAvContainer.addView(new ScoreLoading(this));
        } else {
            mLLDialog.setVisibility(View.GONE);
            mAvContainer.removeAllViews();
        }
    }

    private boolean isAllDone() {
        // True at the last index, such as index 2 of three items; with an empty list, -1 also
        // equals size - 1, so this is true there too.
        return currentPosition == dataSource.size() - 1;
    }
}
