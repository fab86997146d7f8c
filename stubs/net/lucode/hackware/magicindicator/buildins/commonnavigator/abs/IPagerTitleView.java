// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, served from
// JitPack only): a title in the CommonNavigator, told when its page is selected or scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves between this title's page and a neighbour; 1 means this page is fully shown. */
    void onShownFraction(int index, int totalCount, float fraction);
}
