/*
 * Binds the dubbing activity's views and click handlers for Butter Knife. bind looks up each
 * required view by id, casts it into the activity's fields and routes four of them to the
 * activity's single onClick through debouncing listeners. It returns an InnerUnbinder that keeps
 * those four clicked views, so unbind can detach their listeners and null every field; unbind may
 * run only once per binding.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.peiyin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.PeiPinVideoPlayerView;

// Generated code from Butter Knife. Do not modify!
public class PeiYinPlayActivity$$ViewBinder<T extends PeiYinPlayActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing one of these ids fails during
   * bind rather than leaving a null field; the quoted text names the field or method in that
   * failure.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mPlayer = (PeiPinVideoPlayerView) finder.castView(finder.findRequiredView(source, R.id.peiyin_player, "field 'mPlayer'"), R.id.peiyin_player, "field 'mPlayer'");
    target.mRecycle = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycle'"), R.id.recycler, "field 'mRecycle'");
    target.mName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'");
    // This view is both a field and a click source, so it is held in the local variable and also
    // handed to the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.iv_play_origin, "field 'mPlayOrigin' and method 'onClick'");
    target.mPlayOrigin = (ImageView) finder.castView(view, R.id.iv_play_origin, "field 'mPlayOrigin'");
    unbinder.playOriginView = view;
    // Debouncing ignores further clicks until the main thread re-enables the listener, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_start_peiyin, "field 'mStartPeiyin' and method 'onClick'");
    target.mStartPeiyin = (ImageView) finder.castView(view, R.id.iv_start_peiyin, "field 'mStartPeiyin'");
    unbinder.startPeiyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mCompleted' and method 'onClick'");
    target.mCompleted = (TextView) finder.castView(view, R.id.tv_number, "field 'mCompleted'");
    unbinder.completedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDialog = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_dialog, "field 'mDialog'"), R.id.tv_dialog, "field 'mDialog'");
    target.mLLDialog = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_dialog, "field 'mLLDialog'"), R.id.ll_dialog, "field 'mLLDialog'");
    target.mAvContainer = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_av_container, "field 'mAvContainer'"), R.id.ll_av_container, "field 'mAvContainer'");
    // The back button has no field; it is looked up only to attach the click handler and to let
    // the unbinder remove it later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the four views that got listeners, because the back view has no field and
   * the other fields are nulled during unbind.
   */
  protected static class InnerUnbinder<T extends PeiYinPlayActivity> implements Unbinder {
    private T target;

    View backView;

    View playOriginView;

    View startPeiyinView;

    View completedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each bound field and removes every click listener, so the views no longer call into
     * the activity.
     */
    protected void unbind(T target) {
      target.mPlayer = null;
      target.mRecycle = null;
      target.mName = null;
      playOriginView.setOnClickListener(null);
      target.mPlayOrigin = null;
      startPeiyinView.setOnClickListener(null);
      target.mStartPeiyin = null;
      completedView.setOnClickListener(null);
      target.mCompleted = null;
      target.mDialog = null;
      target.mLLDialog = null;
      target.mAvContainer = null;

      backView.setOnClickListener(null);
    }
  }
}
