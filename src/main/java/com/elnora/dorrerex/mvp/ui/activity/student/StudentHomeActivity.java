/*
 * Student landing screen: shows the saved user's avatar and name, then asks SkinPresenterImpl for
 * a skin whose colours and pictures build a three-column grid of learning sections. initViews
 * fills the header from preferences and starts the request. The presenter answers through the
 * SkinView callbacks, and getSkinCompleted passes the result to initRecycleView, which sets the
 * background, builds dataSource and attaches the adapter. Grid positions 0 to 5 map to fixed
 * captions and fixed destination activities, so the order of the skin's picture list decides which
 * image sits on which section.
 */
package com.elnora.dorrerex.mvp.ui.activity.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.RecyclerItemDecoration;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.SimpleImageTextEntity;
import com.elnora.dorrerex.mvp.entity.SkinEntity;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.presenter.impl.SkinPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinSelectActivity;
import com.elnora.dorrerex.mvp.ui.adapter.StudentHomeAdatper;
import com.elnora.dorrerex.mvp.view.SkinView;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import javax.inject.Inject;

public class StudentHomeActivity extends BaseActivity implements SkinView {
  @BindView(R.id.iv_avatar) SimpleDraweeView mHeader;
  @BindView(R.id.tv_student_name) TextView mName;
  @BindView(R.id.ll_background) LinearLayout mBackground;
  @BindView(R.id.iv_back) ImageView mBack;
  @BindView(R.id.recycler_view_homework) RecyclerView recyclerView;
  @Inject SkinPresenterImpl mSkinPresenterImpl;
  private StudentHomeAdatper mAdapter;
  private GridLayoutManager layoutManager;
  /**
   * initRecycleView appends to this list, and the click listener indexes it by adapter position.
   */
  private ArrayList<SimpleImageTextEntity> dataSource = new ArrayList<>();

  @OnClick(R.id.iv_back) public void onClick(View view) {
    switch (view.getId()){
      case R.id.iv_back:
        finish();
        break;
      default:
        break;
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_student_home;
  }

  @Override public void initInjector() {
    mActivityComponent.inject(this);
  }

  @Override protected void onResume() {
    super.onResume();
    // setFullScreen runs both here and in initViews, so the mode is set on first show and again
    // each time the screen returns to the foreground.
    setFullScreen();

  }

  @Override public void initViews() {
    setFullScreen();
    initData();
    // The view is attached before beforeRequest and skin, so the progress and result callbacks
    // have a view to reach.
    mSkinPresenterImpl.attachView(this);
    mSkinPresenterImpl.beforeRequest();
    mSkinPresenterImpl.skin();
  }


  private void initData() {
    UserInfoEntity.DataEntity contentEntity =
        PreferenceUtils.getPrefObject(this, "user_info", UserInfoEntity.DataEntity.class);
    // The header stays empty when no "user_info" object is stored. Otherwise the name is followed
    // by a space and the classmate label.
    if (contentEntity != null) {
      mHeader.setImageURI(contentEntity.getHeader_img());
      mName.setText(
          contentEntity.getName() + " " + getString(R.string.classmate));
    }
  }

  private void initRecycleView(SkinEntity entity) {
    ArrayList<Integer> rgbList = entity.getData().getRgb();
    ArrayList<String> networkPictureList = entity.getData().getPicture();
    // The first three rgb values become red, green and blue at full alpha, e.g. [255,200,0] gives
    // Color.argb(255,255,200,0). A list with fewer than three values leaves the background
    // unchanged.
    if (rgbList != null && rgbList.size() >= 3) {
      mBackground.setBackgroundColor(
          Color.argb(255, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
    }
    if (networkPictureList != null) {
      for (int i = 0; i < networkPictureList.size(); i++) {
        String path = networkPictureList.get(i);
        // The index picks the caption: pictures 0 to 5 get the six section titles in order. A
        // picture past index 5 matches no case and is skipped, so the grid holds at most six
        // entries.
        switch (i) {
          case 0:
            dataSource.add(
                new SimpleImageTextEntity(path, getString(R.string.jiaocaigendu)));
            break;
          case 1:
            dataSource.add(
                new SimpleImageTextEntity(path, getString(R.string.huibenyuedu)));
            break;
          case 2:
            dataSource.add(
                new SimpleImageTextEntity(path, getString(R.string.donghuapeiyin)));
            break;
          case 3:
            dataSource.add(
                new SimpleImageTextEntity(path, getString(R.string.hudongyouxi)));
            break;
          case 4:
            dataSource.add(new SimpleImageTextEntity(path,
                getString(R.string.jieduanxeshi)));
            break;
          case 5:
            dataSource.add(new SimpleImageTextEntity(path,
                getString(R.string.xianshangkecheng)));
            break;
        }
      }
    }
    // The adapter is created here, after the skin arrives, so the grid has no adapter until
    // getSkinCompleted runs with a non-null skin.
    mAdapter = new StudentHomeAdatper(dataSource, this);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        SimpleImageTextEntity entity = dataSource.get(position);
        Intent intent;
        // The position decides the destination, in the same order as the captions above; position
        // 4 opens TestActivity and position 5 opens OnLineCourseActivity.
        switch (position) {
          case 0:
            intent = new Intent(StudentHomeActivity.this, GenduSelectActivity.class);
            startActivity(intent);
            break;
          case 1:
            intent = new Intent(StudentHomeActivity.this, HuiBenSelectActivity.class);
            startActivity(intent);
            break;
          case 2:
            intent = new Intent(StudentHomeActivity.this, PeiYinSelectActivity.class);
            startActivity(intent);
            break;
          case 3:
            intent = new Intent(StudentHomeActivity.this, GameSelectActivity.class);
            startActivity(intent);
            break;
          case 4:
            intent = new Intent(StudentHomeActivity.this, TestActivity.class);
            startActivity(intent);
            break;
          case 5:
            intent = new Intent(StudentHomeActivity.this, OnLineCourseActivity.class);
            startActivity(intent);
            break;
        }
      }
    });
    // Three columns with an 8dp gap from RecyclerItemDecoration, so six entries fill two rows.
    layoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(
        new RecyclerItemDecoration((int) DimenUtil.dp2px(8), 3, false));
    recyclerView.setAdapter(mAdapter);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void getSkinCompleted(SkinEntity skinEntity) {
    if (skinEntity != null) {
      initRecycleView(skinEntity);
    }
  }

  //////////////////////////////////////////////loading 弹窗/////////////////////////////

  @Override public void hideProgress(int what) {
    dismissLoadingDialog();
  }

  /**
   * Errors dismiss the loading dialog and show the message as a short toast; hideProgress only
   * dismisses the dialog.
   */
  @Override public void showErrorMsg(int what, String string) {
    dismissLoadingDialog();
    ToastUtils.showShortSafe(string);
  }

  @Override public void showProgress(int what) {
    showLoadingDialog(R.string.msg_loading);
  }
}
