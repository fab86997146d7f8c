/*
 * Uploads local files to an Alibaba Cloud OSS bucket and returns their public URLs, each being
 * REAL_FILE_PATH plus a generated object name. The upload methods share one lazily built client
 * from getInstance and name objects with getFileName. They run the blocking putObject call on an
 * RxJava io thread and deliver results to callbacks on the Android main thread. Single uploads
 * report failure by mapping any exception to null; batch uploads record "" for a failed file. The
 * IMAGE_ and VIDEO_ constants are processing-style query suffixes that callers append to a stored
 * file's URL.
 */
package com.elnora.dorrerex.utils;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.Date;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * aliyunOss 的管理类
 */
public class OssUtils {
    /**
     * Read from app resources when the class loads, so the Application instance must already exist
     * before any member here is first touched.
     */
    private static final String STSSERVER = Application.getInstances().getString(R.string.oss_sts_url);
    private static final String ENDPOINT = Application.getInstances().getString(R.string.oss_endpoint);
    private static final String REAL_FILE_PATH = Application.getInstances().getString(R.string.oss_file_base);//文件实际地址
    private static final String BUCKET = "fairy-test";

    /**
     * Appended to a stored file URL so that OSS returns a processed variant instead of the
     * original.
     */
    public static final String IMAGE_SNAP_STUDENT_BOOK = "?x-oss-process=style/student_book";//书的快照缩略图
    public static final String IMAGE_SNAP_STUDENT_CHARPT = "?x-oss-process=style/student_charpt";//章节的快照缩略图
    public static final String IMAGE_SNAP_PAGE_READ = "?x-oss-process=style/student_page_read";//朗读用的图片大小
    public static final String IMAGE_SNAP_PAGE_GAME = "?x-oss-process=style/student_page_game";//游戏用的图片大小

    public static final String IMAGE_DEFAULT = "?x-oss-process=style/oss_default";

    public static final String IMAGE_SNAP = "?x-oss-process=style/q60w750";
    public static final String VIDEO_SNAP = "?x-oss-process=video/snapshot,t_5000,m_fast";


    private static OSS oss;

    /**
     * Built on the first call and reused afterwards; credentials come from the STS server URL, not
     * from keys held in the app.
     */
    public static OSS getInstance() {

        if (oss == null) {
            OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(STSSERVER);

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(60 * 1000); // 连接超时
            conf.setSocketTimeout(60 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            OSSLog.enableLog();
            oss = new OSSClient(Application.getInstances(), ENDPOINT, credentialProvider, conf);
        }

        return oss;
    }

    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) return "";
        // The extension is the text after the last dot; a path with no dot yields the whole path
        // as its extension.
        String[] strings = path.split("\\.");
        String fileFormat = "";
        if (strings.length > 0) {
            fileFormat = strings[strings.length - 1];
        }
        if (TextUtils.isEmpty(fileFormat))
            return "";

        // Example: user 42 uploading /sdcard/a.jpg gets 42_<current millis>.jpg; without stored
        // user info the id part is 0.
        String time = "" + new Date().getTime();
        // User info is read from preferences under the user_info key on each call.
        UserInfoEntity.DataEntity userInfo = PreferenceUtils.getPrefObject(Application.getInstances(), "user_info", UserInfoEntity.DataEntity.class);
        int userId = 0;
        if (userInfo != null)
            userId = userInfo.getId();

