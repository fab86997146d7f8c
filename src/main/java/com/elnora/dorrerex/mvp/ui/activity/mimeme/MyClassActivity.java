/*
 * Lists the user's classes with pull-to-refresh, lets the user switch class, and keeps stored user
 * info and push tags in step with the result. Three injected presenters report back through
 * ClassesView, UpdateStudentView and UserInfoView. A class list load calls getClassedCompleted,
 * which fills the adapter and asks for user info; tapping a class whose getCurrent() is 0 calls
 * updateStudent, and its completion reloads the classes. getUserInfoCompleted compares the stored
 * tenant with the new one and, when they differ, moves the push tag and clears local
 * notifications. The add button opens AddClassActivity, and a RESULT_OK return reloads the list.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.event.ResetLocalNotifyEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.ClassesEntity;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.ClassesPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UpdateStudentPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.adapter.ClassesRecycleViewAdatper;
import com.elnora.dorrerex.mvp.view.ClassesView;
import com.elnora.dorrerex.mvp.view.UpdateStudentView;
import com.elnora.dorrerex.mvp.view.UserInfoView;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.PushUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyClassActivity extends BaseActivity implements ClassesView, UpdateStudentView, UserInfoView {

    @BindView(R.id.back)
    ImageButton mBack;

    @BindView(R.id.midText)
    TextView midText;

    @BindView(R.id.ib_inner_right)
    ImageButton mRight;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;

    @Inject ClassesPresenterImpl mClassesPresenterImpl;

    @Inject UpdateStudentPresenterImpl mUpdateStudentPresenterImpl;

    @Inject UserInfoPresenterImpl mUserInfoPresenterImpl;

    private LinearLayoutManager layoutManager;

    private ClassesRecycleViewAdatper mAdapter;

    /**
     * Shared with the adapter; getClassedCompleted swaps in the new list, and the class-click
     * handler reads positions from whichever list is current.
     */
    private ArrayList<ClassesEntity.DataEntity> dataSource = new ArrayList<ClassesEntity.DataEntity>();

    @OnClick({R.id.back, R.id.ib_inner_right})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ib_inner_right:
                // 111 is the request code checked in onActivityResult, which reloads classes after
                // a successful add.
                startActivityForResult(new Intent(MyClassActivity.this, AddClassActivity.class),
                        111);
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        initTitles();
        initRecycleView();
        // All three presenters are attached before the first getClasses call, because its
        // completion triggers getUserInfo and a class tap triggers updateStudent, and their
        // replies reach this activity.
        mClassesPresenterImpl.attachView(this);
        mUpdateStudentPresenterImpl.attachView(this);
        mUserInfoPresenterImpl.attachView(this);
        mClassesPresenterImpl.beforeRequest();
        mClassesPresenterImpl.getClasses();
    }

    private void initTitles() {
        midText.setText(R.string.my_class);
        mRight.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.drawable.add);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecycleView() {
        mAdapter = new ClassesRecycleViewAdatper(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mAdapter.setOnClassClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes dataSource, which is the same list last given to mAdapter
                // through setData.
                ClassesEntity.DataEntity entity = dataSource.get(position);
                // Only entries with getCurrent() equal to 0 send updateStudent with their class
                // id; any other value leaves the tap without effect.
                if (entity.getCurrent() == 0) {
                    mUpdateStudentPresenterImpl.beforeRequest();
                    mUpdateStudentPresenterImpl.updateStudent(entity.getClass_id());
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // 设置刷新view
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));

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
        // 设置下拉刷新和上拉加载更多的监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down reloads the classes, which on success also refreshes the user info.
                mClassesPresenterImpl.getClasses();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }

    @Override
    public void getClassedCompleted(ClassesEntity entity) {
        if (entity != null) {
            dataSource = entity.getData();
            mAdapter.setData(dataSource);
            // User info is fetched only after a non-null class list arrives, so a class switch
            // reaches the tenant check in getUserInfoCompleted through this path.
            mUserInfoPresenterImpl.getUserInfo();
        }
        xRefreshView.stopRefresh(true);
    }

    @Override
    public void showProgress(int flag) {
        // Flag 24 shows the committing message; any other flag shows the loading message.
        showLoadingDialog((flag == 24) ? R.string.msg_commiting : R.string
                .msg_loading);
    }

    @Override
    public void hideProgress(int flag) {
        // Only flag 4 closes the dialog here; calls with any other flag leave the dialog as it is.
        if (flag == 4) dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int flag, String error) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(error);
        xRefreshView.stopRefresh(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 111 && resultCode == RESULT_OK) {
            mClassesPresenterImpl.getClasses();
        }
    }

    @Override
    public void updateStudentCompleted(BaseEntity entity) {
        if (entity != null) {
            // A successful switch reloads the class list, which in turn fetches user info, so
            // getUserInfoCompleted runs after the switch.
            mClassesPresenterImpl.getClasses();
        }
    }

    @Override
    public void getUserInfoCompleted(UserInfoEntity userinfo) {
        if (userinfo != null) {

            // Reads the user info saved by the previous call under the "user_info" key; when
            // nothing is stored, old is null and the tag change below is skipped.
            UserInfoEntity.DataEntity old = PreferenceUtils.getPrefObject(this, "user_info",
                    UserInfoEntity.DataEntity.class);

            // Example: stored tenant 5 and new tenant 7 pass 5 and 7 to unbindAndBindNewTag, clear
            // all local notifications and post ResetLocalNotifyEvent; equal tenants skip all three
            // steps.
            if (old != null && old.getTenant_id() != userinfo.getData().getTenant_id()) {
                PushUtils.unbindAndBindNewTag(old.getTenant_id(), userinfo.getData()
                        .getTenant_id());
                PushUtils.clearAllLocalNotify();
                RxBus.getInstance().post(new ResetLocalNotifyEvent());
            }

            // The new data is saved whether or not the tenant changed, so the next comparison is
            // made against this reply.
            PreferenceUtils.setPrefObject(this, "user_info", userinfo.getData());

        }
    }

}
