/*
 * Wraps the cloud push service from PushServiceFactory to bind and unbind the logged-in account
 * and a tenant tag. It also opens a screen from a push payload and shows or clears local
 * notifications. The binding steps are chained through callbacks. The tenant tag is bound only
 * after the account bind succeeds. On logout, the tag is unbound first and the account only after
 * that succeeds. Every tag array here holds one element, the tenant id as text.
 * addLocalNotification posts a delayed notification under the fixed NOTIFY_ID.
 */
package com.elnora.dorrerex.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkToDoActivity;
import com.elnora.dorrerex.mvp.ui.activity.notifi.NotifiDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class PushUtils {
    private static final String TAG = "PushUtils";

    /**
     * 用于绑定账户
     *
     * @param account
     */
    public static void bindAccountAndTag(final String account, final int tenant_id) {
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // The tag bind runs inside onSuccess, so it happens only once the account is bound. A
        // tenant_id of 0 or less binds no tag. A failed account bind is only logged.
        pushService.bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "bindAccount success:" + account);
                if (tenant_id > 0) {
                    bindTag(tenant_id);
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.i(TAG, "bindAccount onFailed:" + s + " s1:" + s1);
            }
        });
    }

    /**
     * 用于解绑账户
     */
    public static void unbindAccount() {
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "unbindAccount success:" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.i(TAG, "unbindAccount onFailed:" + s + " s1:" + s1);
            }
        });
    }

    /**
     * 绑定标签
     *
     * @param tenant_id
     */
    public static void bindTag(final int tenant_id) {
        String[] tags = new String[1];
        tags[0] = String.valueOf(tenant_id);
        // Target 2 and the empty alias match the arguments passed to unbindTag in the methods
        // below, so the tag bound here is the one they remove. Example: tenant_id 15 binds the tag
        // "15".
        PushServiceFactory.getCloudPushService().bindTag(2, tags, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "bindTag success:" + tenant_id);
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
    }

    /**
     * 解绑标签，再绑定新的标签
     *
     * @param old_tenant_id
     * @param new_tenant_id
     */
    public static void unbindAndBindNewTag(final int old_tenant_id, final int new_tenant_id) {
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        String[] tags = new String[1];
        tags[0] = String.valueOf(old_tenant_id);
        // The new tag is bound only from onSuccess. If the old tag fails to unbind, the new one is
        // not bound.
        pushService.unbindTag(2, tags, "", new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "unbindAndBindNewTag success:" + s);
                bindTag(new_tenant_id);
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
    }

    /**
     * 解绑标签，并且解绑账户
     *
     * @param tenant_id
     */
    public static void unbindTagAndAccount(final int tenant_id) {
        String[] tags = new String[1];
        tags[0] = String.valueOf(tenant_id);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // A tenant_id of 0 or less is the case where bindAccountAndTag bound no tag, so the
        // account is unbound directly. Otherwise the account unbind waits for the tag unbind to
        // succeed.
        if (tenant_id > 0) {
            pushService.unbindTag(2, tags, "", new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    Log.i(TAG, "unbindTagAndAccount success:" + s);
                    unbindAccount();
                }

                @Override
                public void onFailed(String s, String s1) {

                }
            });
        } else {
            unbindAccount();
        }
    }


    /**
     * Serves as both the PendingIntent request code and the notification id. Because of that, a
     * new local notification replaces the one already shown, and FLAG_UPDATE_CURRENT updates the
     * same PendingIntent.
     */
    private static final int NOTIFY_ID = 270;

    /**
     * Expects a JSON object with type and value fields. A null map or a missing or empty field
     * returns without navigating. value must be an integer string, or parseInt throws
     * NumberFormatException. Example: {"type":"3","value":"42"} opens HomeworkDetailActivity with
     * homework_id 42. Types 2 and 5 both open HomeworkToDoActivity, and any other type does
     * nothing.
     */
    public static void jump(Activity mActivity, String jsonStr) {
        Map<String, String> map = new Gson().fromJson(jsonStr, HashMap.class);
        if (null == map || TextUtils.isEmpty(map.get("type")) || TextUtils.isEmpty(map.get("value"))) {
            return;
        }
        int param = Integer.parseInt(String.valueOf(map.get("value")));
        switch (map.get("type")) {
            case "1":
                Intent intent = new Intent(mActivity, LessonDetailActivity.class);
                intent.putExtra("course_id", param);
                mActivity.startActivity(intent);
                break;
            case "2":
            case "5":
                Intent intent2 = new Intent(mActivity, HomeworkToDoActivity.class);
                intent2.putExtra("homework_id", param);
                mActivity.startActivity(intent2);
                break;
            case "3":
                Intent intent3 = new Intent(mActivity, HomeworkDetailActivity.class);
                intent3.putExtra("homework_id", param);
                mActivity.startActivity(intent3);
                break;
            case "4":
                Intent intent4 = new Intent(mActivity, NotifiDetailActivity.class);
                intent4.putExtra("message_id", param);
                mActivity.startActivity(intent4);
                break;
        }
    }

    /**
     * Cancels every notification this app has posted, including those from addLocalNotification.
     */
    public static void clearAllLocalNotify(){
        NotificationManager manager = (NotificationManager) Application.getInstances().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * args(延迟多久，单位毫秒，标题，文案)
     */
    public static Subscription addLocalNotification(long mills, final String title, final String content) {
        // The notification is built only when the timer fires, using the application context
        // rather than a caller's activity. The returned Subscription is the one
        // TimerUtils.delayWithResult gives back.
        return TimerUtils.delayWithResult(mills, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                Context context = Application.getInstances();
                PackageManager packageManager = context.getPackageManager();
                // Tapping the notification starts the app's launch activity, and setAutoCancel
                // removes the notification after the tap.
                PendingIntent activity = PendingIntent.getActivity(context, NOTIFY_ID,
                        packageManager.getLaunchIntentForPackage(context.getApplicationInfo().packageName),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                        .setSmallIcon(context.getApplicationInfo().icon)
                        .setContentTitle(title)
                        .setTicker(content)
                        .setContentText(content)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(activity);
                Notification notification = mBuilder.build();
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(NOTIFY_ID, notification);
            }
        });
    }
}
