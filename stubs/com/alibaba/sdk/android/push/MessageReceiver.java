// Stand-in for Aliyun push's MessageReceiver (com.alibaba.sdk.android.push), which no registry
// serves: the base of the app's push receiver. Opening a notification that CloudPushService showed
// broadcasts ACTION_NOTIFICATION_OPENED to the app, and onReceive hands it to onNotificationOpened.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SUMMARY = "summary";
    static final String EXTRA_MAP = "extraMap";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_SUMMARY), intent.getStringExtra(EXTRA_MAP));
        }
    }

    /** extraMap is the push's extra parameters as a JSON object string. */
    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
