/*
 * Lists a book's chapters in a five-column grid and opens the test that matches the chapter the
 * user taps. initViews sets full screen, reads the title and book id from the intent, builds the
 * grid, then attaches to the injected presenter and requests the chapters for that id. The
 * presenter reports through the BookChaptersView callbacks: progress shown and hidden as a loading
 * dialog, errors shown as a toast, and getBookChaptersCompleted, which swaps in the loaded list. A
 * tap reads the first page's page_data string to choose between the record test and the
 * true-or-false test.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.ChapterItemDecoration;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.adapter.BookChaptersSelectAdatper;
import com.elnora.dorrerex.mvp.view.BookChaptersView;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 测验选择
 */

public class TestSelectActivity extends BaseActivity implements BookChaptersView{

    @Inject
    BookChaptersPresenterImpl mBookChaptersPresenterImpl;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_title_container)
    RelativeLayout mContainer;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @OnClick(R.id.iv_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private GridLayoutManager layoutManager;
    private BookChaptersSelectAdatper mAdapter;
    private ArrayList<BookChaptersEntity.DataEntity> dataSource = new ArrayList<>();
    private int id;
    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        setFullScreen();
        // initTitle must run before the request because it reads id from the intent; without it,
        // getBookChapters would receive the field's default of 0.
        initTitle();
        mBookChaptersPresenterImpl.attachView(this);
        mBookChaptersPresenterImpl.beforeRequest();
        mBookChaptersPresenterImpl.getBookChapters(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    private void initTitle() {
        String name = getIntent().getStringExtra("name");
        // A missing "id" extra yields 0, which is still sent to the presenter.
        id = getIntent().getIntExtra("id", 0);
        mTitle.setText(name);
        mContainer.setBackgroundResource(R.color.color_student_yellow_title);
        initRecycleView();
    }

    private void initRecycleView() {
        mAdapter = new BookChaptersSelectAdatper(dataSource, this);
        mAdapter.setType(4);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                BookChaptersEntity.DataEntity dataEntity = dataSource.get(pos);
                // Chapters whose pages give no items show a no-content toast instead of opening a
                // test.
                if(BooksUtil.getDatas(dataEntity.getPages()).size() == 0){
                    ToastUtils.showShortSafe(R.string.no_content);
                    return;
                }
                // The test kind comes from the first page only; getType returns "" for null or
                // empty pages, and "" matches no case below.
                String type = getType(dataEntity.getPages());
                // Unlisted types fall through the switch and open nothing.
                switch (type){
                    case "sayword" :
                    case "saysentence" :
                        Intent intent = new Intent(TestSelectActivity.this, TestRecordActivity.class);
                        // The record test receives the items from BooksUtil.getDatas, while the
                        // true-or-false test receives the raw page list, which it walks page by
                        // page.
                        intent.putExtra("details", BooksUtil.getDatas(dataEntity.getPages()));
                        intent.putExtra("type", type);
                        startActivity(intent);
                        break;
                    case "tureorfalse" :
                        Intent intent1 = new Intent(TestSelectActivity.this, TestTrueOrFalseActivity.class);
                        intent1.putExtra("details", dataEntity.getPages());
                        startActivity(intent1);
                        break;
                }
            }
        });
        layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        // Spreads the width left over after 560 dp across five gaps; for example, on a 1280 px
        // screen where 560 dp is 1120 px, each gap is 160 / 5 = 32 px. A screen narrower than 560
        // dp gives a negative spacing.
        float space = (DimenUtil.getScreenWidth() - DimenUtil.dp2px(560.0f))/ 5.0f;
        Log.i("spacespace", "space:" + space);
        recyclerView.addItemDecoration(new ChapterItemDecoration((int) space, 5, false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void getBookChaptersCompleted(BookChaptersEntity entity) {
        if(entity != null){
            // The field is replaced rather than filled, so the click listener, which reads this
            // field, indexes the same list the adapter now shows; a null entity keeps the old
            // list.
            dataSource = entity.getData();
            mAdapter.setData(dataSource);
        }
    }

    @Override
    public void hideProgress(int tag) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int tag, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void showProgress(int tag) {
        showLoadingDialog(R.string.msg_loading);
    }

    /**
     * Returns the first page's page_data string, which the click handler treats as the test kind.
     */
    private String getType(ArrayList<MyCollectionEntity.DataEntity.PageData> pageDatas) {
        if(pageDatas != null && pageDatas.size() != 0){
            return pageDatas.get(0).getPage_data();
        }
        return "";
    }
}
