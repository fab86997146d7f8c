/*
 * Holds the header row of an expandable group, caching its month label, arrow, container and
 * separator views, and restyles the row whenever its expanded state changes.
 */
package com.elnora.dorrerex.mvp.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.elnora.dorrerex.R;

public class LeaveParentViewHolder extends ParentViewHolder {
    public TextView mName;
    public ImageView mExpand;
    public LinearLayout mHeader;
    public View mSeparate;

    public LeaveParentViewHolder(View itemView) {
        super(itemView);
        mName = (TextView) itemView.findViewById(R.id.tv_month);
        mExpand = (ImageView) itemView.findViewById(R.id.iv_right_arrow);
        mHeader = (LinearLayout) itemView.findViewById(R.id.ll_container);
        mSeparate = itemView.findViewById(R.id.separate);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The base call keeps the library's expanded state; the next two lines only mirror it
        // visually.
        super.setExpanded(expanded);
        // Expanded shows the down arrow on white, while collapsed shows the next arrow on the
        // common background colour.
        mExpand.setImageResource(expanded ? R.drawable.arrow_down : R.drawable.more_next_arrow);
        mHeader.setBackgroundResource(expanded ? R.color.white : R.color.common_bac_color);
    }


}
