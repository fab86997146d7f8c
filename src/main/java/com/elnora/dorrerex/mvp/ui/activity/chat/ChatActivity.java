/*
 * Shows one conversation from the chat SDK and sends text messages into it. initViews reads the
 * intent extras, saves the other user's profile to preferences, builds the adapter with both
 * avatar URLs and registers a message listener. refresh reloads the whole conversation from the
 * SDK each time: on open, on any incoming message and after each send. The listener is removed in
 * onDestroy.
 */
package com.elnora.dorrerex.mvp.ui.activity.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Single chat with the user of the "userId" extra ("nickname" and "avatarURL" show who it is;
 * "chatType" 1 = single). Opening it marks the conversation read. Outgoing messages carry the
 * student's own "nickname" and "avatarURL" (stored at login under "<easemob_id>_nickName" and
 * "<easemob_id>_avatar"), which the other side's notifier and conversation list show.
 */
public class ChatActivity extends BaseActivity {

    private String userId;
    private RecyclerView recyclerView;
    private EditText mInput;
    private MessageAdapter mAdapter;

    /**
     * Moves to the UI thread before touching views. It ignores which messages arrived and reloads
     * everything, so a message in any conversation refreshes this screen.
     */
    private EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        userId = getIntent().getStringExtra("userId");
        String nickname = getIntent().getStringExtra("nickname");
        String avatarURL = getIntent().getStringExtra("avatarURL");
        // Kept under the same keys as the student's own, so the conversation list can name this
        // user before any message from them has arrived.
        PreferenceUtils.setPrefString(this, userId + "_nickName", nickname);
        PreferenceUtils.setPrefString(this, userId + "_avatar", avatarURL);

        ((TextView) findViewById(R.id.midText)).setText(TextUtils.isEmpty(nickname) ? userId : nickname);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mInput = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
        // The logged-in chat id, used as the key prefix for the student's own stored profile.
        String me = EMClient.getInstance().getCurrentUser();
        // Both avatar URLs are fixed when the adapter is built. Later changes to the stored values
        // show only after the screen is reopened.
        mAdapter = new MessageAdapter(PreferenceUtils.getPrefString(this, me + "_avatar", ""), avatarURL);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Registered only after mAdapter and recyclerView exist, because the listener's refresh
        // uses both.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        // The first load, which also marks the existing messages read.
        refresh();
    }

    /**
     * Shows the conversation's messages, newest at the bottom, and marks them read.
     */
    private void refresh() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // When the SDK has no conversation for this id, nothing is shown.
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            // The SDK's list is handed over as is and replaces the adapter's list on every
            // refresh.
            mAdapter.setData(conversation.getAllMessages());
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    private void send() {
        String text = mInput.getText().toString();
        // Empty input sends nothing, but whitespace-only text is still sent, because isEmpty does
        // not trim.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String me = EMClient.getInstance().getCurrentUser();
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        // Both attributes fall back to an empty string when no profile was stored for the current
        // login.
        message.setAttribute("nickname", PreferenceUtils.getPrefString(this, me + "_nickName", ""));
        message.setAttribute("avatarURL", PreferenceUtils.getPrefString(this, me + "_avatar", ""));
        // Only failure reaches the user; the success and progress callbacks do nothing.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShortSafe(R.string.msg_send_failed);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // The refresh below runs right away, without waiting for the status callback.
        EMClient.getInstance().chatManager().sendMessage(message);
        mInput.setText("");
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistered so the SDK stops calling refresh on a finished screen.
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroy();
    }

    /**
     * Received messages on the left with the other user's avatar, sent ones on the right with the
     * student's own.
     */
    private static class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
        /**
         * Every sent message shows myAvatar and every received one shows otherAvatar, whatever its
         * own attributes say.
         */
        private final String myAvatar;
        private final String otherAvatar;
        private List<EMMessage> dataSource = new ArrayList<>();

        MessageAdapter(String myAvatar, String otherAvatar) {
            this.myAvatar = myAvatar;
            this.otherAvatar = otherAvatar;
        }

        void setData(List<EMMessage> data) {
            // Keeps the caller's list object and redraws every row.
            dataSource = data;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            EMMessage message = dataSource.get(position);
            // Direction decides the layout. Sent rows align right, show only the right avatar and
            // use the homework_unselect_color background. Received rows mirror this on the left
            // with a white background.
            boolean isSend = message.direct() == EMMessage.Direct.SEND;
            holder.mContainer.setGravity(isSend ? Gravity.RIGHT : Gravity.LEFT);
            holder.mLeftAvatar.setVisibility(isSend ? View.GONE : View.VISIBLE);
            holder.mRightAvatar.setVisibility(isSend ? View.VISIBLE : View.GONE);
            if (isSend) {
                holder.mRightAvatar.setImageURI(myAvatar);
            } else {
                holder.mLeftAvatar.setImageURI(otherAvatar);
            }
            holder.mContent.setBackgroundResource(isSend ? R.color.homework_unselect_color : R.color.white);
            holder.mContent.setText(((EMTextMessageBody) message.getBody()).getMessage());
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout mContainer;
            SimpleDraweeView mLeftAvatar;
            SimpleDraweeView mRightAvatar;
            TextView mContent;

            ViewHolder(View itemView) {
                super(itemView);
                // The cell's root view must be a LinearLayout, because the holder casts it in
                // order to set gravity.
                mContainer = (LinearLayout) itemView;
                mLeftAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar_left);
                mRightAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar_right);
                mContent = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
