/*
 * Lists game books in a three-column grid and opens the chapter picker for the tapped book.
 * initViews sets the title and builds the grid over an empty list, then attaches this view to the
 * books presenter and requests all books. getBoosCompleted keeps only the group that
 * BooksUtil.getBooksByType returns for the "game" type. A tap sends the book's id and name as the
 * "id" and "name" extras that GameChapterSelectActivity reads.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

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
import com.elnora.dorrerex.mvp.ui.adapter.BookSelectAdatper;
import com.elnora.dorrerex.mvp.view.BooksView;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class GameSelectActivity extends BaseActivity implements BooksView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private BookSelectAdatper mAdapter;
    /**
     * Starts empty and is replaced with the game group's books on load. The click handler reads
     * this field, so it indexes the same list the adapter was given.
     */
    private ArrayList<BooksEntity.DataEntity.Book> dataSource = new ArrayList<>();
    @Inject
    BooksPresenterImpl mBooksPresenterImpl;

    @OnClick(R.id.iv_back)
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.iv_back) {
            this.finish();
        }

    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_select;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    public void initViews() {
        setFullScreen();
        initTitle();
        // The adapter is built before the request is sent, so it exists when getBoosCompleted
        // calls setData.
        initRecycleView();
        mBooksPresenterImpl.attachView(this);
        mBooksPresenterImpl.beforeRequest();

        mBooksPresenterImpl.getBooks();
    }

    private void initTitle() {

        mTitle.setText(R.string.hudongyouxi);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void getBoosCompleted(BooksEntity entity) {
        if (null != entity) {
            // A null entity, or no group for "game", leaves the current list on screen unchanged.
            BooksEntity.DataEntity dataEntity = BooksUtil.getBooksByType(entity.getData(), "game");
            if (null != dataEntity) {
                dataSource = dataEntity.getBooks();
                mAdapter.setData(dataSource);
            }

        }
    }


    private void initRecycleView() {
        mAdapter = new BookSelectAdatper(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter, which was given this same list, so it
                // indexes the tapped book.
                BooksEntity.DataEntity.Book book = dataSource.get(position);
                Intent intent = new Intent(GameSelectActivity.this, GameChapterSelectActivity.class);
                intent.putExtra("id", book.getId());
                intent.putExtra("name", book.getName());
                startActivity(intent);
            }
        });
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Uses a fixed 8 dp gap for 3 columns, whereas the chapter screen derives its gap from the
        // screen width.
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration((int) DimenUtil.dp2px(8), 3, false);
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
        showLoadingDialog(R.string.msg_loading);
    }

}
