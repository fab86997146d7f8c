/*
 * Shows the audio-type books as a three-column grid and opens the chapter screen for a tapped
 * book. initViews sets the fixed title, builds the grid, and then asks the injected presenter for
 * books. getBoosCompleted keeps only the "audio" group and hands its books to the adapter, while
 * the progress and error callbacks drive the loading dialog and toasts.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.peiyin;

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

public class PeiYinSelectActivity extends BaseActivity implements BooksView{
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    private BookSelectAdatper mAdapter;
    private GridLayoutManager layoutManager;
    private ArrayList<BooksEntity.DataEntity.Book> dataSource = new ArrayList<>();
    @Inject
    BooksPresenterImpl mBooksPresenterImpl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_pei_yin_select;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }
    @OnClick({
            R.id.iv_back})
    public void onClick(View view){
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }
    @Override
    public void initViews() {
        setFullScreen();
        initTitle();
        // The adapter is built before the request so that it exists when getBoosCompleted updates
        // it.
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

    private void initTitle(){
        mTitle.setText(R.string.donghuapeiyin);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getBoosCompleted(BooksEntity data) {
        if (data != null){
            // When the response has no audio group, the grid keeps its previous list.
            BooksEntity.DataEntity dataEntity = BooksUtil.getBooksByType(data.getData(),"audio");
            if (dataEntity != null) {
                dataSource = dataEntity.getBooks();
                mAdapter.setData(dataSource);
            }
        }
    }

    private void initRecycleView() {
        mAdapter = new BookSelectAdatper(dataSource,this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This reads the dataSource field, which getBoosCompleted replaces, so positions
                // match the adapter's current list.
                BooksEntity.DataEntity.Book book = dataSource.get(position);
                Intent intent = new Intent(PeiYinSelectActivity.this,PeiYinChapterSelectActivity.class);
                // The chapter screen reads these as "id" (0 if missing) and "name", and uses the
                // id for its chapter request.
                intent.putExtra("id",book.getId());
                intent.putExtra("name",book.getName());
                startActivity(intent);
            }
        });
        layoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);
        // Three columns with 8dp gaps between items.
        recyclerView.addItemDecoration(new RecyclerItemDecoration((int)DimenUtil.dp2px(8),3,false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void hideProgress(int code) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int code, String info) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(info);
    }

    @Override
    public void showProgress(int code) {
        showLoadingDialog(R.string.msg_loading);
    }
}
