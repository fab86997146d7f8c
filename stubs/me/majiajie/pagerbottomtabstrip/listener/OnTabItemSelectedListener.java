// Stand-in for PagerBottomTabStrip's OnTabItemSelectedListener (me.majiajie.pagerbottomtabstrip, not
// served by any registry).
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    /** A tab other than the selected one was tapped. */
    void onSelected(int index, int old);

    /** The selected tab was tapped again. */
    void onRepeat(int index);
}
