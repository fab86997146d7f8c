// Stand-in for Hyphenate chat's EMChatManager (com.hyphenate.chat); see EMClient for why. Each
// signed-in user's conversations are kept in memory for the life of the process; sending stores the
// message and succeeds, and receiveMessage is what the chat server does when a message arrives.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Nothing to load: the conversations are already in memory. */
    public void loadAllConversations() {
    }

    /** The signed-in user's conversations by the other user's name, in the order they began. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    /** The conversation with username, or null when there is none yet. */
    public synchronized EMConversation getConversation(String username) {
        return conversations().get(username);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Stores the message in its conversation and reports success to its status callback (on the
     * calling thread); fails with 201 when nobody is signed in.
     */
    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            message.status = EMMessage.Status.FAIL;
            if (message.statusCallback != null) {
                message.statusCallback.onError(201, "not logged in");
            }
            return;
        }
        message.from = user;
        store(user, message);
        message.status = EMMessage.Status.SUCCESS;
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
    }

    /**
     * Delivers an incoming message to the signed-in user: it is stored unread and the message
     * listeners are told (on the calling thread). Dropped when nobody is signed in.
     */
    public void receiveMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        message.to = user;
        message.status = EMMessage.Status.SUCCESS;
        store(user, message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }

    private synchronized void store(String user, EMMessage message) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByUser.put(user, conversations);
        }
        EMConversation conversation = conversations.get(message.conversationId());
        if (conversation == null) {
            conversation = new EMConversation(message.conversationId());
            conversations.put(message.conversationId(), conversation);
        }
        conversation.appendMessage(message);
    }

    private Map<String, EMConversation> conversations() {
        Map<String, EMConversation> conversations = conversationsByUser.get(EMClient.getInstance().getCurrentUser());
        return conversations != null ? conversations : Collections.<String, EMConversation>emptyMap();
    }
}
