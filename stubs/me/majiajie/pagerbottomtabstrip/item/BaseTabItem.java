// Stand-in for PagerBottomTabStrip's BaseTabItem (me.majiajie.pagerbottomtabstrip, not served by any
// registry): one tab of the bottom bar, which can be checked and carry a message number or dot.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setChecked(boolean checked);

    /** A number on the tab; 0 or less removes it. */
    public abstract void setMessageNumber(int number);

    /** A dot on the tab. */
    public abstract void setHasMessage(boolean hasMessage);
}
