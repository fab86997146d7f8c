/*
 * Builds and hands out the app's network layer: one manager per host index, each wrapping a
 * Retrofit proxy of RWService, all sharing a single lazily created OkHttpClient. Callers get a
 * manager through getInstance(index) and call its methods, most of which only forward to RWService
 * and return cold Observables. Each call passes through the logging interceptor, then the offline
 * interceptor, which forces cache-only reads when there is no network. Requests that reach the
 * network get the stored access token as an Authorization header. Their responses have the caching
 * headers rewritten before OkHttp's disk cache stores them.
 */
package com.elnora.dorrerex.repository.network;

import android.support.annotation.NonNull;
import android.util.Log;
import android.util.SparseArray;

import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.common.ApiConstants;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.entity.BooksEntity;
import com.elnora.dorrerex.mvp.entity.CardRankingEntity;
import com.elnora.dorrerex.mvp.entity.ClassesEntity;
import com.elnora.dorrerex.mvp.entity.ComingSoonEntity;
import com.elnora.dorrerex.mvp.entity.CourseDataEntity;
import com.elnora.dorrerex.mvp.entity.CourseDetailEntity;
import com.elnora.dorrerex.mvp.entity.CourseScheduleEntity;
import com.elnora.dorrerex.mvp.entity.HeaderMasterEntity;
import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.elnora.dorrerex.mvp.entity.LeaveEntity;
import com.elnora.dorrerex.mvp.entity.LoginEntity;
import com.elnora.dorrerex.mvp.entity.MyRemarkEntity;
import com.elnora.dorrerex.mvp.entity.NotifiDetailEntity;
import com.elnora.dorrerex.mvp.entity.NotifiEntity;
import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.entity.SkinEntity;
import com.elnora.dorrerex.mvp.entity.StudentLeaveEntity;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.SystemTool;
import com.socks.library.KLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class RetrofitManager {
    private RWService mRWService;

    /**
     * Holds one manager per host index, filled lazily by getInstance; the shown code never removes
     * an entry.
     */
    private static SparseArray<RetrofitManager> sRetrofitManager = new SparseArray<>();

    /**
     * Shared by every RetrofitManager whatever its index; volatile so a client published inside
     * the lock is fully visible to threads taking the unlocked fast path.
     */
    private static volatile OkHttpClient sOkHttpClient;//okHttp实例

    /**
     * 以下三行代码是用到缓存所需要的
     */
    //设缓存有效期为两天
    private static final long CACHE_STALE_SEC = 60 * 60 * 24 * 2;
    //查询缓存的Cache-Control设置，为if-only-cache时只查询缓存而不会请求服务器，max-stale可以配合设置缓存失效时间
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    //查询网络的Cache-Control设置，头部Cache-Control设为max-age=0,(假如请求了服务器并在a时刻返回响应结果，则在max-age规定的秒数内，浏览器将不会发送对应的请求到服务器，数据由缓存直接返回)时则不会使用缓存而请求服务器
    private static final String CACHE_CONTROL_AGE = "max-age=0";

    /**
     * Base URL comes from ApiConstants.getHost(index). Gson converts bodies, and the RxJava
     * adapter makes RWService return Observables. Calling this constructor directly bypasses the
     * per-index cache in getInstance, though the OkHttpClient is still shared.
     */
    public RetrofitManager(int index) {
        mRWService = new Retrofit.Builder()
                .baseUrl(ApiConstants.getHost(index))
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(RWService.class);
    }


    /**
     * retrofit2与OkHttp3配置
     */
    private OkHttpClient getOkHttpClient() {

        //双重检查锁定，提高效率，避免重复创建
        if (sOkHttpClient == null) {
            // Reached only while no client exists. The disk cache lives in HttpCache under the app
            // cache dir and is sized 10*1024*1024*10 = 104,857,600 bytes.
            synchronized (RetrofitManager.class) {
                //设置缓存路径
                File httpCacheDirectory = new File(Application.getInstances().getCacheDir(), "HttpCache");
                //设置缓存 100M
                Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024 * 10);
                // Second check under the lock: a thread that waited while another built the client
                // sees it here and skips building.
                if (sOkHttpClient == null) {
                    // Logging and the offline cache switch are application interceptors and run
                    // once per call. The cache rewriter is a network interceptor and runs only when
                    // a request actually reaches the network. Connect, read and write each time out
                    // after 60 s.
                    sOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)   //配置缓存
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .addInterceptor(mLoggingInterceptor)
                            .addInterceptor(mOfflineCacheInterceptor)
                            .addNetworkInterceptor(mRewriteCacheControlInterceptor)
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }

    /**
     * 返回单例之后的类实例
     */
    public static RetrofitManager getInstance(int index) {
        // On a miss a new manager is built and stored, so a second getInstance(0) returns the same
        // object as the first.
        RetrofitManager retrofitManager = sRetrofitManager.get(index);
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager(index);
            sRetrofitManager.put(index, retrofitManager);
            return retrofitManager;
        }
        return retrofitManager;
    }

    /**
     * 云端响应头拦截器，用来配置缓存策略
     */
    private final Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        // Network interceptor: it runs only for requests that reach the network, after the cache
        // could not answer them.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response originalResponse = null;
            // The token is read on every request, so a token saved after login takes effect
            // without rebuilding the client.
            String auth = PreferenceUtils.getPrefString(Application.getInstances(), "access_token", "");
            // A non-empty token is added unchanged as the Authorization header, with no scheme
            // prefix; otherwise the request proceeds as it came.
            if (!CheckValidUtil.isEmptyString(auth)) {
                request = request.newBuilder()
                        .addHeader("Authorization", auth)
                        .build();
                originalResponse = chain.proceed(request);
            } else {
                originalResponse = chain.proceed(request);
            }
            Log.i("Retrofit", "request url:" + request.url().toString());
            KLog.json("Retrofit", "request.body:" + request.body());
            if (SystemTool.isNetworkAvailable()) {
                String cacheControl = getCacheControl();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, " + CACHE_CONTROL_CACHE)
                        .removeHeader("Pragma")
                        .build();
            }
        }

    };

    /**
     * Application interceptor that asks for cached data only when there is no network, so the
     * cache is consulted before any network attempt.
     */
    private final Interceptor mOfflineCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // With no network, FORCE_CACHE makes OkHttp answer only from the cache with unlimited
            // staleness; if nothing is cached OkHttp returns a 504 instead of trying the network.
            if (!SystemTool.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                KLog.d("no network");
            }
            // Online requests pass through unchanged, so the normal cache rules apply.
            return chain.proceed(request);
        }
    };

    @NonNull
    private String getCacheControl() {
        // max-age=0 when online, only-if-cached with a two-day max-stale when offline; the network
        // state is checked again here, separately from the caller's own check.
        return SystemTool.isNetworkAvailable() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }

    /**
     * Registered first among application interceptors, so its timing covers the offline
     * interceptor, the cache lookup and the network time.
     */
    private final Interceptor mLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            request.method();
            KLog.i(String.format(" Retrofit Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));
            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            // Elapsed time is nanoseconds divided by 1e6, e.g. 12,345,678 ns prints as 12.3ms; the
            // headers are those of the final response.
            KLog.i(String.format(Locale.getDefault(),
                    "Retrofit Received response for %s in %.1fms%n%s", response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes pulls the whole body into memory before the response
            // is returned, whatever its size.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            // Reading from a clone leaves the bytes in the source's buffer, so the returned
            // response still delivers the full body to Gson or the caller.
            Buffer buffer = source.buffer();
            // Clone buffer before reading from it.
            KLog.json("Retrofit", "response.body:" + buffer.clone().readString(Util.UTF_8));
            return response;
        }
    };

    /**
     * Each method below is a thin pass-through to the RWService proxy built for this manager's
     * host index.
     */
    public Observable<BaseEntity> getVerifyCode(String phone) {
        return mRWService.getVerifyCode(phone);
    }

    /**
     * verifyCode ends up in the form field verfity_code.
     */
    public Observable<LoginEntity> login(String phone, String verifyCode) {
        return mRWService.login(phone, verifyCode);
    }

    public Observable<UserInfoEntity> getUserInfo() {
        return mRWService.getUserInfo();
    }

    public Observable<BaseEntity> bind(String code) {
        return mRWService.bind(code);
    }

    public Observable<CourseScheduleEntity> getCourseSchedule() {
        return mRWService.getCourseSchedule();
    }

    public Observable<CourseDataEntity> getCourseList(int page) {
        return mRWService.getCourseList(page);
    }

    /**
     * Raw body; the caller parses the JSON itself.
     */
    public Observable<ResponseBody> getStudentHomework(int type, int page) {
        return mRWService.getStudentHomework(type, page);
    }

    public Observable<BaseEntity> collect(int homework_id, int collect) {
        return mRWService.collect(homework_id, collect);
    }

    /**
     * Each map entry becomes one form field of the student/update POST.
     */
    public Observable<BaseEntity> updateUserInfo(HashMap<String, Object> params) {
        return mRWService.updateUserInfo(params);
    }

    public Observable<ClassesEntity> getClasses() {
        return mRWService.getClasses();
    }

    public Observable<MyRemarkEntity> getRemarks() {
        return mRWService.getRemarks();
    }

    public Observable<HeaderMasterEntity> getHeaderMaster() {
        return mRWService.getHeaderMaster();
    }

    public Observable<BaseEntity> addHeaderMaster(String content) {
        return mRWService.addHeaderMaster(content);
    }

    public Observable<NotifiEntity> getNofiti() {
        return mRWService.getNofiti();
    }

    public Observable<BaseEntity> read(int id) {
        return mRWService.read(id);
    }

    public Observable<BaseEntity> feedBack(int id, String content) {
        return mRWService.feedBack(id, content);
    }

    public Observable<ResponseBody> getMyCollections() {
        return mRWService.getMyCollections();
    }

    public Observable<ResponseBody> getCampus() {
        return mRWService.getCampus();
    }

    /**
     * Hits a teacher/ path through this student-facing manager; the body comes back unparsed.
     */
    public Observable<ResponseBody> getHomeworkScore(int homework_id, int student_id) {
        return mRWService.getHomeworkScore(homework_id, student_id);
    }

    public Observable<BaseEntity> submitHomework(int homework_id, String data, double score) {
        return mRWService.submitHomework(homework_id, data, score);
    }

    public Observable<BooksEntity> getBooks() {
        return mRWService.getBooks();
    }

    public Observable<BookChaptersEntity> getBookChapters(int id) {
        return mRWService.getBookChapters(id);
    }

    public Observable<HomeworkDetailEntity> getHomeworkDetail(int homework_id) {
        return mRWService.getHomeworkDetail(homework_id);
    }

    public Observable<HomeworkDetailEntity> getHomeworkDetailByStudentId(int homework_id, int student_id) {
        return mRWService.getHomeworkDetailByStudentId(homework_id, student_id);
    }

    /**
     * Same endpoint as updateUserInfo, but it sends only class_id.
     */
    public Observable<BaseEntity> updateStudent(int class_id) {
        return mRWService.updateStudent(class_id);
    }

    public Observable<LeaveEntity> getLeaveList() {
        return mRWService.getLeaveList();
    }

    public Observable<BaseEntity> doLeave(int course_id, int status) {
        return mRWService.doLeave(course_id, status);
    }

    public Observable<BaseEntity> shareCampus(int homework_id) {
        return mRWService.shareCampus(homework_id);
    }

    public Observable<CourseDetailEntity> getCourseDetail(int course_id) {
        return mRWService.getCourseDetail(course_id);
    }

    public Observable<NotifiDetailEntity> getNotifiDetail(int message_id) {
        return mRWService.getNotifiDetail(message_id);
    }

    public Observable<ComingSoonEntity> getComingSoon() {
        return mRWService.getComingSoon();
    }

    public Observable<SkinEntity> skin() {
        return mRWService.skin();
    }

    public Observable<CardRankingEntity> getCardRanking() {
        return mRWService.getCardRanking();
    }

    /**
     * Raw paged body; page goes into the query string.
     */
    public Observable<ResponseBody> card(int page) {
        return mRWService.card(page);
    }

    public Observable<ResponseBody> myCard(int page) {
        return mRWService.myCard(page);
    }

    public Observable<BaseEntity> commitCard(int type,String data) {
        return mRWService.commitCard(type,data);
    }

    public Observable<BaseEntity> cardGood(int id) {
        return mRWService.cardGood(id);
    }

    public Observable<BaseEntity> delCard(int id) {
        return mRWService.delCard(id);
    }

    public Observable<BaseEntity> goodCampus(int id) {
        return mRWService.goodCampus(id);
    }

    /**
     * id fills the class path segment and page goes into the query.
     */
    public Observable<StudentLeaveEntity> getStudentLeave(int id, int page) {
        return mRWService.getStudentLeave(id,page);
    }

    // Red point type codes: 39 homework total, 40 message, 41 campus, 42 homework unfinished, 43 homework finished
    public Observable<RedPointEntity> getRedPoint(int type) {
        // Picks one red point endpoint per type code, e.g. getRedPoint(42) subscribes to
        // student/redpoint/homework/no_finish.
        switch (type) {
            case 40:
                return mRWService.getRedPointMessage();
            case 43:
                return mRWService.getRedPointHomeworkFinish();
            case 42:
                return mRWService.getRedPointHomeworkNoFinish();
            case 39:
                return mRWService.getRedPointHomeworkTotal();
            case 41:
                return mRWService.getRedPointCampus();
            // Any other code leaves the switch, and the method returns null instead of an
            // Observable, so callers must check before subscribing.
            default:
                break;
        }
        return null;
    }
}
