/*
 * Shows the chapters of one picture book in a five-column grid and opens the player for a chosen
 * chapter. initViews reads the book id and name from the launching intent, builds the adapter and
 * grid, then asks the injected presenter for that book's chapters. The presenter answers through
 * the BookChaptersView callbacks, and the result replaces dataSource and refreshes the adapter. A
 * tapped chapter whose pages give no data shows a toast. Otherwise its page data, name and a
 * combined review id go to ContentPlayActivity.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.huiben;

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
import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ContentPlayActivity;
import com.elnora.dorrerex.mvp.ui.adapter.BookChaptersSelectAdatper;
import com.elnora.dorrerex.mvp.view.BookChaptersView;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class HuiBenChapterSelectActivity extends BaseActivity implements BookChaptersView{

    private GridLayoutManager layoutManager;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_title_container)
    RelativeLayout mContainer;
    /**
     * Book id from the "id" extra, or 0 when the extra is missing.
     */
    private int id;

    @Inject
    BookChaptersPresenterImpl mBookChaptersPresenterImpl;
    private BookChaptersSelectAdatper mAdapter;


    /**
     * Starts empty so the adapter has a list before the request returns. getBookChaptersCompleted
     * replaces it rather than filling it.
     */
    private ArrayList<BookChaptersEntity.DataEntity> dataSource  = new ArrayList<>();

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
        // initTitle must run before getBookChapters because it sets id. It also creates mAdapter,
        // which the completion callback uses.
        initTitle();
        mBookChaptersPresenterImpl.attachView(this);
        mBookChaptersPresenterImpl.beforeRequest();
        mBookChaptersPresenterImpl.getBookChapters(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full screen is reapplied on every resume, not only during initViews.
        setFullScreen();
    }

    private void initTitle() {
        String name= getIntent().getStringExtra("name");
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
    public void getBookChaptersCompleted(BookChaptersEntity result) {
        if(result!=null){
            // The field is reassigned, so the click listener, which reads dataSource at click
            // time, sees the new list. A null result leaves the old list in place.
            dataSource = result.getData();
            mAdapter.setData(dataSource);
        }
    }

    /**
     * 章节列表
     */
    private void initRecycleView(){
        mAdapter = new BookChaptersSelectAdatper(dataSource,this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BookChaptersEntity.DataEntity entity = dataSource.get(position);
                // A chapter whose pages give an empty list is not opened.
                if(BooksUtil.getDatas(entity.getPages()).size()==0){
                    ToastUtils.showShortSafe(R.string.no_content);
                    return;
                }
                Intent intent = new Intent(HuiBenChapterSelectActivity.this,ContentPlayActivity.class);
                intent.putExtra("details",BooksUtil.getDatas(entity.getPages()));
                intent.putExtra("title",entity.getChapter_name());
                intent.putExtra("type",3);
                intent.putExtra("source",2);
                // With book id 7 and chapter id 3, the review id is "7_3".
                intent.putExtra("review_id",id+"_"+entity.getChapter_id());
                startActivity(intent);
            }
        });
        layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        float width = DimenUtil.getScreenWidth();//获取屏幕宽度
        // The width left after 560 dp of items is split into five gaps. For example, a width of
        // 1280 and dp2px(560) of 1120 give space = 160 / 5 = 32. On a screen narrower than
        // dp2px(560), space is negative, and the int cast truncates toward zero.
        float widths = width-DimenUtil.dp2px(560);
        float space = widths/5;
        Log.i("spacespace","space:"+space);
        recyclerView.addItemDecoration(new ChapterItemDecoration((int) space,5,false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void hideProgress(int type) {
        // The type argument is ignored, and any hide closes the loading dialog.
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int type, String msg) {
        // The dialog is closed before the message is shown, so an error does not leave it on
        // screen.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void showProgress(int type) {
        showLoadingDialog(R.string.msg_loading);
    }
}
