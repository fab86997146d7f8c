/*
 * Lists picture books in a three-column grid and opens the chapter screen for the one tapped.
 * initViews sets the title and builds the adapter over an empty list, then asks the injected
 * presenter for all books. getBoosCompleted picks the "picture_book" group from the result and
 * hands its books to the adapter. A tap sends the book's id and name as the "id" and "name" extras
 * that HuiBenChapterSelectActivity reads.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.huiben;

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

public class HuiBenSelectActivity extends BaseActivity implements BooksView{

    private GridLayoutManager layoutManager;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @Inject
    BooksPresenterImpl mBooksPresenterImpl;
    private BookSelectAdatper mAdapter;


    private ArrayList<BooksEntity.DataEntity.Book> dataSource  = new ArrayList<>();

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
        return R.layout.activity_game_select;
    }

    @Override
    public void initViews() {
        setFullScreen();
        initTitle();
        // The adapter must exist before getBooks runs, since the completion callback calls
        // mAdapter.setData.
        initRecycleView();
        mBooksPresenterImpl.attachView(this);
        mBooksPresenterImpl.beforeRequest();
        mBooksPresenterImpl.getBooks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full screen is reapplied on each resume as well as during initViews.
        setFullScreen();
    }

    private void initTitle() {
        mTitle.setText(R.string.huibenyuedu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getBoosCompleted(BooksEntity result) {
        if(result!=null){
            // Only the group BooksUtil returns for the "picture_book" type is used. A null result
            // or a missing group leaves the list unchanged.
            BooksEntity.DataEntity dataEntity = BooksUtil.getBooksByType(result.getData(), "picture_book");
            if(dataEntity!=null){
                // Reassigning the field keeps the click listener, which indexes dataSource, in
                // step with what the adapter shows.
                dataSource = dataEntity.getBooks();
                mAdapter.setData(dataSource);
            }
        }
    }

    /**
     * 绘本列表
     */
    private void initRecycleView(){
        mAdapter = new BookSelectAdatper(dataSource,this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BooksEntity.DataEntity.Book book=dataSource.get(position);
                Intent intent = new Intent(HuiBenSelectActivity.this,HuiBenChapterSelectActivity.class);
                intent.putExtra("id",book.getId());
                intent.putExtra("name",book.getName());
                startActivity(intent);
            }
        });
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing is a fixed dp2px(8) across three columns, unlike the chapter screen's spacing,
        // which is derived from the screen width.
        recyclerView.addItemDecoration(new RecyclerItemDecoration((int) DimenUtil.dp2px(8), 3,false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void hideProgress(int type) {
        // The type argument is ignored.
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int type, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void showProgress(int type) {
        showLoadingDialog(R.string.msg_loading);
    }
}
