// Stand-in for XRefreshView (com.andview.refreshview), which no registry serves. A vertical container
// that hosts its content view (a RecyclerView or another scrolling view): pulling the content down
// from its top shows the custom header and, released past the header's height, calls the listener's
// onRefresh(true); pulling it up from its end, or (with auto load-more) scrolling a RecyclerView to its
// last item, calls onLoadMore. Only the members the app calls, plus the two callback interfaces.
package com.andview.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

public class XRefreshView extends LinearLayout {

    /** Listener with empty defaults; the app overrides onRefresh and onLoadMore. */
    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private SimpleXRefreshListener mListener;
    private RecyclerView.OnScrollListener mScrollListener;
    private View mHeader;
    private int mPinnedTime;
    private boolean mMoveForHorizontal;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mAutoLoadMore = true;
    private boolean mReleaseToLoadMore = true;
    private boolean mRecyclerViewPullUp = true;
    private boolean mPullUpWhenLoadCompleted;

    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadComplete;
    private long mLastRefreshTime;

    private final int mTouchSlop;
    private final int mDefaultDistance;
    private float mDownX, mDownY, mLastY;
    private int mMode = NONE;
    private int mHeaderOffset;
    private boolean mReady;
    private ValueAnimator mAnimator;
    private RecyclerView mWatchedList;
    private IFooterCallBack mFooter;

    private final RecyclerView.OnScrollListener mListWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (mScrollListener != null) {
                mScrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Also called with 0, 0 after a layout: the moment a newly set load-more view is met.
            footer();
            if (mScrollListener != null) {
                mScrollListener.onScrolled(recyclerView, dx, dy);
            }
            // Only a real scroll towards the end loads silently; a layout pass reports dy == 0.
            if (dy > 0 && mAutoLoadMore && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore(true);
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultDistance = (int) (56 * getResources().getDisplayMetrics().density);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
    }

    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener listener) {
        mScrollListener = listener;
        watchContent();
    }

    /** How long the header stays after stopRefresh before it slides away, in ms. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = pinnedTime;
    }

    /** With true, a mostly horizontal move is left to the content. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (mHeader instanceof IHeaderCallBack) {
            if (enable) {
                ((IHeaderCallBack) mHeader).show();
            } else {
                ((IHeaderCallBack) mHeader).hide();
            }
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        IFooterCallBack footer = footer();
        if (footer != null && footer.isShowing() != enable) {
            footer.show(enable);
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
        IFooterCallBack known = mFooter;
        IFooterCallBack footer = footer();
        if (footer != null && footer == known && !autoLoadMore) {
            footer.callWhenNotAutoLoadMore(this);
        }
    }

    /** With true, a pull-up loads when released past the distance; with false, as soon as it is reached. */
    public void enableReleaseToLoadMore(boolean enable) {
        mReleaseToLoadMore = enable;
    }

    /** Whether the content can be pulled up at its end at all. */
    public void enableRecyclerViewPullUp(boolean enable) {
        mRecyclerViewPullUp = enable;
    }

