/*
 * Shows a paged, pull-to-refresh list of card entries where the user can like, delete, share or
 * play them, and start a new card from images, video or one of three select screens. initViews
 * attaches four presenters, loads page 1 and subscribes to refresh events; presenter results come
 * back through the view callbacks, which update dataSource and the adapter. A new image or video
 * card is picked in a popup, returned in onActivityResult, uploaded with OssUtils, committed, and
 * then the list reloads from page 1. The page counter and hasMore flag are reset by initPage and
 * advanced by nextPage.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme.card;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.CardPopWindow;
import com.elnora.dorrerex.customerview.PicTakerPopWindow;
import com.elnora.dorrerex.customerview.SharePopWindow;
import com.elnora.dorrerex.customerview.XRefreshViewFooter;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.event.DisplayRefreshEvent;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.CardEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.CardGoodPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CommitCardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DelCardPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinSelectActivity;
import com.elnora.dorrerex.mvp.ui.adapter.CardAdapter;
import com.elnora.dorrerex.mvp.view.CardGoodView;
import com.elnora.dorrerex.mvp.view.CardView;
import com.elnora.dorrerex.mvp.view.CommitCardView;
import com.elnora.dorrerex.mvp.view.DelCardView;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.OssUtils;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.WxShareUtil;
import com.google.gson.Gson;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoPreviewActivity;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import net.alhazmy13.mediapicker.Video.VideoPicker;

import rx.functions.Action1;

/**
 * The four view interfaces pair with the four injected presenters, so every list, commit, like and
 * delete result lands in this activity.
 */
