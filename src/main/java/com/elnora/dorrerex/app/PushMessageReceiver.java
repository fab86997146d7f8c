package com.elnora.dorrerex.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.elnora.dorrerex.event.PushEvent;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.RxBus;

/**
 * Opening a push notification: its extra parameters ({"type","value"}) are stored under PUSH_KEY
 * and PushEvent is posted, so a main screen that is open jumps to the lesson, homework or notice
 * and clears the key. When no main screen took it, the app is started, and the main screen reads
 * the key when it opens.
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        PreferenceUtils.setPrefString(context, "PUSH_KEY", extraMap);
        RxBus.getInstance().post(new PushEvent());
        if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(context, "PUSH_KEY", ""))) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
