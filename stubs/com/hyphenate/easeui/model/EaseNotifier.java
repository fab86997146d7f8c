// Stand-in for EaseUI's EaseNotifier (com.hyphenate.easeui.model); see ../EaseUI. Each incoming
// message replaces one status-bar notification, worded by the app's info provider; where the
// provider returns null (or icon 0) the app's label, icon and launch activity are used.
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseNotifier {
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL = "chat";
    private Context context;
    private EaseNotificationInfoProvider provider;

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.provider = provider;
    }

    /**
     * Posts a notification for every message, whether the app is in the foreground or not, and
     * never vibrates or plays a tone; EaseUI's notifier checks the app's notification settings and
     * foreground state and vibrates or rings on new messages.
     */
    public synchronized void onNewMsg(EMMessage message) {
        if (context == null) {
            return;
        }
        int fromUsers = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getUnreadMsgCount() > 0) {
                fromUsers++;
            }
        }
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        EaseNotificationInfoProvider p = provider;
        String text = p == null ? null : p.getLatestText(message, fromUsers, unread);
        if (text == null) {
            text = message.getFrom() + ": " + ((EMTextMessageBody) message.getBody()).getMessage();
        }
        String ticker = p == null ? null : p.getDisplayedText(message);
        String title = p == null ? null : p.getTitle(message);
        int icon = p == null ? 0 : p.getSmallIcon(message);
        if (icon == 0) {
            icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        }
        Intent launch = p == null ? null : p.getLaunchIntent(message);
        if (launch == null) {
            launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(title != null ? title : context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setTicker(ticker != null ? ticker : text)
                .setAutoCancel(true);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Chat", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(NOTIFY_ID, builder.build());
    }
}
