// Stand-in for PagerBottomTabStrip's NormalItemView (me.majiajie.pagerbottomtabstrip, not served by
// any registry): an icon over a title, both switching to their checked look when the tab is selected,
// with a red badge at the top right for a message number or a dot.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalItemView extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mBadge;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = Color.GRAY;
    private int mCheckedTextColor = Color.BLACK;
    private boolean mChecked;
    private int mMessageNumber;
    private boolean mHasMessage;

    public NormalItemView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        column.addView(mIcon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine();
        column.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mBadge = new TextView(context);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadge.setGravity(Gravity.CENTER);
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        red.setCornerRadius(8 * density);
        mBadge.setBackground(red);
        mBadge.setVisibility(GONE);
        LayoutParams badge = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badge.leftMargin = (int) (18 * density);
        badge.topMargin = (int) (2 * density);
        addView(mBadge, badge);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    @Override
    public void setMessageNumber(int number) {
        mMessageNumber = number;
        refreshBadge();
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mHasMessage = hasMessage;
        refreshBadge();
    }

    /** A number above 0 shows (99+ past 99); otherwise a dot while there is a message. */
    private void refreshBadge() {
        float density = getResources().getDisplayMetrics().density;
        LayoutParams size = (LayoutParams) mBadge.getLayoutParams();
        if (mMessageNumber > 0) {
            mBadge.setText(mMessageNumber > 99 ? "99+" : String.valueOf(mMessageNumber));
            mBadge.setMinWidth((int) (16 * density));
            mBadge.setMinHeight((int) (16 * density));
            mBadge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            size.width = size.height = LayoutParams.WRAP_CONTENT;
        } else {
            // a dot: an empty text still takes a line's height, so the dot gets a fixed round size
            mBadge.setText("");
            mBadge.setPadding(0, 0, 0, 0);
            size.width = size.height = (int) (8 * density);
        }
        mBadge.setLayoutParams(size);
        mBadge.setVisibility(mMessageNumber > 0 || mHasMessage ? VISIBLE : GONE);
    }

    private void refresh() {
        int drawable = mChecked ? mCheckedDrawable : mDefaultDrawable;
        if (drawable != 0) {
            mIcon.setImageResource(drawable);
        }
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }
}
