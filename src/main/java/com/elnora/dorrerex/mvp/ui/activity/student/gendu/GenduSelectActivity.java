/*
 * Lists the books of type "read" in a three-column grid and opens GenduChapterSelectActivity for
 * the tapped book. It passes the book's id and name as the "id" and "name" extras that screen
 * reads. initViews builds the adapter first and then asks the presenter for books. The reply
 * arrives in getBoosCompleted, which swaps the shared dataSource and updates the adapter. The
 * click handler reads dataSource at tap time, so a tap always indexes the list currently shown.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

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

// 跟读 
public class GenduSelectActivity extends BaseActivity implements  BooksView {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @Inject
    BooksPresenterImpl mBooksPresenterImpl;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private BookSelectAdatper mAdapter;
    private GridLayoutManager layoutManager;

    /**
     * Empty until a matching book group arrives; replaced as a whole, not appended to.
     */
    private ArrayList<BooksEntity.DataEntity.Book> dataSource = new ArrayList<>();

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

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
    public int getLayoutId() {
        return R.layout.activity_game_select;
    }

    @Override
    public void initViews() {
        setFullScreen();
        initTitle();
        // Creates mAdapter before the request, so getBoosCompleted has an adapter to update.
        initRecycleView();
        mBooksPresenterImpl.attachView(this);
        mBooksPresenterImpl.beforeRequest();

        mBooksPresenterImpl.getBooks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }


    private void initTitle() {
        mTitle.setText(R.string.jiaocaigendu);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getBoosCompleted(BooksEntity response) {
        if (response != null) {
            // Keeps only the group BooksUtil.getBooksByType selects for "read"; if it returns
            // null, the grid keeps its current list.
            BooksEntity.DataEntity dataEntity = BooksUtil.getBooksByType(response.getData(), "read");
            if (dataEntity != null) {
                dataSource = dataEntity.getBooks();
                mAdapter.setData(dataSource);
            }
        }
    }


    private void initRecycleView() {
        mAdapter = new BookSelectAdatper(dataSource, this);
        mAdapter.setOnItemClickListener(layoutPosition -> {
            BooksEntity.DataEntity.Book book = dataSource.get(layoutPosition);
            Intent intent = new Intent(GenduSelectActivity.this, GenduChapterSelectActivity.class);
            // These extras are what the chapter screen reads to request chapters and set its
            // title.
            intent.putExtra("id", book.getId());
            intent.putExtra("name", book.getName());
            startActivity(intent);
        });
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed 8dp spacing across three columns.
        recyclerView.addItemDecoration(new RecyclerItemDecoration((int) DimenUtil.dp2px(8), 3, false));
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void hideProgress(int type) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        // Closes the loading dialog first, then shows the presenter's message as a short toast.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void showProgress(int type) {
        showLoadingDialog(R.string.msg_loading);
    }
}
