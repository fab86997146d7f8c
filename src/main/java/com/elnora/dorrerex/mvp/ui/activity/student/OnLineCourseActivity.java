package com.elnora.dorrerex.mvp.ui.activity.student;

import android.view.View;
import android.widget.TextView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;

/**
 * 线上课程, the sixth tile of the student corner. The backend offers no online courses, so the
 * screen shows its title and that there is nothing yet.
 */
public class OnLineCourseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_line_course;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        setFullScreen();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.xianshangkecheng);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }
}
