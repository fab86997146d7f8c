/*
 * Sets up process-wide services at startup and keeps a static handle to itself. onCreate records
 * the instance first. Only in the process whose name equals the package name does it then build
 * the Dagger component, the image pipeline, the chat UI, crash reporting and a cached media data
 * source. Analytics and push setup run in every process.
 */
package com.elnora.dorrerex.app;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elnora.dorrerex.di.component.ApplicationComponent;
import com.elnora.dorrerex.di.component.DaggerApplicationComponent;
import com.elnora.dorrerex.di.module.ApplicationModule;
import com.devbrackets.android.exomedia.ExoMedia;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.pgyersdk.crash.PgyCrashManager;

import java.io.File;

import okhttp3.OkHttpClient;

public class Application extends android.app.Application {
    /**
     * Set at the start of onCreate, so getInstances returns null before that point.
     */
    private static Application sAppContext;
    /**
     * Stays null in any process other than the main one, because initApplicationComponent runs
     * only there.
     */
    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        // The main process is the one named after the package. A null name from getCurProcessName
        // fails this check and skips the whole block.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            initApplicationComponent();
            //初始化
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .setDownsampleEnabled(true)
                    .build());
            EMOptions options = new EMOptions();
            options.setAutoLogin(true);
            EaseUI.getInstance().init(this, options);
            PgyCrashManager.register(this);
            ExoMedia.setDataSourceFactoryProvider(new ExoMedia.DataSourceFactoryProvider() {
                // Holds the one factory made by the first provide call. Later calls return it and
                // ignore their own userAgent and listener, so every player built afterwards shares
                // one cache.
                private CacheDataSourceFactory instance;
                OkHttpClient client = new OkHttpClient.Builder()
                        .build();

                @Override
                @NonNull
                public DataSource.Factory provide(@NonNull String userAgent, @Nullable TransferListener listener) {
                    if (instance == null) {
                        OkHttpDataSourceFactory upstreamFactory = new OkHttpDataSourceFactory(new OkHttpClient(), userAgent, listener);

                        // The cache sits in a DorreRexCache folder under the app cache directory
                        // and drops least recently used entries once it passes 50 * 1024 * 1024 =
                        // 52,428,800 bytes.
                        SimpleCache cache = new SimpleCache(new File(getCacheDir(), "DorreRexCache"), new LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024));
                        // 2: ignore the cache on error
                        instance = new CacheDataSourceFactory(cache, upstreamFactory, 2);
                    }
                    return instance;
                }
            });
        }
        initManService();
        initPushService(this);

    }

    /**
     * Scans the running app processes for the one whose pid matches this process and returns its
     * name, or null when none matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 初始Application Component
     */
    private void initApplicationComponent() {
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public static Application getInstances() {
        return sAppContext;
    }

    /**
     * Debug mode and a version are set before init, while auto page tracking is turned off only
     * after init, and the version is set again there.
     */
    private void initManService() {
        // App启动时请初始化SDK
        MANService manService = MANServiceProvider.getService();

        manService.getMANAnalytics().turnOnDebug();//调试的时候要打开debug
        manService.getMANAnalytics().setAppVersion("3.0");

        // 初始换SDK
        manService.getMANAnalytics().init(this, getApplicationContext());

        //开关调用放在init后，才可以生效
        manService.getMANAnalytics().turnOffAutoPageTrack();//关闭autopagetrack

        manService.getMANAnalytics().setAppVersion("1.0");

    }

    /**
     * The push factory is initialised before its service is fetched and registered. The
     * registration result is only logged under the CPS_Push tag, so a failure does not stop
     * startup.
     */
    private void initPushService(Context context) {
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("CPS_Push", "init cloudchannel success:" + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("CPS_Push", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate runs, so code in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }
}
