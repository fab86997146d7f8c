/*
 * Binds the countdown view, part view and title text from the given source into the target's
 * fields, and fails through Finder.findRequiredView if any of them is absent. The back, previous
 * and next views each get a debouncing click listener that forwards to target.onClick. The binder
 * keeps those three views in the unbinder it returns. Calling unbind once clears the fields and
 * detaches the listeners, and a second call throws IllegalStateException.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class TestPartDActivity$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartDActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.timeCountDownView, "field 'mTimeCountDownView'");
    target.mTimeCountDownView = finder.castView(view, R.id.timeCountDownView, "field 'mTimeCountDownView'");
    view = finder.findRequiredView(source, R.id.view_part_d, "field 'mPartD'");
    target.mPartD = finder.castView(view, R.id.view_part_d, "field 'mPartD'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // This view gets only a listener and no field, so view1View is the only handle for removing
    // that listener at unbind time.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.view1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last, "method 'onClick'");
    unbinder.view2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    unbinder.view3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartDActivity> implements Unbinder {
    private T target;

    View view1View;

    View view2View;

    View view3View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled right after the first unbind, so this check makes unbinding one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTimeCountDownView = null;
      target.mPartD = null;
      target.mTitle = null;

      // The listeners are removed through the stored views because the target has no field for
      // these three views.
      view1View.setOnClickListener(null);
      view2View.setOnClickListener(null);
      view3View.setOnClickListener(null);
    }
  }
}
