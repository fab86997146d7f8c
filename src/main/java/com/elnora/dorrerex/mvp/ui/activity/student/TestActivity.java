/*
 * Lists the books of type "test_stage" in a three-column grid and opens TestHintActivity for the
 * tapped book, passing its id. initViews first builds the empty grid, then attaches the view to
 * BooksPresenterImpl and requests the books. getBoosCompleted filters them with BooksUtil and
 * gives the resulting list to both this activity and the adapter. The loading and error callbacks
 * show or dismiss the loading dialog and toast error messages.
 */
package com.elnora.dorrerex.mvp.ui.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.RecyclerItemDecoration;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.BooksEntity;
import com.elnora.dorrerex.mvp.presenter.impl.BooksPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestHintActivity;
import com.elnora.dorrerex.mvp.ui.adapter.BookSelectAdatper;
import com.elnora.dorrerex.mvp.view.BooksView;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class TestActivity extends BaseActivity implements BooksView {
  @Inject BooksPresenterImpl mBooksPresenterImpl;
  @BindView(R.id.recycler) RecyclerView recyclerView;
  @BindView(R.id.tv_title) TextView mTitle;
  private BookSelectAdatper mAdapter;
  private GridLayoutManager layoutManager;
  /**
   * Starts empty so the adapter has a list before data arrives. getBoosCompleted replaces this
   * reference rather than filling the list.
   */
  private ArrayList<BooksEntity.DataEntity.Book> dataSource = new ArrayList<>();

  @OnClick(R.id.iv_back) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      default:
        break;
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_test;
  }

  @Override public void initInjector() {
    mActivityComponent.inject(this);
  }

  @Override protected void onResume() {
    super.onResume();
    setFullScreen();
  }

  @Override public void initViews() {
    setFullScreen();
    initTitle();
    initRecycleView();
    mBooksPresenterImpl.attachView(this);
    mBooksPresenterImpl.beforeRequest();
    mBooksPresenterImpl.getBooks();
  }

  private void initTitle(){
    mTitle.setText(R.string.jieduanxeshi);
  }

  private void initRecycleView() {
    mAdapter = new BookSelectAdatper(dataSource, this);
    // The listener reads the dataSource field at click time, so after getBoosCompleted it indexes
    // the same new list the adapter was given.
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(int position) {
        BooksEntity.DataEntity.Book entity = dataSource.get(position);
        Intent intent = new Intent(TestActivity.this, TestHintActivity.class);
        intent.putExtra("id", entity.getId());
        startActivity(intent);
      }
    });
    layoutManager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new RecyclerItemDecoration((int) DimenUtil.dp2px(8), 3, false));
    recyclerView.setAdapter(mAdapter);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void getBoosCompleted(BooksEntity booksEntity) {
    // Nothing changes when the response or its test_stage group is null, so the grid keeps what it
    // showed before.
    if (booksEntity != null) {
      BooksEntity.DataEntity dataEntity =
          BooksUtil.getBooksByType(booksEntity.getData(), "test_stage");
      if (dataEntity != null) {
        // The field and the adapter get the same list, so click positions line up with the
        // displayed items.
        this.dataSource = dataEntity.getBooks();
        mAdapter.setData(dataSource);
      }
    }
  }

  //////////////////////////////////////////////loading 弹窗/////////////////////////////

  @Override public void hideProgress(int what) {
    dismissLoadingDialog();
  }

  @Override public void showErrorMsg(int what, String string) {
    dismissLoadingDialog();
    ToastUtils.showShortSafe(string);
  }

  @Override public void showProgress(int what) {
    showLoadingDialog(R.string.msg_loading);
  }
}
