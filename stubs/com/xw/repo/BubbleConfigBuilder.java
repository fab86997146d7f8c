// Stand-in for BubbleSeekBar's config builder (com.xw.repo, not served by any registry): collects the
// settings chained on BubbleSeekBar.getConfigBuilder() and applies them to the bar on build().
// Sizes are in dp.
package com.xw.repo;

public class BubbleConfigBuilder {
    float min;
    float max = 100f;
    float progress;
    int sectionCount = 10;
    int trackSize = 2;
    int secondTrackSize = 4;
    int thumbRadius = 6;
    int thumbRadiusOnDragging = 8;
    int trackColor = 0xFFBDBDBD;
    int secondTrackColor = 0xFF2196F3;
    int thumbColor = 0xFF2196F3;
    boolean showSectionMark;
    boolean seekBySection;
    boolean autoAdjustSectionMark;

    private final BubbleSeekBar mBubbleSeekBar;

    BubbleConfigBuilder(BubbleSeekBar bubbleSeekBar) {
        mBubbleSeekBar = bubbleSeekBar;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    /** The number of equal sections between min and max. */
    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder trackSize(int dp) {
        this.trackSize = dp;
        this.secondTrackSize = dp + 2;
        return this;
    }

    public BubbleConfigBuilder thumbRadius(int dp) {
        this.thumbRadius = dp;
        return this;
    }

    public BubbleConfigBuilder thumbRadiusOnDragging(int dp) {
        this.thumbRadiusOnDragging = dp;
        return this;
    }

    public BubbleConfigBuilder trackColor(int color) {
        this.trackColor = color;
        return this;
    }

    /** The colour of the track from min up to the progress. */
    public BubbleConfigBuilder secondTrackColor(int color) {
        this.secondTrackColor = color;
        return this;
    }

    public BubbleConfigBuilder thumbColor(int color) {
        this.thumbColor = color;
        return this;
    }

    /** Draws a mark at each section boundary. */
    public BubbleConfigBuilder showSectionMark() {
        this.showSectionMark = true;
        return this;
    }

    /** Dragging moves the progress from section mark to section mark. */
    public BubbleConfigBuilder seekBySection() {
        this.seekBySection = true;
        return this;
    }

    /** On release the progress settles on the nearest section mark. */
    public BubbleConfigBuilder autoAdjustSectionMark() {
        this.autoAdjustSectionMark = true;
        return this;
    }

    /** No value bubble over the thumb (this stand-in draws none in any case). */
    public BubbleConfigBuilder hideBubble() {
        return this;
    }

    public void build() {
        mBubbleSeekBar.config(this);
    }
}
