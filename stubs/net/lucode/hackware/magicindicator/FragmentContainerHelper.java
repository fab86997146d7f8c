// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator, served
// from JitPack only). The app only builds and configures one: it keeps the indicator, the
// interpolator and the duration it is given.
package net.lucode.hackware.magicindicator;

import android.view.animation.Interpolator;

public class FragmentContainerHelper {
    private final MagicIndicator mMagicIndicator;
    private Interpolator mInterpolator;
    private int mDuration;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }
}
