/*
 * Lists every conversation the chat SDK holds, newest last message first. refresh rebuilds
 * dataSource on each resume and on any incoming message. The inner adapter reads that field
 * through the activity, so replacing the list and then calling notifyDataSetChanged is enough.
 * Each row resolves the other user's name and avatar through getProfile and passes them to
 * ChatActivity. The listener is removed in onDestroy.
 */
package com.elnora.dorrerex.mvp.ui.activity.chat;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 私信: the student's chat conversations, latest first, each with its unread count. A row opens
 * ChatActivity with the same extras the notices pass.
 */
public class ConversionListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView mEmpty;
    private ConversationAdapter mAdapter;
    /**
     * refresh replaces this list rather than clearing it; ConversationAdapter reads it through the
     * outer instance.
     */
    private List<EMConversation> dataSource = new ArrayList<>();

    /**
     * Any incoming message re-sorts the list and updates the badges, because unread counts are
     * read from the SDK at bind time.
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
        return R.layout.activity_conversion_list;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.midText)).setText(R.string.private_msg);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEmpty = (TextView) findViewById(R.id.tv_empty);
        mAdapter = new ConversationAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // No load here: onResume follows onCreate and does the first refresh.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a chat: that conversation is read now.
        refresh();
    }

    private void refresh() {
        // Copies the SDK's map values into a new list, so sorting leaves the SDK's collection
        // untouched.
        dataSource = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(dataSource, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                long t1 = c1.getLastMessage().getMsgTime();
                long t2 = c2.getLastMessage().getMsgTime();
                // Sorts in descending time order. Example: t1=200 and t2=100 return -1, so c1
                // comes first. Equal times return 0 and keep their order, because Collections.sort
                // is stable.
                return t1 < t2 ? 1 : (t1 == t2 ? 0 : -1);
            }
        });
        mAdapter.notifyDataSetChanged();
        // The empty text shows only when there are no conversations.
        mEmpty.setVisibility(dataSource.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The other user's nickname and avatar: from their latest message's attributes, else as
     * ChatActivity last stored them, else the chat id and no avatar.
     */
    private String[] getProfile(EMConversation conversation) {
        String id = conversation.conversationId();
        // The stored values serve only as defaults. A received message's attributes win, and a
        // missing attribute keeps the stored value.
        String nickname = PreferenceUtils.getPrefString(this, id + "_nickName", "");
        String avatar = PreferenceUtils.getPrefString(this, id + "_avatar", "");
        List<EMMessage> messages = conversation.getAllMessages();
        // Walks backwards to find the newest received message; sent messages carry the student's
        // own profile, so they are skipped.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE) {
                nickname = messages.get(i).getStringAttribute("nickname", nickname);
                avatar = messages.get(i).getStringAttribute("avatarURL", avatar);
                break;
            }
        }
        // Index 0 is the display name and index 1 is the avatar URL, which may be empty.
        return new String[]{TextUtils.isEmpty(nickname) ? id : nickname, avatar};
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
        /**
         * Shows month-day and hour:minute in the device locale, with no year.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final EMConversation conversation = dataSource.get(position);
            // The profile is worked out at bind time and captured for the click, so the extras
            // match what the row shows.
            final String[] profile = getProfile(conversation);
            EMMessage last = conversation.getLastMessage();
            holder.mAvatar.setImageURI(profile[1]);
            holder.mName.setText(profile[0]);
            holder.mLastMsg.setText(((EMTextMessageBody) last.getBody()).getMessage());
            holder.mTime.setText(format.format(new Date(last.getMsgTime())));
            int unread = conversation.getUnreadMsgCount();
            // Counts above 99 show as "99+": 150 becomes "99+" and 5 stays "5".
            holder.mUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            // INVISIBLE rather than GONE keeps the badge's space, so the row does not shift when
            // the badge hides.
            holder.mUnread.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ConversionListActivity.this, ChatActivity.class);
                    // ChatActivity stores the nickname and avatar under this chat id, and
                    // getProfile reads them back as defaults next time.
                    intent.putExtra("chatType", 1);
                    intent.putExtra("userId", conversation.conversationId());
                    intent.putExtra("nickname", profile[0]);
                    intent.putExtra("avatarURL", profile[1]);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView mAvatar;
            TextView mName;
            TextView mLastMsg;
            TextView mTime;
            TextView mUnread;

            ViewHolder(View itemView) {
                super(itemView);
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mLastMsg = (TextView) itemView.findViewById(R.id.tv_last_msg);
                mTime = (TextView) itemView.findViewById(R.id.tv_time);
                mUnread = (TextView) itemView.findViewById(R.id.tv_unread);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered so the SDK stops calling refresh on a finished screen.
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroy();
    }
}
