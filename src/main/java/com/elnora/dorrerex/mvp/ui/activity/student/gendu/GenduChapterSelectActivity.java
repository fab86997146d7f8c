/*
 * Shows the chapters of one book in a five-column grid and opens ContentPlayActivity for the
 * tapped chapter. initViews reads the book name and id from the launching intent and builds the
 * grid. It then attaches this view to the presenter and requests that book's chapters. The
 * presenter answers through the BookChaptersView callbacks, where getBookChaptersCompleted swaps
 * in the new list. dataSource is shared by that callback and the item-click handler, so a tap
 * indexes into the most recently delivered list.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.ChapterItemDecoration;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.adapter.BookChaptersSelectAdatper;
import com.elnora.dorrerex.mvp.view.BookChaptersView;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

// 跟读 
public class GenduChapterSelectActivity extends BaseActivity implements BookChaptersView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_title_container)
    RelativeLayout mContainer;
    @Inject
    BookChaptersPresenterImpl mBookChaptersPresenterImpl;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private BookChaptersSelectAdatper mAdapter;
    private GridLayoutManager layoutManager;

    /**
     * Starts empty so the adapter can be built before any response arrives; replaced as a whole,
     * not appended to, in getBookChaptersCompleted.
     */
    private ArrayList<BookChaptersEntity.DataEntity> dataSource = new ArrayList<>();

    /**
     * Book id from the intent extra "id", or 0 when the extra is absent; used both for the chapter
     * request and as the prefix of review_id.
     */
    private int id;

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_chapter_select;
    }

    @Override
    public void initViews() {
        setFullScreen();
        // Must run before the request below, because it sets id from the intent and creates
        // mAdapter, which getBookChaptersCompleted uses.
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
        Intent intent = getIntent();
        String title = intent.getStringExtra("name");
        // A missing name shows as a blank title rather than passing null to setText.
        title = TextUtils.isEmpty(title) ? "" : title;
        id = intent.getIntExtra("id", 0);
        mTitle.setText(title);
        mContainer.setBackgroundResource(R.color.color_student_yellow_title);

        initRecycleView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getBookChaptersCompleted(BookChaptersEntity response) {
        if (response != null) {
            // A null response leaves the previous list showing; otherwise both the adapter and the
            // click handler switch to the response list.
            dataSource = response.getData();
            mAdapter.setData(dataSource);
        }
    }


    private void initRecycleView() {
        mAdapter = new BookChaptersSelectAdatper(dataSource, this);
        mAdapter.setOnItemClickListener(layoutPosition -> {
            BookChaptersEntity.DataEntity entity = dataSource.get(layoutPosition);
            Intent intent = new Intent(GenduChapterSelectActivity.this, ContentPlayActivity.class);
            // The pages are converted by BooksUtil.getDatas before being passed to the player,
            // along with the chapter name as title and fixed type and source values.
            intent.putExtra("details", BooksUtil.getDatas(entity.getPages()));
            intent.putExtra("title", entity.getChapter_name());
            intent.putExtra("type", 3);
            intent.putExtra("source", 1);
            // Joins book id and chapter id with an underscore, e.g. book 12, chapter 3 gives
            // "12_3".
            intent.putExtra("review_id", id + "_" + entity.getChapter_id());
            startActivity(intent);
        });
        layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);

        // Space left after 560dp of items, split over five columns. Example: a 1280px-wide screen
        // with dp2px(560) = 1120px gives 160 / 5 = 32. Screens narrower than 560dp make it
        // negative. It is truncated to int when passed below.
        float space = (DimenUtil.getScreenWidth() - DimenUtil.dp2px(560)) / 5;
        Log.i("spacespace","space:" +space);
        recyclerView.addItemDecoration(new ChapterItemDecoration((int)space,5,false));
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void hideProgress(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        // Closes the dialog opened by showProgress before showing the message, so a failed request
        // does not leave the spinner up.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void showProgress(int type) {
        showLoadingDialog(R.string.msg_loading);
    }
}
