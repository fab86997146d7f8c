/*
 * Runs a true-or-false quiz over the page list passed in the "details" extra, one page at a time.
 * initViews loads the list and calls next. next shows the page's image and one of its first two
 * statements chosen at random, and records in answer whether the first one was shown. The right
 * and wrong buttons show a toast saying whether the press matched answer, then move on with next.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Random;

public class TestTrueOrFalseActivity extends BaseActivity{
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mImage;
    @BindView(R.id.tv_content)
    TextView mContent;

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.iv_wrong})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_wrong:
                // Pressing wrong is correct only when the second statement is shown, so answer ==
                // false gives the right toast.
                ToastUtils.showShort(answer ? R.string.answer_wrong : R.string.answer_right);
                next();
                break;
            case R.id.iv_right:
                ToastUtils.showShort(answer ? R.string.answer_right : R.string.answer_wrong);
                next();
                break;
        }
    }

    private ArrayList<MyCollectionEntity.DataEntity.PageData> dataSource = new ArrayList<>();
    /**
     * Starts true, so a press before any page with two statements is judged as if the first
     * statement were shown.
     */
    private boolean answer = true;
    /**
     * Starts at -1 so that the first next call moves to page 0.
     */
    private int currentPosition = -1;

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        setFullScreen();
        dataSource = (ArrayList<MyCollectionEntity.DataEntity.PageData>) getIntent().getSerializableExtra("details");
        next();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_true_false;
    }

    private void next() {
        currentPosition ++;
        // Past the last page the index steps back, so it stays on the final page and each further
        // press repeats the lastpage toast.
        if(currentPosition >= dataSource.size()){
            ToastUtils.showShort(R.string.lastpage);
            currentPosition --;
            return;
        }
        MyCollectionEntity.DataEntity.PageData pageData = dataSource.get(currentPosition);
        ArrayList<MyCollectionEntity.DataEntity.PageData.Data> list = pageData.getData();
        // Pages with fewer than two statements leave the previous image, text and answer on
        // screen.
        if(list.size() > 1){
            MyCollectionEntity.DataEntity.PageData.Data firstData = list.get(0);
            // The image always comes from the first entry, whichever statement is picked; a style
            // parameter is appended to its URL.
            mImage.setImageURI(firstData.getImage() + "?x-oss-process=style/student_page_game");
            // show either the first (true) or second (false) statement at random
            int random = new Random().nextInt(2);
            mContent.setText(list.get(random).getContent());
            answer = (random == 0) ? true : false;
        }
    }
}
