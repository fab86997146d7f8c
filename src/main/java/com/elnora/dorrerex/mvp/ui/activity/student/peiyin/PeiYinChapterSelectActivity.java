/*
 * Shows one book's chapters as a five-column grid and opens the dubbing player for a tapped
 * chapter. The book id and name arrive as Intent extras. initViews reads them, builds the grid,
 * then asks the injected presenter for that book's chapters, and the presenter answers through
 * getBookChaptersCompleted and the progress and error callbacks. On a tap, the chapter's first
 * page URL either finds a cached video, which opens at once, or is downloaded into the cache, and
 * the player opens when the download completes. The download manager is created in initViews and
 * released in onDestroy.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.peiyin;

import android.content.Intent;
import android.net.Uri;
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
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.adapter.BookChaptersSelectAdatper;
import com.elnora.dorrerex.mvp.view.BookChaptersView;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.ToastUtils;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class PeiYinChapterSelectActivity extends BaseActivity implements BookChaptersView{
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_title_container)
    RelativeLayout mContainer;
    private BookChaptersSelectAdatper mAdapter;
    private GridLayoutManager layoutManager;
    /**
     * The click listener reads this field rather than the adapter, so it must be reassigned
     * together with the adapter's data.
     */
    private ArrayList<BookChaptersEntity.DataEntity> dataSource = new ArrayList<>();
    @Inject
    BookChaptersPresenterImpl mBookChaptersPresenterImpl;
    /**
     * The book id from the "id" extra, or 0 when it is absent. It is used for the chapter request
     * and as the prefix of review_id.
     */
    private int id;
    @Override
    public int getLayoutId() {
        return R.layout.activity_pei_yin_chapter_select;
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
        downloadManager = new ThinDownloadManager();
        mBookChaptersPresenterImpl.attachView(this);
        mBookChaptersPresenterImpl.beforeRequest();
        // This uses the id that initTitle just read from the Intent, so initTitle has to stay
        // ahead of this call.
        mBookChaptersPresenterImpl.getBookChapters(id);
    }
    private void initTitle(){
        String title = getIntent().getStringExtra("name");
        id = getIntent().getIntExtra("id",0);
        mTitle.setText(title);
        mContainer.setBackgroundResource(R.color.color_student_yellow_title);
        initRecycleView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getBookChaptersCompleted(BookChaptersEntity data) {
        if (data != null){
            // The adapter and the click listener both switch to the list returned here; a null
            // data argument leaves the previous list in place.
            dataSource = data.getData();
            mAdapter.setData(dataSource);
        }
    }

    private void initRecycleView() {
        mAdapter = new BookChaptersSelectAdatper(dataSource,this);
        mAdapter.setType(2);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BookChaptersEntity.DataEntity data = dataSource.get(position);
                // A chapter with no page data shows a no-content toast and opens nothing.
                if (BooksUtil.getDatas(data.getPages()).size() == 0){
                    ToastUtils.showShortSafe(R.string.no_content);
                    return;
                }
                String url = BooksUtil.getFirstPageData(data.getPages());
                if (TextUtils.isEmpty(url)){
                    ToastUtils.showShortSafe(R.string.video_data_error);
                    return;
                }
                String filename = getFileName(url);
                String videoUrl = getVideoFromCache(filename);
                // An empty cache lookup means there is no local copy, so the loading dialog is
                // shown and the file is fetched to videoCache/<name>.mp4. download's early return
                // or its listener closes the dialog.
                if (TextUtils.isEmpty(videoUrl)) {
                    showLoadingDialog(R.string.msg_downloading);
                    download(url, videoCache+"/"+filename+".mp4", data);
                }else{
                    // These extras must match the ones sent after a download completes, because
                    // the player is opened from both paths. review_id joins the book and chapter
                    // ids; for example, book 12 and chapter 3 give "12_3".
                    Intent intent = new Intent(PeiYinChapterSelectActivity.this,PeiYinPlayActivity.class);
                    intent.putExtra("details", BooksUtil.getDatas(data.getPages()));
                    intent.putExtra("videoUrl",videoUrl);
                    intent.putExtra("title",data.getChapter_name());
                    intent.putExtra("type",4);
                    intent.putExtra("source",3);
                    intent.putExtra("review_id",id+"_"+data.getChapter_id());
                    startActivity(intent);
                }
            }
        });
        layoutManager = new GridLayoutManager(this,5);
        recyclerView.setLayoutManager(layoutManager);
        // The gap is the screen width left over after 560dp, split five ways. For example, a
        // 1280px-wide screen at 2px per dp gives (1280 - 1120) / 5 = 32px.
        float space = (DimenUtil.getScreenWidth()-DimenUtil.dp2px(560))/5.0f;
        Log.i("spacespace","space:"+space);
        recyclerView.addItemDecoration(new ChapterItemDecoration((int)space,5,false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    public void hideProgress(int code) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int code, String info) {
        // A presenter error also closes any open loading dialog before the message is shown.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(info);
    }

    @Override
    public void showProgress(int code) {
        showLoadingDialog(R.string.msg_loading);
    }
    private ThinDownloadManager downloadManager;
    /**
     * Downloads url to desUrl with a retry policy and high priority. The caller has already shown
     * the loading dialog, so the early return and both end callbacks dismiss it.
     */
    private void download(final String url, final String desUrl, final BookChaptersEntity.DataEntity data){
        // A URL that does not start with http is not fetched; the dialog is closed and no player
        // opens.
        if (TextUtils.isEmpty(url)||!url.startsWith("http")){
            dismissLoadingDialog();
            return;
        }
        Uri downloadUri = Uri.parse(url);
        Uri destinationUri = Uri.parse(desUrl);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(this)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        dismissLoadingDialog();
                        Intent intent = new Intent(PeiYinChapterSelectActivity.this,PeiYinPlayActivity.class);
                        intent.putExtra("details", BooksUtil.getDatas(data.getPages()));
                        // desUrl, the path the file was just written to, is passed as the video
                        // location.
                        intent.putExtra("videoUrl",desUrl);
                        intent.putExtra("title",data.getChapter_name());
                        intent.putExtra("type",4);
                        intent.putExtra("source",3);
                        intent.putExtra("review_id",id+"_"+data.getChapter_id());
                        startActivity(intent);
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        // A failed download only closes the dialog; no player is opened.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

                    }
                });
        try{
            downloadManager.add(downloadRequest);
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the manager created in initViews; the null check covers a destroy that
        // happens before initViews has run.
        if (downloadManager != null){
            downloadManager.release();
        }
    }
}