        return userId + "_" + time + "." + fileFormat;
    }

    /**
     * 单个文件上传,
     *
     * @param path    文件的路径
     * @param success 成功的回调
     * @param onFail  失败的回调
     */
    public static void uploadFile(final String path, final OnSuccess success, final onFailed onFail) {
        // The name is computed once on the calling thread, before the upload is scheduled.
        final String fileName = getFileName(path);

        Observable.just(path).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                PutObjectRequest put = new PutObjectRequest(BUCKET, fileName, path);
                try {
                    // putObject blocks until the upload finishes, which is why this map runs on
                    // the io scheduler; any exception becomes a null result.
                    getInstance().putObject(put);

                } catch (Exception e) {
                    return null;
                }
                return REAL_FILE_PATH + fileName;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                // Null marks a failed upload; this runs on the main thread because of observeOn.
                if (s == null) {
                    onFail.onFailure();
                } else {
                    success.onSuccess(s);
                }
            }
        });

    }

    /**
     * Single uploads report a fraction from 0 to 1; the batch variant adds the count of files
     * already done.
     */
    public interface OnProgress {
        void onProgress(float progress);
    }


    /**
     * 单个文件上传
     *
     * @param path    文件的路径
     * @param success 成功的回调
     * @param onFail  失败的回调
     */

    public static void uploadFileWithProgress(final String path, final OnSuccess success, final onFailed onFail, final OnProgress progress) {

        final String fileName = getFileName(path);

        Observable.just(path).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                PutObjectRequest put = new PutObjectRequest(BUCKET, fileName, path);
                // 设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Example: 256 of 1024 bytes sent gives 0.25. The callback fires from
                        // inside putObject, so observeOn does not move it to the main thread.
                        float percent = (float) currentSize / totalSize;
                        if (progress != null)
                            progress.onProgress(percent);
                    }
                });
                try {
                    getInstance().putObject(put);

                } catch (Exception e) {
                    return null;
                }
                return REAL_FILE_PATH + fileName;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                if (s == null) {
                    onFail.onFailure();
                } else {
                    success.onSuccess(s);
                }
            }
        });
    }


    /**
     * Called with no detail about which upload failed or why.
     */
    public interface onFailed {
        void onFailure();
    }

    /**
     * url is REAL_FILE_PATH followed by the generated object name.
     */
    public interface OnSuccess {
        void onSuccess(String url);
    }

    /**
     * urls keeps the order of the input paths.
     */
    public interface OnSuccessBatch {
        void onSuccess(ArrayList<String> urls);
    }

    /**
     * 批量上传
     *
     * @param paths
     * @param success
     * @param failed
     */
    public static void upLoadFileBatch(final ArrayList<String> paths, final OnSuccessBatch success, final onFailed failed) {
        // Files upload one after another on a single io thread. resultArr keeps the order of
        // paths, and a failed file is stored as "". success receives the list when every file
        // uploaded (an empty input gives an empty list); otherwise failed is called.
        final ArrayList<String> resultArr = new ArrayList<>();
        // The emitted empty string only triggers one run of the loop; its value is ignored.
        Observable.just("").map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                // A later file is still attempted after an earlier one fails.
                for (String path : paths) {
                    String fileName = getFileName(path);
                    PutObjectRequest put = new PutObjectRequest(BUCKET, fileName, path);
                    try {
                        getInstance().putObject(put);
                        resultArr.add(REAL_FILE_PATH + fileName);
                    } catch (Exception e) {
                        // A failed file still takes a slot, so indexes in the result match indexes
                        // in paths.
                        resultArr.add("");
                    }
                }

                return "";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                if (resultArr.contains("")) {
                    failed.onFailure();
                } else {
                    success.onSuccess(resultArr);
                }
            }
        });
    }

    /**
     * 批量上传
     *
     * @param paths
     * @param success
     * @param failed
     */

    public static void upLoadFileBatchWithProgress(final ArrayList<String> paths, final OnSuccessBatch success, final onFailed failed, final OnProgress progress) {
        // Files upload in sequence on one io thread, and resultArr keeps the order of paths, with
        // "" for a failed file.
        final ArrayList<String> resultArr = new ArrayList<>();
        Observable.just("").map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                for (String path : paths) {
                    String fileName = getFileName(path);
                    // Count of files already processed, captured before this upload so the
                    // progress closure sees a fixed value.
                    final int completed = resultArr.size();
                    PutObjectRequest put = new PutObjectRequest(BUCKET, fileName, path);
                    // 设置进度回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            float percent = (float) currentSize / totalSize;
                            // Progress runs from 0 up to the file count: the third of four files,
                            // half sent, reports 2 + 0.5 = 2.5.
                            if (progress != null)
                                progress.onProgress(percent + completed);
                        }
                    });


                    try {
                        getInstance().putObject(put);
                        resultArr.add(REAL_FILE_PATH + fileName);
                    } catch (Exception e) {
                        resultArr.add("");
                    }
                }

                return "";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                // success receives the list even when some entries are "", so callers must check
                // each entry for failures.
                success.onSuccess(resultArr);
            }
        });
    }

}
