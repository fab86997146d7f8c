// Stand-in for Hyphenate chat's EMClient (com.hyphenate.chat). The served SDK needs native code that
// cannot load here and a chat server that cannot be had, so this sign-in lets the code run: any user
// name and password log in, logout always succeeds, and the signed-in user is remembered (for
// EMOptions' auto-login) in the app's preferences. Conversations live in memory (EMChatManager).
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static final String KEY_USER = "current_user";
    private final EMChatManager chatManager = new EMChatManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private SharedPreferences prefs;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Called by EaseUI.init; with auto-login the user of the last session is signed in again. */
    public void init(Context context, EMOptions options) {
        prefs = context.getApplicationContext().getSharedPreferences("hyphenate_stand_in", Context.MODE_PRIVATE);
        if (options.getAutoLogin()) {
            currentUser = prefs.getString(KEY_USER, null);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The signed-in user name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    /** Calls back on the calling thread. */
    public void login(String userName, String password, EMCallBack callback) {
        currentUser = userName;
        if (prefs != null) {
            prefs.edit().putString(KEY_USER, userName).apply();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (prefs != null) {
            prefs.edit().remove(KEY_USER).apply();
        }
        callback.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * What the chat server does when it drops this session, e.g. 206 when the account signs in on
     * another device: the connection listeners are told (on the calling thread).
     */
    public void disconnect(int error) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }
}
