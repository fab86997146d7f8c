// Stand-in for Aliyun push's CloudPushService (com.alibaba.sdk.android.push), which no registry
// serves. There is no push server: registration, account and tags are kept in memory and every call
// succeeds. showNotification is what the push channel does when a push arrives: it shows the
// notification, and opening it broadcasts MessageReceiver.ACTION_NOTIFICATION_OPENED to this app.
package com.alibaba.sdk.android.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CloudPushService {
    private static final String CHANNEL = "push";
    private Context context;
    private String account;
    private final Set<String> tags = new HashSet<>();
    private int lastNotificationId;

    public synchronized void register(Context context, CommonCallback callback) {
        this.context = context.getApplicationContext();
        callback.onSuccess("success");
    }

    public synchronized void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        callback.onSuccess("success");
    }

    public synchronized void unbindAccount(CommonCallback callback) {
        account = null;
        callback.onSuccess("success");
    }

    /** target (device, account or alias) and alias are not told apart: the tags belong to this device. */
    public synchronized void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        this.tags.addAll(Arrays.asList(tags));
        callback.onSuccess("success");
    }

    public synchronized void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        this.tags.removeAll(Arrays.asList(tags));
        callback.onSuccess("success");
    }

    /**
     * Delivers a push: to every device when target is null, otherwise only when target is the bound
     * account or one of the bound tags. Returns false when it is not for this device or register has
     * not run.
     */
    public synchronized boolean showNotification(String target, String title, String summary, String extraMap) {
        if (context == null || (target != null && !target.equals(account) && !tags.contains(target))) {
            return false;
        }
        int id = ++lastNotificationId;
        Intent opened = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(context.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, title)
                .putExtra(MessageReceiver.EXTRA_SUMMARY, summary)
                .putExtra(MessageReceiver.EXTRA_MAP, extraMap);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon;
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(summary)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
        return true;
    }
}
