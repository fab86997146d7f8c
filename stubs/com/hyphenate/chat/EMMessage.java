// Stand-in for Hyphenate chat's EMMessage (com.hyphenate.chat); see EMClient for why. Text messages
// only, with string attributes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private static final AtomicLong LAST_ID = new AtomicLong(System.currentTimeMillis());
    private final String msgId = String.valueOf(LAST_ID.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Direct direct;
    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    String from;
    String to;
    volatile boolean unread;
    volatile Status status = Status.CREATE;
    EMCallBack statusCallback;

    private EMMessage(Direct direct, String content) {
        this.direct = direct;
        this.body = new EMTextMessageBody(content);
    }

    /** A text message to username; EMChatManager.sendMessage sends it. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Direct.SEND, content);
        message.to = username;
        return message;
    }

    /** A text message from username, as the chat server delivers it (EMChatManager.receiveMessage). */
    public static EMMessage createTxtReceiveMessage(String content, String username) {
        EMMessage message = new EMMessage(Direct.RECEIVE, content);
        message.from = username;
        message.unread = true;
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The other party: the conversation this message belongs to. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public Direct direct() {
        return direct;
    }

    /**
     * Fixed to TXT because every body here is text; the SDK reports the type the message was
     * created with.
     */
    public Type getType() {
        return Type.TXT;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Status status() {
        return status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException("attribute " + key + " not found");
        }
        return value;
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value != null ? value : defaultValue;
    }
}
