/*
 * Holds the views of one child row in an expandable list, looking each up once so binding code can
 * set weekday, leave, avatar, name and time directly.
 */
package com.elnora.dorrerex.mvp.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LeaveChildViewHolder extends ChildViewHolder {

    public TextView mWeekDay;
    public TextView mLeave;
    public SimpleDraweeView mAvatar;
    public TextView mName;
    public TextView mTime;

    /**
     * A field stays null if its id is absent from the inflated row layout.
     */
    public LeaveChildViewHolder(View itemView) {
        super(itemView);
        mWeekDay = (TextView) itemView.findViewById(R.id.tv_weekday);
        mLeave = (TextView) itemView.findViewById(R.id.tv_leave);
        mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
