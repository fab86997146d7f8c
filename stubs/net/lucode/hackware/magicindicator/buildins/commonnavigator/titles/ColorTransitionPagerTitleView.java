// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (net.lucode.hackware.magicindicator,
// served from JitPack only): a title whose colour blends from normal to selected as its page scrolls in.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onShownFraction(int index, int totalCount, float fraction) {
        setTextColor((Integer) mEvaluator.evaluate(fraction, mNormalColor, mSelectedColor));
    }
}
