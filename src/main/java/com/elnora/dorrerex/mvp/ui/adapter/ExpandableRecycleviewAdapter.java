/*
 * Shows leave entries grouped under expandable headers, and collapses every other header whenever
 * one is opened. Header rows show a title and a separator. Child rows show a day and week label, a
 * teacher avatar, a name, a time and a button whose text, colors and click target depend on the
 * entry's status. The caller sets the three listeners after construction. The leave and cancel
 * listeners receive a course id, while the month listener receives the opened header's index among
 * the parents.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.ExpandableChildItem;
import com.elnora.dorrerex.mvp.entity.ExpandableParentItem;
import com.elnora.dorrerex.mvp.ui.viewholder.LeaveChildViewHolder;
import com.elnora.dorrerex.mvp.ui.viewholder.LeaveParentViewHolder;

import java.util.List;

public class ExpandableRecycleviewAdapter extends ExpandableRecyclerAdapter<LeaveParentViewHolder, LeaveChildViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Used only to resolve text colors when binding child rows.
     */
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mCancelListener;
    private OnItemClickListener mOnMonthChange;

    public ExpandableRecycleviewAdapter(Context context, @NonNull List<? extends ParentListItem> list) {
        super(list);
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setOnLeaveListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnCancelLeaveListener(OnItemClickListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setOnMonthChangedListener(OnItemClickListener listener) {
        mOnMonthChange = listener;
    }

    @Override
    public LeaveParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = mInflater.inflate(R.layout.leave_header, parentViewGroup, false);
        return new LeaveParentViewHolder(view);
    }

    @Override
    public LeaveChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflater.inflate(R.layout.leave_item, childViewGroup, false);
        return new LeaveChildViewHolder(view);
    }


    @Override
    public void onBindParentViewHolder(LeaveParentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        ExpandableParentItem item = (ExpandableParentItem) parentListItem;
        parentViewHolder.mName.setText(item.getmTitle());
        if (position == 0)
            parentViewHolder.mSeparate.setVisibility(View.INVISIBLE);
        else
            parentViewHolder.mSeparate.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindChildViewHolder(LeaveChildViewHolder childViewHolder, int position, Object childListItem) {
        final ExpandableChildItem child = (ExpandableChildItem) childListItem;
        childViewHolder.mWeekDay.setText(child.getDetail().getDay() + " " + child.getDetail().getWeek());

        // Status 0 shows the not_leave text with the outlined red background, and status 2 shows
        // the has_leave text in white on the filled red background. Any other status hides the
        // button. Each branch sets visibility explicitly because a recycled holder may still carry
        // the previous row's state.
        if (child.getDetail().getStatus() == 0) {
            childViewHolder.mLeave.setText(R.string.not_leave);
            childViewHolder.mLeave.setTextColor(mContext.getResources().getColor(R.color.color_daipi_bac));
            childViewHolder.mLeave.setBackgroundResource(R.drawable.shape_red_line);
            childViewHolder.mLeave.setVisibility(View.VISIBLE);
        } else if (child.getDetail().getStatus() == 2) {
            childViewHolder.mLeave.setText(R.string.has_leave);
            childViewHolder.mLeave.setTextColor(mContext.getResources().getColor(R.color.white));
            childViewHolder.mLeave.setBackgroundResource(R.drawable.shape_red_body);
            childViewHolder.mLeave.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.mLeave.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so a recycled holder acts on its current child.
        // The status is read again at click time. Status 0 calls the leave listener and status 2
        // calls the cancel listener, both with the course id. Other statuses, or an unset
        // listener, do nothing.
        childViewHolder.mLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (child.getDetail().getStatus() == 0 && mListener != null)
                    mListener.onItemClick(child.getDetail().getCourse_id());
                if (child.getDetail().getStatus() == 2 && mCancelListener != null)
                    mCancelListener.onItemClick(child.getDetail().getCourse_id());
            }
        });

        childViewHolder.mAvatar.setImageURI(child.getDetail().getTeacher().getAvatar());
        childViewHolder.mName.setText(child.getDetail().getTeacher().getName());
        childViewHolder.mTime.setText(child.getDetail().getTime());

    }

    @Override
    public void onParentListItemExpanded(int position) {
        super.onParentListItemExpanded(position);
        Object object = mItemList.get(position);
        collapseAllParents();
        expandParent(((ParentWrapper) object).getParentListItem());
        mOnMonthChange.onItemClick(getParentItemList().indexOf(((ParentWrapper) object).getParentListItem()));
    }
}