public class CardHomeActivity extends BaseActivity implements CardView, CommitCardView, CardGoodView, DelCardView {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.ib_inner_right)
    ImageButton mRight1;
    @BindView(R.id.ib_inner_right2)
    ImageButton mRight2;

    /**
     * The presenters stay null until initInjector runs mActivityComponent.inject(this), so they
     * must not be used before that call.
     */
    @Inject
    CardPresenterImpl mCardPresenterImpl;
    @Inject
    CommitCardPresenterImpl mCommitCardPresenterImpl;
    @Inject
    CardGoodPresenterImpl mCardGoodPresenterImpl;
    @Inject
    DelCardPresenterImpl mDelCardPresenterImpl;

    CardAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private CardPopWindow mCardWindow;
    private PicTakerPopWindow menuWindow;
    private PicTakerPopWindow menuWindowImage;
    private SharePopWindow mShareWindow;
    /**
     * Each share tap dismisses and drops the share popup, so the next share() builds a new one; it
     * then shares the share_* fields that were set by the share click listener just before the
     * popup opened.
     */
    private View.OnClickListener shareItemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {

            if (mShareWindow != null) {
                mShareWindow.dismiss();
                mShareWindow = null;
            }

            switch (v.getId()) {
                //微信好友
                case R.id.ll_wechat:
                    // A first argument of 0 is used for the ll_wechat item and 1 for ll_timeline;
                    // the other four arguments are the same for both.
                    WxShareUtil.getInstance(CardHomeActivity.this).share(0, share_url, share_title, share_text, share_avatar);
                    break;

                //朋友圈
                case R.id.ll_timeline:
                    WxShareUtil.getInstance(CardHomeActivity.this).share(1, share_url, share_title, share_text, share_avatar);
                    break;
            }

        }
    };

    /**
     * The adapter reads this list, and adapter positions index into it. On page 1 it is replaced
     * by the response's own list, and later pages are appended to it, so the adapter must get
     * setData again after every replacement.
     */
    private ArrayList<CardEntity.DataEntity> dataSource = new ArrayList<>();

    private String share_url;
    private String share_title;
    private String share_text;
    private String share_avatar;


    /**
     * Called by the view binder for the four bound ids; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.back, R.id.ib_inner_right, R.id.ib_inner_right2, R.id.tv_start})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.ib_inner_right://排行榜
                startActivity(new Intent(this, CardRankingActivity.class));
                break;
            case R.id.ib_inner_right2://我的打卡
                startActivity(new Intent(this, MyCardActivity.class));
                break;
            case R.id.tv_start://发起打卡
                showCardWindow();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_home;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * The order matters: views are bound before initTitle touches them, and each presenter is
     * attached before any request, so results have a view to go to.
     */
    @Override
    public void initViews() {
        initTitle();
        initRecycleView();

        mCardPresenterImpl.attachView(this);
        mCommitCardPresenterImpl.attachView(this);
        mCardGoodPresenterImpl.attachView(this);
        mDelCardPresenterImpl.attachView(this);

        // beforeRequest is called right before each presenter request throughout this class, and
        // this call pairs with the first card request below.
        mCardPresenterImpl.beforeRequest();

        initPage();
        mCardPresenterImpl.card(page, false);

        // Events of type 35 or 37 reset to page 1 and reload; every other event type is ignored.
        // The subscription is kept in mRefreshSubscription.
        mRefreshSubscription = RxBus.getInstance().toObservable(DisplayRefreshEvent.class).subscribe(new Action1<DisplayRefreshEvent>() {
            @Override
            public void call(DisplayRefreshEvent event) {
                switch (event.getEventType()) {
                    case 35:
                    case 37:
                        initPage();
                        mCardPresenterImpl.card(page, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initTitle() {
        midText.setText(R.string.everyday_card);
        mRight1.setVisibility(View.VISIBLE);//排行榜
        mRight2.setVisibility(View.VISIBLE);//我的打卡
        mRight1.setImageResource(R.drawable.user_clock_ranking_icon);
        mRight2.setImageResource(R.drawable.user_clock_my_icon);
    }

    /**
     * Example: page 1 returns 10 entries, so dataSource becomes that list; page 2 returns 10 more,
     * which are appended for 20; page 3 returns an empty list, so setHasMore(0) marks loading
     * complete and the 20 entries stay.
     */
    @Override
    public void getCardListCompleted(CardEntity data) {

        if (data != null && data.getData() != null) {

            if (page == 1) {
                dataSource = data.getData();
            } else {
                dataSource.addAll(data.getData());
            }

            ArrayList<CardEntity.DataEntity> list = data.getData();
            setHasMore(list.size());
            mAdapter.setData(dataSource);
        } else {

            // A null response on page 1 empties the list, but on a later page it keeps what is
            // already shown and only stops further loading.
            setHasMore(0);

            if (page == 1) {
                dataSource = new ArrayList<>();
                mAdapter.setData(dataSource);
            }
        }

        // Both stop calls run because this result may answer either a pull-down refresh or a
        // load-more, and the true flag reports success to the header.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    /**
     * Maps request type codes to a dialog message: 33 shows loading, 37 shows deleting, and every
     * other code shows committing.
     */
    @Override
    public void showProgress(int type) {
        int msgId;
        switch (type) {
            case 33:
                msgId = R.string.msg_loading;
                break;
            case 37:
                msgId = R.string.msg_deleting;
                break;
            default:
                msgId = R.string.msg_commiting;
                break;
        }
        showLoadingDialog(msgId);
    }

    @Override
    public void hideProgress(int type) {
        // One shared loading dialog is used for all request types, so type is ignored here.
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(int type, String msg) {
        ToastUtils.showShortSafe(msg);
        // A failed list page (33) is asked for again by the next load-more.
        if (type == 33 && page > 1) {
            // Example: a load-more moves page from 2 to 3 and fails, so page drops back to 2 and
            // the next nextPage asks for 3 again. A failure on page 1 leaves the page unchanged.
            page--;
        }
        // The false flag tells the header that the refresh failed.
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
    }

    /**
     * Wires each adapter callback to an action on the tapped row; every callback gets an adapter
     * position and reads that entry from dataSource.
     */
    private void initRecycleView() {

        mAdapter = new CardAdapter(dataSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        mAdapter.setOnSingleImageClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Only the entry's first URL is previewed, so this expects the entry to have at
                // least one URL. The preview opens as a single-photo list at position 0, with
                // deleting turned off.
                String url = dataSource.get(position).getUrls().get(0);
                Intent intent = new Intent(CardHomeActivity.this, PhotoPreviewActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> urls = new ArrayList<String>();
                urls.add(url);
                bundle.putSerializable("photos", PhotoModelUtils.string2Model(urls, 0));
                bundle.putInt("position", 0);
                bundle.putBoolean("show", true);
                intent.putExtra("shows", true);
                intent.putExtra("delete", false);
                intent.putExtras(bundle);
                startActivityForResult(intent, 102);
            }
        });
        mAdapter.setOnDeleteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The entry is captured before the dialog opens, so the confirm button deletes the
                // row that was tapped even if the list reloads while the dialog is showing.
                final CardEntity.DataEntity data = dataSource.get(position);

                DialogUtils.create(CardHomeActivity.this).showCommonAlert(getString(R.string.dialog_hint),
                        getString(R.string.is_confirm_del_card),
                        getString(R.string.cancel), getString(R.string.confirm), new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                            }
                        }, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                //删掉这个
                                mDelCardPresenterImpl.beforeRequest();
                                // On success delectCardCompleted reloads from page 1; nothing is
                                // removed from the list locally.
                                mDelCardPresenterImpl.delCard(data.getId());//请求接口
                            }
                        });
            }
        });
        mAdapter.setOnVideoClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                String url = dataSource.get(position).getUrls().get(0);
                Intent videoIntent = new Intent(CardHomeActivity.this, VideoPlayerActivity.class);
                videoIntent.putExtra("url", url);
                startActivity(videoIntent);
            }
        });
        mAdapter.setOnLikeClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CardEntity.DataEntity item_entity = dataSource.get(position);

                // Only the last tapped row is remembered, so cardGoodCompleted toggles whichever
                // row was tapped most recently.
                selectionPosition = position;
                mCardGoodPresenterImpl.beforeRequest();
                mCardGoodPresenterImpl.cardGood(item_entity.getId());//请求接口
            }
        });
        mAdapter.setOnShareClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CardEntity.DataEntity item_entity = dataSource.get(position);

                // An entry with no share URL shows a toast and leaves the earlier share_* values
                // untouched.
                if (TextUtils.isEmpty(item_entity.getShare_url())) {
                    ToastUtils.showShortSafe(R.string.no_share_content);
                    return;
                }

                share_url = item_entity.getShare_url();
                share_title = item_entity.getShare_title();
                share_text = item_entity.getShare_text();
                share_avatar = item_entity.getShare_avatar();
                share();

            }
        });
        mAdapter.setOnPeiYinClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CardEntity.DataEntity item_entity = dataSource.get(position);
                // The row opens only when its lesson content has at least one sound URL; otherwise
                // the tap does nothing. The first sound URL is played in the video player.
                if (item_entity.getLessonContent() != null &&
                        item_entity.getLessonContent().getOssSoundURLs() != null &&
                        item_entity.getLessonContent().getOssSoundURLs().size() > 0) {

                    String url = item_entity.getLessonContent().getOssSoundURLs().get(0);
                    Intent videoIntent = new Intent(CardHomeActivity.this, VideoPlayerActivity.class);
                    videoIntent.putExtra("url", url);
                    startActivity(videoIntent);
                }
            }
        });

        //设置RecycelerView样式，默认的是线性ListView样式
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        //设置适配器
        recyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        //上拉加载更多功能
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        //设置刷新view
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(this));
        //设置加载更多view
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));

        //设置监听
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //RecyclerView已滚动的距离

            }
        });
        // A pull-down always restarts from page 1. A load-more sends a request only while hasMore
        // is true.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            /**
             * 刷新数据，刷新数据的接口应该在这里调用
             */
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                mCardPresenterImpl.card(page, false);
            }

            /**
             * 加载更多的接口在这里调用
             */
            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    mCardPresenterImpl.card(page, false);
                }
            }
        });
    }

    /**
     * Any non-empty page counts as having more. So after a final short page one more request is
     * sent, and the empty page it returns is what marks loading complete.
     */
    private void setHasMore(int size) {

        hasMore = size > 0;
        xRefreshView.setLoadComplete(!hasMore);
    }

    /**
     * A new popup is built each time and anchored at the bottom of the screen; cardItemsOnClick
     * dismisses it.
     */
    private void showCardWindow() {

        mCardWindow = new CardPopWindow(CardHomeActivity.this, cardItemsOnClick, true);
        mCardWindow.showAtLocation(xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void selectImage() {

        menuWindowImage = new PicTakerPopWindow(CardHomeActivity.this, itemsOnClickImage, false);
        menuWindowImage.showAtLocation(recyclerView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void selectVideoAndUpload() {
        menuWindow = new PicTakerPopWindow(CardHomeActivity.this, itemsOnClick, true);
        menuWindow.showAtLocation(xRefreshView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                //相机拍照
                case R.id.btn_take_photo:

                    //内置视频录制
                    new VideoPicker.Builder(CardHomeActivity.this)
                            .mode(VideoPicker.Mode.CAMERA)
                            .directory(VideoPicker.Directory.DEFAULT)
                            .extension(VideoPicker.Extension.MP4)
                            .enableDebuggingMode(true)
                            .build();
                    break;

                //从相册选择
                case R.id.btn_pick_photo:

                    //内置视频的选择
                    new VideoPicker.Builder(CardHomeActivity.this)
                            .mode(VideoPicker.Mode.GALLERY)
                            .directory(VideoPicker.Directory.DEFAULT)
                            .extension(VideoPicker.Extension.MP4)
                            .enableDebuggingMode(true)
                            .build();
                    break;
                default:
                    break;
            }

        }
    };

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClickImage = new View.OnClickListener() {

        public void onClick(View v) {
            if (menuWindowImage != null) {
                menuWindowImage.dismiss();
                menuWindowImage = null;
            }
            switch (v.getId()) {
                //相机拍照
                case R.id.btn_take_photo:

                    // The camera writes its photo to the file from createTempFile. Case 104 of
                    // onActivityResult reads the same path back through getFileTemp, so both calls
                    // must refer to the same file.
                    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(createTempFile()));//根据地址创建文件
                    startActivityForResult(getImageByCamera, 104);
                    break;

                //从相册选择
                case R.id.btn_pick_photo:

                    // Opens the photo selector with nothing preselected and at most MAX_NUM
                    // images; the selection returns under request code 101.
                    ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
                    Intent intent = new Intent(CardHomeActivity.this, PhotoSelectorActivity.class);
                    intent.putExtra("key_max", MAX_NUM);
                    intent.putExtra("photos", photos);
                    intent.putExtra("existImgNum", 0);
                    startActivityForResult(intent, 101);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Upper limit of 9 images per card, passed to the selector as key_max.
     */
    private final int MAX_NUM = 9;

    /**
     * Choosing images or video opens a second popup to pick the source, while the other three
     * items open a select screen directly. Every tap first dismisses the card popup.
     */
    private View.OnClickListener cardItemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {

            if (mCardWindow != null) {
                mCardWindow.dismiss();
                mCardWindow = null;
            }


            switch (v.getId()) {
                case R.id.ll_add_clock1://图片
                    selectImage();
                    break;

                case R.id.ll_add_clock2://视频
                    selectVideoAndUpload();
                    break;

                case R.id.ll_add_clock3://跟读
                    Intent intent1 = new Intent(CardHomeActivity.this, GenduSelectActivity.class);
                    startActivity(intent1);
                    break;


                case R.id.ll_add_clock4://绘本
                    Intent intent = new Intent(CardHomeActivity.this, HuiBenSelectActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_add_clock5://配音
                    Intent intent2 = new Intent(CardHomeActivity.this, PeiYinSelectActivity.class);
                    startActivity(intent2);
                    break;

            }
        }
    };
    /**
     * A value of -1 means no like is pending; cardGoodCompleted checks the range before using it.
     */
    private int selectionPosition = -1;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A StopMediaEvent is posted on RxBus both here and in onPause, so any subscribers that
        // play media are told to stop whenever the activity leaves the foreground.
        RxBus.getInstance().post(new StopMediaEvent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxBus.getInstance().post(new StopMediaEvent());
    }

    /**
     * Handles three request codes. Each upload path calls beforeRequest, uploads the files with
     * OssUtils, and commits the resulting strings as a JSON array, with type 1 for images and type
     * 2 for video. An upload failure dismisses the dialog and shows a toast instead of committing.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        switch (requestCode) {
            //从相册选择的图片
            case 101:
                if (resultCode == RESULT_OK) {
                    //取出返回的参数
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        // Example: three selected photos give three original paths, which are
                        // uploaded as one batch; the three strings returned become a JSON array
                        // holding three elements.
                        ArrayList<PhotoModel> temPhotos = (ArrayList<PhotoModel>) extras
                                .getSerializable("photos");
                        Log.i("onActivityResult", "onActivityResult photos size:" + temPhotos.size());

                        ArrayList<String> paths = new ArrayList<String>();
                        for (int i = 0; i < temPhotos.size(); i++) {
                            String path = temPhotos.get(i).getOriginalPath();
                            paths.add(path);
                        }

                        mCommitCardPresenterImpl.beforeRequest();
                        OssUtils.upLoadFileBatch(paths, new OssUtils.OnSuccessBatch() {
                            @Override
                            public void onSuccess(ArrayList<String> data) {

                                String json = new Gson().toJson(data);
                                mCommitCardPresenterImpl.commitCard(1, json);//请求接口
                            }
                        }, new OssUtils.onFailed() {
                            @Override
                            public void onFailure() {
                                dismissLoadingDialog();
                                ToastUtils.showShortSafe(R.string.upLoadImageFailed);
                            }
                        });
                    }
                }
                break;

            //拍摄的照片
            case 104:
                if (resultCode == RESULT_OK) {
                    // The path comes from the temp file that was created when the camera intent
                    // was sent.
                    String picPath = getFileTemp();
                    mCommitCardPresenterImpl.beforeRequest();
                    OssUtils.uploadFile(picPath, new OssUtils.OnSuccess() {
                        @Override
                        public void onSuccess(String data) {

                            ArrayList<String> paths = new ArrayList<String>();
                            paths.add(data);

                            String json = new Gson().toJson(paths);
                            mCommitCardPresenterImpl.commitCard(1, json);//请求接口
                        }
                    }, new OssUtils.onFailed() {
                        @Override
                        public void onFailure() {
                            dismissLoadingDialog();
                            ToastUtils.showShortSafe(R.string.upLoadImageFailed);
                        }
                    });
                }

                break;

            // 视频选择器返回
            case VideoPicker.VIDEO_PICKER_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> paths = intent.getStringArrayListExtra(VideoPicker.EXTRA_VIDEO_PATH);
                    if (paths != null && paths.size() > 0) {
                        // Only the first returned video path is uploaded.
                        final String videoPath = paths.get(0);

                        mCommitCardPresenterImpl.beforeRequest();

                        // The progress display starts at 0. Progress callbacks are handed to the
                        // UI thread with runOnUiThread before they update the display.
                        updateVideoLoading(0, 1);

                        OssUtils.uploadFileWithProgress(videoPath, new OssUtils.OnSuccess() {
                                    @Override
                                    public void onSuccess(String data) {

                                        Log.i("videoUpload", "after:" + data);
                                        ArrayList<String> paths = new ArrayList<>();
                                        paths.add(data);
                                        final String json = new Gson().toJson(paths);

                                        // The progress display stays up for 800 ms after the
                                        // upload succeeds; only then is it stopped and the card
                                        // committed as type 2.
                                        TimerUtils.delay(800, new TimerCallback() {
                                            @Override
                                            public void onTimerEnd() {
                                                stopVideoLoading();
                                                mCommitCardPresenterImpl.commitCard(2, json);//请求接口
                                            }
                                        });
                                    }
                                }, new OssUtils.onFailed() {
                                    @Override
                                    public void onFailure() {

                                        dismissLoadingDialog();
                                        ToastUtils.showShortSafe(R.string.video_commit_failed);
                                    }
                                },
                                new OssUtils.OnProgress() {
                                    @Override
                                    public void onProgress(final float progress) {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                updateVideoLoading(progress, 1);
                                            }
                                        });

                                    }
                                });
                    }
                }
                break;

        }
    }

    @Override
    public void commitCardCompleted(BaseEntity data) {
        if (data != null) {
            ToastUtils.showShortSafe(R.string.card_success);
            initPage();
            mCardPresenterImpl.card(page, false);
        }
    }

    @Override
    public void cardGoodCompleted(BaseEntity data) {

        if (data != null) {
            if (selectionPosition >= 0 && selectionPosition < dataSource.size()) {
                CardEntity.DataEntity item_entity = dataSource.get(selectionPosition);
                if (item_entity.isIs_good()) {
                    item_entity.setIs_good(false);
                    item_entity.setGood(item_entity.getGood() - 1);
                } else {
                    item_entity.setIs_good(true);
                    item_entity.setGood(item_entity.getGood() + 1);
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Must run after the share_* fields are set, because shareItemsOnClick reads them when the
     * user picks a target.
     */
    private void share() {
        mShareWindow = new SharePopWindow(CardHomeActivity.this, shareItemsOnClick, false);
        mShareWindow.showAtLocation(xRefreshView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void delectCardCompleted(BaseEntity data) {
        if (data != null) {
            initPage();
            mCardPresenterImpl.card(page, false);
        }
    }
}
