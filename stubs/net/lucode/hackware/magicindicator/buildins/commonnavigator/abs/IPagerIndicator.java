// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, served from
// JitPack only): the mark drawn under the titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** The titles' bounds in the navigator, in page order. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
