// Stand-in for Hyphenate chat's EMMessageListener (com.hyphenate); see chat/EMClient for why. The
// stand-in calls onMessageReceived; there are no command messages, receipts or recalls, so the
// others do nothing unless a listener overrides them.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
