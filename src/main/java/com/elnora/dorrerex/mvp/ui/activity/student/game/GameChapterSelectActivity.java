/*
 * Shows the chapters of one book in a five-column grid and opens the game splash screen for a
 * tapped chapter. initViews reads the book id and title from the "id" and "name" extras, builds
 * the grid over an empty list, then has the injected chapters presenter load that book's chapters.
 * getBookChaptersCompleted puts the result into the adapter. A tap turns the chapter's pages into
 * one page through BooksUtil.getPages and passes that page's data and type to GameSplashActivity,
 * or shows a toast when no page comes back.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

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

public class GameChapterSelectActivity extends BaseActivity implements BookChaptersView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_title_container)
    RelativeLayout mContainer;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private BookChaptersSelectAdatper mAdapter;
    /**
     * Starts empty so the adapter can be built before any data arrives. It is replaced, not
     * filled, on load, and the click listener reads this field, so positions index the list the
     * adapter was last given.
     */
    private ArrayList<BookChaptersEntity.DataEntity> dataSource = new ArrayList<>();
    @Inject
    BookChaptersPresenterImpl mBookChaptersPresenterImpl;

    /**
     * Book id from the "id" extra, or 0 when the extra is absent; it is sent with the chapters
     * request.
     */
    private int id;


    @OnClick(R.id.iv_back)
    public void onClick(View view) {

        // This local shadows the book-id field; it only holds the clicked view's id.
        int id = view.getId();

        if (id == R.id.iv_back) {
            this.finish();
        }

    }

    @Override
    public void initInjector() {
        // initViews calls the presenter directly, so this injection must have filled
        // mBookChaptersPresenterImpl by then.
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_chapter_select;
    }

    @Override
    public void initViews() {
        // initTitle sets id and builds the adapter, so it has to run before getBookChapters and
        // before any result reaches setData.
        setFullScreen();
        initTitle();
        mBookChaptersPresenterImpl.attachView(this);
        mBookChaptersPresenterImpl.beforeRequest();

        // attachView comes before the request so the presenter's progress, error and completion
        // callbacks reach this activity.
        mBookChaptersPresenterImpl.getBookChapters(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full screen is applied again on each resume, not only in initViews, so it is restored
        // when the user returns from the game screens.
        setFullScreen();
    }

    private void initTitle() {
        String name = getIntent().getStringExtra("name");
        id = getIntent().getIntExtra("id", 0);
        mTitle.setText(name);
        mContainer.setBackgroundResource(R.color.color_student_yellow_title);
        initRecycleView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void getBookChaptersCompleted(BookChaptersEntity entity) {
        if (null != entity) {
            // A null entity leaves the previous list showing. Otherwise the field now points at
            // the new list, which keeps the click handler and the adapter in step.
            dataSource = entity.getData();
            mAdapter.setData(dataSource);
        }
    }


    private void initRecycleView() {
        mAdapter = new BookChaptersSelectAdatper(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A null page means this chapter has no game, and the toast branch runs instead of
                // opening the splash screen.
                MyCollectionEntity.DataEntity.PageData page = BooksUtil.getPages(dataSource.get(position).getPages());
                if (null != page) {
                    Intent intent = new Intent(GameChapterSelectActivity.this, GameSplashActivity.class);
                    intent.putExtra("data", page.getData());
                    intent.putExtra("type", page.getPage_data());
                    startActivity(intent);
                } else {
                    ToastUtils.showShortSafe(R.string.no_game);
                }
            }
        });
        layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing is the screen width left after 560 dp, split across 5 columns. For example, if
        // getScreenWidth is 1280 and dp2px(560) is 1120, the gap is (1280 - 1120) / 5 = 32 px. A
        // screen narrower than 560 dp gives a negative value.
        float value = (DimenUtil.getScreenWidth() - DimenUtil.dp2px(560)) / 5f;
        Log.i("spacespace", "space:" + value);
        // The value is cut to an int here, and the 5 must match the grid's span count.
        ChapterItemDecoration itemDecoration = new ChapterItemDecoration((int) value, 5, false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void hideProgress(int actionId) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int actionId, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void showProgress(int actionId) {
        // All three progress callbacks ignore actionId, so every request uses the same loading
        // dialog.
        showLoadingDialog(R.string.msg_loading);
    }

}
