/*
 * Binds six views of the speech scoring screen from the source into the target's fields, and each
 * view must be present. Only the back icon gets a click handler, a debouncing listener that
 * forwards to target.onClick, and the returned unbinder holds that view. Unbinding once nulls the
 * six fields and removes the listener, and a second unbind throws IllegalStateException.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class TestRecordActivity$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.test.TestRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the click view can be stored in it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_bac, "field 'mBac'");
    target.mBac = finder.castView(view, R.id.ll_bac, "field 'mBac'");
    view = finder.findRequiredView(source, R.id.iv_record, "field 'mRecord'");
    target.mRecord = finder.castView(view, R.id.iv_record, "field 'mRecord'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.iv_avatar, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.tv_dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.ll_dialog, "field 'mLLDialog'");
    target.mLLDialog = finder.castView(view, R.id.ll_dialog, "field 'mLLDialog'");
    view = finder.findRequiredView(source, R.id.ll_av_container, "field 'mAvContainer'");
    target.mAvContainer = finder.castView(view, R.id.ll_av_container, "field 'mAvContainer'");
    // The back icon has no field of its own, so view1View is the only handle to it for unbinding.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.view1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook for supplying a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.test.TestRecordActivity> implements Unbinder {
    private T target;

    View view1View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check rejects repeat calls.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBac = null;
      target.mRecord = null;
      target.mImage = null;
      target.mDialog = null;
      target.mLLDialog = null;
      target.mAvContainer = null;

      // Only this click listener is removed here; the record button's touch listener is set by the
      // activity itself, not by this binder.
      view1View.setOnClickListener(null);
    }
  }
}
