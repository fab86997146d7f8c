/*
 * Hosts the five-tab main screen. It creates all tab fragments once and switches between them by
 * hiding and showing. It keeps the tab red dots and the launcher badge in step with three
 * red-point presenters and the chat client's unread count. It also schedules local class reminders
 * from the coming-soon presenter. Work from elsewhere arrives through RxBus events (relogin, push,
 * reminder reset, download, red-point refresh) and through chat message and connection listeners,
 * which are registered during initViews. initViews must build the fragment list and tab controller
 * before any presenter reply or listener callback writes to them.
 */
package com.elnora.dorrerex.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.event.DownloadEvent;
import com.elnora.dorrerex.event.PushEvent;
import com.elnora.dorrerex.event.ReLoginEvent;
import com.elnora.dorrerex.event.RedPointEvent;
import com.elnora.dorrerex.event.ResetLocalNotifyEvent;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.ComingSoonEntity;
import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.presenter.impl.ComingSoonPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.mvp.ui.activity.chat.ChatActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.LoginActivity;
import com.elnora.dorrerex.mvp.ui.fragment.HomeworkFragment;
import com.elnora.dorrerex.mvp.ui.fragment.MineMeFragment;
import com.elnora.dorrerex.mvp.ui.fragment.NotifiFragment;
import com.elnora.dorrerex.mvp.ui.fragment.RankingFragment;
import com.elnora.dorrerex.mvp.ui.fragment.StudyProgressFragment;
import com.elnora.dorrerex.mvp.view.ComingSoonView;
import com.elnora.dorrerex.mvp.view.RedPointView;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.DateUtils;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.DownloadUtils;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.PushUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.TimerUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.elnora.dorrerex.utils.UserUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.ImojiUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.pgyersdk.update.PgyUpdateManager;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements ComingSoonView, RedPointView {
    /**
     * Filled by the generated view binder from R.id.tab; initTabbars builds the five tab items on
     * it.
     */
    @BindView(R.id.tab)
    PageNavigationView tabbar;

    /**
     * Built in initTabbars. Tab indices 0 to 4 match the order of mFragments, so index 1 carries
     * the practice count, index 2 the campus dot and index 3 the notification count.
     */
    private NavigationController mNavigationController;
    /**
     * Created with the activity so that onDestroy can remove the same instance from the chat
     * client.
     */
    private MyConnectionListener mConnentionListener = new MyConnectionListener();
    /**
     * Kept so that onDestroy can remove the exact listener added in initViews; it stays null until
     * then, which onDestroy checks.
     */
    private EMMessageListener mMessageListener;
    /**
     * The order is fixed by initFragments and relied on elsewhere: index 3 is cast to
     * NotifiFragment when chat messages arrive.
     */
    private List<Fragment> mFragments;
    protected Subscription mPushSubscription, mDownloadSubscription, mResetNotifySubscription, mRedPointSubscription;//注册rxbus变量

    @Inject
    ComingSoonPresenterImpl mComingSoonPresenterImpl;

    /**
     * These are three instances of one presenter type, one per red-point code (41 campus, 39
     * practice, 40 message), so each request has its own presenter.
     */
    @Inject
    RedPointPresenterImpl mCampusRedPointPresenterImpl;

    @Inject
    RedPointPresenterImpl mPracticePointPresenterImpl;

    @Inject
    RedPointPresenterImpl mMessageRedPointPresenterImpl;

    /**
     * Set by the first back press and reset by a timer 2000 ms later; a second press while it is
     * true finishes the activity.
     */
    private boolean isExit = false;
    /**
     * Holds the subscriptions for the class reminders currently scheduled; addLocalNotify replaces
     * the list and clearLocalNotify cancels its entries.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();
    private ThinDownloadManager downloadManager;
    /**
     * The last practice and message red-point counts, kept so the launcher badge can show their
     * sum whenever either one changes.
     */
    private int numHomework = 0, numMessage = 0;

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void getComingSoonCompleted(ComingSoonEntity entity) {
        // A new coming-soon result replaces the whole reminder set: earlier reminders are
        // cancelled first, so a course listed again is not scheduled twice.
        if (entity != null) {
            clearLocalNotify();
            addLocalNotify(entity.getData().getTenant(), entity.getData().getCourses());
        }
    }

    @Override
    public void getRedPointCompleted(RedPointEntity entity, int type) {
        if (entity != null) {
            switch (type) {
                case 39: // 练习红点
                    int point = entity.getData().getRed_point();
                    // A positive count shows as a number on tab 1, and zero or a negative value
                    // clears it. The raw value is still stored, so numMessage 3 with point 2 gives
                    // a badge of 5.
                    if (point > 0) {
                        mNavigationController.setMessageNumber(1, point);
                    } else {
                        mNavigationController.setMessageNumber(1, 0);
                    }
                    numHomework = point;
                    ShortcutBadger.applyCount(this, numMessage + numHomework);
                    break;

                case 41: // 校园红点
                    // Only a flag is shown here: a dot on tab 2 when is_read_campusList is 0, and
                    // no dot otherwise.
                    if (entity.getData().getIs_read_campusList() == 0) {
                        mNavigationController.setHasMessage(2, true);
                    } else {
                        mNavigationController.setHasMessage(2, false);
                    }
                    break;

                case 40: // 消息红点
                    // This count drives tab 3 through updateNotifyRedPoint, which falls back to
                    // the chat unread count when the count is zero.
                    numMessage = entity.getData().getRed_point();
                    updateNotifyRedPoint();
                    ShortcutBadger.applyCount(this, numMessage + numHomework);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void showProgress(int type) {

    }

    @Override
    public void hideProgress(int type) {

    }

    @Override
    public void showErrorMsg(int type, String msg) {

    }

    @Override
    public void initViews() {
        // Order matters: the fragments and tab controller must exist before the presenters are
        // attached and asked for red points, because their replies write to both.
        initCache();
        initFragments();
        initTabbars();
        initListener();
        downloadManager = new ThinDownloadManager();
        mComingSoonPresenterImpl.attachView(this);
        mCampusRedPointPresenterImpl.attachView(this);
        mPracticePointPresenterImpl.attachView(this);
        mMessageRedPointPresenterImpl.attachView(this);
        PgyUpdateManager.setIsForced(false);//设置是否强制更新
        PgyUpdateManager.register(this);//检查更新
        // Acts on a push id already saved under PUSH_KEY when the screen starts; PushEvent
        // triggers the same check later.
        checkAndJump();
        // Sends one request per code, each through its own presenter; the replies arrive in
        // getRedPointCompleted, keyed by type.
        mMessageRedPointPresenterImpl.getRedPoint(40);
        mCampusRedPointPresenterImpl.getRedPoint(41);
        mPracticePointPresenterImpl.getRedPoint(39);
        //注册消息监听，收到消息时刷新通知页和红点
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到消息
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((NotifiFragment) mFragments.get(3)).showHuanXingMessage();
                        updateNotifyRedPoint();
                    }
                });
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //收到透传消息
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                //收到已送达回执
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                //消息被撤回
            }
        });
    }

    /**
     * The server message count wins, so numMessage 4 shows 4 on tab 3. With 0 the number is
     * cleared, and a plain dot appears only if the chat client reports unread messages.
     */
    private void updateNotifyRedPoint() {
        if (numMessage > 0) {
            mNavigationController.setMessageNumber(3, numMessage);
        } else {
            mNavigationController.setMessageNumber(3, 0);
            int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
            if (unread > 0) {
                mNavigationController.setHasMessage(3, true);
            } else {
                mNavigationController.setHasMessage(3, false);
            }
        }
    }

    /**
     * Directories that already exist are left alone. mkdir creates only the last element of a
     * path, so rootDir is made before the others.
     */
    private void initCache() {
        File rootDir = new File(root);
        File rootAudioDir = new File(rootAudio);
        File rootVideoDir = new File(rootVideo);
        File audioReviewDir = new File(audioReview);
        File videoCacheDir = new File(videoCache);
        File practice = new File(tempMix);

        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        if (!rootAudioDir.exists()) {
            rootAudioDir.mkdir();
        }
        if (!rootVideoDir.exists()) {
            rootVideoDir.mkdir();
        }
        if (!audioReviewDir.exists()) {
            audioReviewDir.mkdir();
        }
        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdir();
        }
        if (!practice.exists()) {
            practice.mkdir();
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // The index order here is the tab order used by initTabbars and the fixed indices used
        // throughout this class.
        mFragments = new ArrayList<>();
        mFragments.add(new StudyProgressFragment());
        mFragments.add(new HomeworkFragment());
        mFragments.add(new RankingFragment());
        mFragments.add(new NotifiFragment());
        mFragments.add(new MineMeFragment());
        // All five fragments are added once and never replaced, so switching tabs keeps the state
        // of each fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            transaction.add(R.id.frameLayout, mFragments.get(i));
        }
        transaction.commit();
        // A second transaction hides every fragment and shows only index 0, so the first tab is
        // visible at start.
        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            transaction1.hide(mFragments.get(i));
        }
        transaction1.show(mFragments.get(0));
        transaction1.commit();
    }

    /**
     * 初始化tabbar
     */
    private void initTabbars() {
        // Items are added in mFragments order, which lets onSelected use the tab index directly as
        // a fragment index.
        mNavigationController = tabbar.custom()
            .addItem(newItem(R.drawable.bm_tabbar0, R.drawable.bm_tabbar0_selected, getResources().getText(R.string.studyprogress).toString()))
            .addItem(newItem(R.drawable.bm_tabbar1, R.drawable.bm_tabbar1_selected, getResources().getText(R.string.practice).toString()))
            .addItem(newItem(R.drawable.bm_tabbar2, R.drawable.bm_tabbar2_selected, getResources().getText(R.string.ranking).toString()))
            .addItem(newItem(R.drawable.bm_tabbar3, R.drawable.bm_tabbar3_selected, getResources().getText(R.string.notifi).toString()))
            .addItem(newItem(R.drawable.bm_tabbar4, R.drawable.bm_tabbar4_selected, getResources().getText(R.string.mineme).toString()))
            .build();
        mNavigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Hides every fragment and shows the selected one, so tapping the third tab (index
                // 2) shows RankingFragment.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < mFragments.size(); i++) {
                    transaction.hide(mFragments.get(i));
                }
                transaction.show(mFragments.get(index));
                transaction.commit();
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }

    /**
     * 初始化各监听
     */
    private void initListener() {
        EMClient.getInstance().addConnectionListener(mConnentionListener);
        mRefreshSubscription = RxBus.getInstance()
            .toObservable(ReLoginEvent.class)
            .subscribe(new Action1<ReLoginEvent>() {
                @Override
                public void call(ReLoginEvent refreshEvent) {
                    // Stored user data is cleared before the chat logout starts. The move to the
                    // login screen happens once the logout returns, whether or not it succeeds.
                    UserUtils.clearPreference();
                    EMClient.getInstance().logout(true, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CacheUtils.clearAllReviewCache();
                                    //跳转
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    // NEW_TASK together with CLEAR_TASK removes this activity and
                                    // the rest of the task, so pressing back on the login screen
                                    // does not return here.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String message) {
                            // A failed logout takes the same path, so the user still reaches the
                            // login screen with stored data and review cache cleared.
                            onSuccess();
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
                }
            });
        mPushSubscription = RxBus.getInstance()
            .toObservable(PushEvent.class)
            .subscribe(new Action1<PushEvent>() {
                @Override
                public void call(PushEvent pushEvent) {
                    // Each push event re-reads the stored push id and jumps only if one is set.
                    checkAndJump();
                }
            });
        mResetNotifySubscription = RxBus.getInstance()
            .toObservable(ResetLocalNotifyEvent.class)
            .subscribe(new Action1<ResetLocalNotifyEvent>() {
                @Override
                public void call(ResetLocalNotifyEvent event) {
                    // Requests the coming-soon list again; the reply goes to
                    // getComingSoonCompleted, which rebuilds the reminders.
                    mComingSoonPresenterImpl.getcomingSoon();
                }
            });
        mDownloadSubscription = RxBus.getInstance()
            .toObservable(DownloadEvent.class)
            .subscribe(new Action1<DownloadEvent>() {
                @Override
                public void call(DownloadEvent com) {
                    // The URL is checked inside download, so a bad one only produces a toast.
                    download(com.getUrl());
                }
            });
        mRedPointSubscription = RxBus.getInstance()
            .toObservable(RedPointEvent.class)
            .subscribe(new Action1<RedPointEvent>() {
                @Override
                public void call(RedPointEvent event) {
                    // Each type goes through its own presenter, so overlapping replies keep their
                    // own type in the switch.
                    if (event.getType() == 39) {
                        mPracticePointPresenterImpl.getRedPoint(39);
                    } else if (event.getType() == 41) {
                        mCampusRedPointPresenterImpl.getRedPoint(41);
                    } else {
                        // Any other type, such as 40, goes to the message presenter with its type
                        // unchanged.
                        mMessageRedPointPresenterImpl.getRedPoint(event.getType());
                    }
                }
            });

        //设置消息的自定义显示方式
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getDisplayedText(EMMessage message) {
                // 使用默认的状态栏提示
                return null;
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // 设置状态栏的消息提示，根据message的类型做相应提示
                String text = "";
                // The sender id is the fallback, and the nickname attribute replaces it if it can
                // be read. Message types other than text, image and voice give empty text, so the
                // result is just the name followed by a colon.
                String from = message.getFrom();
                try {
                    from = message.getStringAttribute("nickname");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                if (message.getType() == EMMessage.Type.TXT) {
                    text = ImojiUtils.replaceImoji(((EMTextMessageBody) message.getBody()).getMessage());
                } else if (message.getType() == EMMessage.Type.IMAGE) {
                    text = "[图片]";
                } else if (message.getType() == EMMessage.Type.VOICE) {
                    text = "[语音]";
                }
                return from + ":" + text;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                String from = "";
                String nickname = "";
                String avatarURL = "";

                // Values are read in order, so if the nickname lookup throws, nickname and
                // avatarURL keep their empty defaults while from is already set.
                try {
                    from = message.getFrom();
                    nickname = message.getStringAttribute("nickname");
                    avatarURL = message.getStringAttribute("avatarURL");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                // 设置点击通知栏跳转事件
                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                // These extras are what ChatActivity opens with when the notification is tapped;
                // chatType is always 1 here.
                intent.putExtra("chatType", 1);
                intent.putExtra("userId", from);
                intent.putExtra("nickname", nickname);
                intent.putExtra("avatarURL", avatarURL);
                Log.i("getLaunchIntent", "getLaunchIntent from:" + from);
                return intent;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                //设置小图标，这里为默认
                return 0;
            }

            @Override
            public String getTitle(EMMessage message) {
                //使用默认的状态栏标题
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("onCreate", "onCreateMain");
    }

    /**
     * Builds one tab view with a normal and a selected icon; the label is gray until the tab is
     * selected and then takes colorPrimary.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(Color.GRAY);
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.colorPrimary));
        return normalItemView;
    }

    @Override
    public void onBackPressed() {
        // The first press sets isExit and shows a hint, and the timer clears it after 2000 ms, so
        // only a second press within that window finishes the activity.
        if (!isExit) {
            isExit = true;
            TimerUtils.delay(2000L, new TimerCallback() {
                @Override
                public void onTimerEnd() {
                    isExit = false;
                }
            });
            ToastUtils.showShortSafe(getResources().getText(R.string.press_again_to_exit));
        } else {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes both chat listeners, cancels the push, download, reset and red-point bus
        // subscriptions, cancels the scheduled reminders and releases the download manager, so
        // none of them call into this activity afterwards.
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(mConnentionListener);
        if (mMessageListener != null)
            EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        RxBus.cancelSubscription(mPushSubscription);
        RxBus.cancelSubscription(mDownloadSubscription);
        clearLocalNotify();
        RxBus.cancelSubscription(mResetNotifySubscription);
        RxBus.cancelSubscription(mRedPointSubscription);
        if (downloadManager != null)
            downloadManager.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 检查推送并跳转
     */
    private void checkAndJump() {
        //跳转到对应界面
        String id = PreferenceUtils.getPrefString(this, "PUSH_KEY", "");
        // The stored id is cleared whether or not a jump happened, so each saved push is acted on
        // at most once.
        if (!TextUtils.isEmpty(id)) {
            PushUtils.jump(this, id);
        }
        PreferenceUtils.setPrefString(this, "PUSH_KEY", "");
    }

    private class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {
            // Posted to the main thread because one branch shows a dialog.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // 207: 帐号已被移除，不做处理
                    if (error != 207) {
                        if (error == 206) {
                            // 帐号在其他设备登录
                            // 异地登录
                            Log.i("HXModule", "异地登录");
                            DialogUtils.create(MainActivity.this).showReloginDialog();
                        } else {
                            // Any other code only runs a network check.
                            NetUtils.hasNetwork(MainActivity.this);
                        }
                    }
                }
            });
        }
    }

    private void clearLocalNotify() {
        // Cancels each reminder but keeps the list itself; addLocalNotify then swaps in a new
        // list.
        for (int i = 0; i < subscriptions.size(); i++) {
            RxBus.cancelSubscription(subscriptions.get(i));
        }
    }

    private void addLocalNotify(String tenant, ArrayList<ComingSoonEntity.DataEntity.Course> courses) {
        // A fresh list is started so that only reminders from this course list are tracked.
        subscriptions = new ArrayList<>();
        String name = "";
        // The greeting uses the cached user name, or an empty name when no user_info object is
        // stored.
        UserInfoEntity.DataEntity user = PreferenceUtils.getPrefObject(MainActivity.this, "user_info", UserInfoEntity.DataEntity.class);
        if (user != null) {
            name = user.getName();
        }
        if (courses != null) {
            for (int i = 0; i < courses.size(); i++) {
                ComingSoonEntity.DataEntity.Course course = courses.get(i);
                // The reminder delay is computed from the course start with a two-hour offset
                // (2*60*60*1000 = 7,200,000 ms). A negative result means the reminder time has
                // passed, and that course is skipped.
                long delay = DateUtils.getDelay(course.getStart_time(), "yyyy-MM-dd HH:mm:ss", 2*60*60*1000L);
                if (delay < 0) {
                    //提醒时间已过
                    Log.i("LocalPush", "delay pass:" + delay);
                } else {
                    // The start time is reformatted from yyyy-MM-dd HH:mm:ss to HH:mm, so a start
                    // of 09:30:00 appears as 09:30.
                    String content = "亲爱的" + name + "小朋友，今天" + DateUtils.transFormData(course.getStart_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm") + "您在" + tenant + "有一节课别忘了，请准时上课。";
                    // Each scheduled reminder is kept so that clearLocalNotify can cancel it
                    // later.
                    Subscription s = PushUtils.addLocalNotification(delay, tenant, content);
                    subscriptions.add(s);
                    Log.i("LocalPush", "delay:" + delay);
                }

            }
        }
    }

    private void download(String url) {
        // Rejects empty URLs and any URL not starting with http (https passes as well), showing
        // the failure toast with the URL.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            ToastUtils.showShortSafe(getString(R.string.download_failed) + ":" + url);
            return;
        }
        //下载视频到本地
        Uri downloadUri = Uri.parse(url);
        // The current time in milliseconds makes each file name unique under rootVideo, in the
        // form video_<millis>.mp4.
        final String des = rootVideo + "/video_" + System.currentTimeMillis() + ".mp4";
        Uri destinationUri = Uri.parse(des);
        ToastUtils.showShortSafe(R.string.downloading);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
            .setRetryPolicy(new DefaultRetryPolicy())
            .setDestinationURI(destinationUri)
            .setPriority(DownloadRequest.Priority.HIGH)
            .setDownloadContext(this)
            .setStatusListener(new DownloadStatusListenerV1() {
                @Override
                public void onDownloadComplete(DownloadRequest downloadRequest) {
                    ToastUtils.showShortSafe(R.string.download_success);
                    // Only a completed download is passed to saveVideo, and it uses the same path
                    // that the request wrote to.
                    DownloadUtils.saveVideo(MainActivity.this, new File(des));
                }

                @Override
                public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                    ToastUtils.showShortSafe(getString(R.string.download_failed) + ":" + errorMessage);
                    // A failed download deletes whatever was written at that path.
                    new File(des).delete();
                }

                @Override
                public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

                }
            });
        try {
            downloadManager.add(downloadRequest);
        } catch (Exception e) {
        }
    }
}
