// Stand-in for EaseUI's EaseUI (com.hyphenate.easeui; the served ease-im-kit has another API and
// clashes with Glide 3): init starts the chat client (see com.hyphenate.chat.EMClient) and has the
// notifier show each incoming message.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.List;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();
    private boolean initialized;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        if (initialized) {
            return true;
        }
        initialized = true;
        EMClient.getInstance().init(context, options);
        notifier.init(context);
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    notifier.onNewMsg(message);
                }
            }
        });
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