    /** Whether the content can still be pulled up once everything is loaded. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        mPullUpWhenLoadCompleted = enable;
    }

    public void setCustomHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = -headerHeight();
        addView(header, 0, lp);
        setPullRefreshEnable(mPullRefreshEnable);
    }

    /** Ends a refresh: the header shows the result for the pinned time, then slides away. */
    public void stopRefresh(boolean success) {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        mLastRefreshTime = System.currentTimeMillis();
        if (mHeader instanceof IHeaderCallBack) {
            ((IHeaderCallBack) mHeader).onStateFinish(success);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && mMode != PULL_DOWN) {
                    animateHeaderTo(0);
                }
            }
        }, mPinnedTime);
    }

    public void stopLoadMore() {
        if (!mLoadingMore) {
            return;
        }
        mLoadingMore = false;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.onStateFinish(false);
            if (!mLoadComplete) {
                footer.onStateReady();
            }
        }
    }

    /** With true, no more load-more calls until it is set back to false. */
    public void setLoadComplete(boolean complete) {
        mLoadComplete = complete;
        IFooterCallBack footer = footer();
        if (complete) {
            mLoadingMore = false;
            if (footer != null) {
                footer.onStateComplete();
            }
        } else if (footer != null && !mLoadingMore) {
            footer.onStateReady();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeader != null) {
            // Keeps all but the pulled-down part of the header above the top, whatever its height.
            LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
            int topMargin = mHeaderOffset - mHeader.getMeasuredHeight();
            if (lp.topMargin != topMargin) {
                lp.topMargin = topMargin;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mMode = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mMode != NONE || startDrag(ev.getX(), ev.getY());
            default:
                return mMode != NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = y;
                mMode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == NONE && !startDrag(ev.getX(), y)) {
                    return true;
                }
                if (mMode == PULL_DOWN) {
                    pullHeader(Math.max(0, (int) ((y - mDownY - mTouchSlop) / 2)), (int) (y - mLastY));
                } else if (mMode == PULL_UP) {
                    pullFooter(Math.min(0, (int) ((y - mDownY + mTouchSlop) / 2)));
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(float x, float y) {
        float dx = x - mDownX, dy = y - mDownY;
        if (Math.abs(dy) < mTouchSlop || (mMoveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
            return false;
        }
        View content = content();
        if (dy > 0 && mPullRefreshEnable && !mRefreshing && !mLoadingMore
                && (content == null || !content.canScrollVertically(-1))) {
            mMode = PULL_DOWN;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            if (mHeader instanceof IHeaderCallBack && mLastRefreshTime > 0) {
                ((IHeaderCallBack) mHeader).setRefreshTime(mLastRefreshTime);
            }
        } else if (dy < 0 && mPullLoadEnable && mRecyclerViewPullUp && !mRefreshing && !mLoadingMore
                && (!mLoadComplete || mPullUpWhenLoadCompleted)
                && (content == null || !content.canScrollVertically(1))) {
            mMode = PULL_UP;
        } else {
            return false;
        }
        mReady = false;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void pullHeader(int offset, int deltaY) {
        setHeaderOffset(offset);
        int distance = refreshDistance();
        if (mHeader instanceof IHeaderCallBack) {
            IHeaderCallBack header = (IHeaderCallBack) mHeader;
            header.onHeaderMove((double) offset / distance, offset, deltaY);
            if (offset >= distance && !mReady) {
                header.onStateReady();
            } else if (offset < distance && mReady) {
                header.onStateNormal();
            }
        }
        mReady = offset >= distance;
    }

    private void pullFooter(int offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        boolean ready = -offset >= loadDistance();
        IFooterCallBack footer = footer();
        if (ready && !mReleaseToLoadMore) {
            mMode = NONE;
            if (content != null) {
                content.setTranslationY(0);
            }
            startLoadMore(false);
            return;
        }
        if (footer != null && ready != mReady) {
            if (ready) {
                footer.onReleaseToLoadMore();
            } else {
                footer.onStateReady();
            }
        }
        mReady = ready;
    }

    private void release() {
        int mode = mMode;
        mMode = NONE;
        if (mode == PULL_DOWN) {
            if (mReady) {
                animateHeaderTo(refreshDistance());
                mRefreshing = true;
                if (mHeader instanceof IHeaderCallBack) {
                    ((IHeaderCallBack) mHeader).onStateRefreshing();
                }
                if (mListener != null) {
                    mListener.onRefresh(true);
                }
            } else {
                animateHeaderTo(0);
            }
        } else if (mode == PULL_UP) {
            View content = content();
            if (content != null) {
                content.setTranslationY(0);
            }
            if (mReady && canLoadMore()) {
                startLoadMore(false);
            } else if (footer() != null && !mLoadComplete) {
                footer().onStateReady();
            }
        }
        mReady = false;
    }

    private boolean canLoadMore() {
        return mPullLoadEnable && !mLoadingMore && !mLoadComplete && !mRefreshing;
    }

    private void startLoadMore(boolean silence) {
        if (!canLoadMore()) {
            return;
        }
        mLoadingMore = true;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.onStateRefreshing();
        }
        if (mListener != null) {
            mListener.onLoadMore(silence);
        }
    }

    private void animateHeaderTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final boolean toRest = offset == 0;
        mAnimator = ValueAnimator.ofInt(mHeaderOffset, offset);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderOffset((Integer) animation.getAnimatedValue());
                if (toRest && mHeaderOffset == 0 && mHeader instanceof IHeaderCallBack) {
                    ((IHeaderCallBack) mHeader).onStateNormal();
                }
            }
        });
        mAnimator.start();
    }

    /** Shows the bottom `offset` pixels of the header above the content. */
    private void setHeaderOffset(int offset) {
        mHeaderOffset = offset;
        if (mHeader == null) {
            View content = content();
            if (content != null) {
                content.setTranslationY(offset);
            }
            return;
        }
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        lp.topMargin = offset - headerHeight();
        mHeader.setLayoutParams(lp);
    }

    private int headerHeight() {
        if (mHeader == null) {
            return 0;
        }
        if (mHeader.getMeasuredHeight() == 0) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return mHeader.getMeasuredHeight();
    }

    private int refreshDistance() {
        int height = mHeader instanceof IHeaderCallBack ? ((IHeaderCallBack) mHeader).getHeaderHeight() : 0;
        if (height <= 0) {
            height = headerHeight();
        }
        return height > 0 ? height : mDefaultDistance;
    }

    private int loadDistance() {
        IFooterCallBack footer = footer();
        int height = footer != null ? footer.getFooterHeight() : 0;
        return height > 0 ? height : mDefaultDistance;
    }

    /** The hosted view: the first child that is not the header. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void watchContent() {
        View content = content();
        if (content instanceof RecyclerView && content != mWatchedList) {
            mWatchedList = (RecyclerView) content;
            mWatchedList.addOnScrollListener(mListWatcher);
        }
    }

    /**
     * The load-more view of the hosted list's adapter, when it takes the footer callbacks. A footer
     * met for the first time is told the current settings.
     */
    private IFooterCallBack footer() {
        IFooterCallBack footer = null;
        View content = content();
        if (content instanceof RecyclerView
                && ((RecyclerView) content).getAdapter() instanceof BaseRecyclerAdapter) {
            View view = ((BaseRecyclerAdapter) ((RecyclerView) content).getAdapter()).getCustomLoadMoreView();
            if (view instanceof IFooterCallBack) {
                footer = (IFooterCallBack) view;
            }
        }
        if (footer != mFooter) {
            mFooter = footer;
            if (footer != null) {
                if (footer.isShowing() != mPullLoadEnable) {
                    footer.show(mPullLoadEnable);
                }
                if (!mAutoLoadMore) {
                    footer.callWhenNotAutoLoadMore(this);
                }
                if (mLoadComplete) {
                    footer.onStateComplete();
                } else if (mLoadingMore) {
                    footer.onStateRefreshing();
                } else {
                    footer.onStateReady();
                }
            }
        }
        return footer;
    }
}
