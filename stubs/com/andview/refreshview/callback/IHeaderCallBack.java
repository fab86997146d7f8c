// Stand-in for XRefreshView's header callback (com.andview.refreshview, not served by any registry).
// A header view passed to XRefreshView.setCustomHeaderView that implements it is told the pull state.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    /** Pulled less than the header's height, or back at rest. */
    void onStateNormal();

    /** Pulled far enough that releasing refreshes. */
    void onStateReady();

    void onStateRefreshing();

    /** The refresh ended (XRefreshView.stopRefresh), successfully or not. */
    void onStateFinish(boolean success);

    /** The header moved: offsetY is its visible height, deltaY the change since the last move. */
    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    /** Time (System.currentTimeMillis) of the last finished refresh, told when a pull starts. */
    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    /** The pull distance that triggers a refresh; 0 leaves it to the measured height. */
    int getHeaderHeight();
}
