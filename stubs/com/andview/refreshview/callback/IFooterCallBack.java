// Stand-in for XRefreshView's footer callback (com.andview.refreshview, not served by any registry).
// A load-more view passed to BaseRecyclerAdapter.setCustomLoadMoreView that implements it is told the
// load-more state by the XRefreshView that hosts the list.
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

public interface IFooterCallBack {
    /** Told once the list is hosted by an XRefreshView whose auto load-more is off. */
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    /** Idle: more can be loaded. */
    void onStateReady();

    /** Pulled up far enough that releasing loads more. */
    void onReleaseToLoadMore();

    void onStateRefreshing();

    /** A load ended (XRefreshView.stopLoadMore). */
    void onStateFinish(boolean hideFooter);

    /** Nothing more to load (XRefreshView.setLoadComplete(true)). */
    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    /** The pull-up distance that loads more; 0 leaves it to a default. */
    int getFooterHeight();
}
