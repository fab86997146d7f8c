/*
 * Binds the TestPartCActivity fields mTimeCountDownView, mTitle and mPartC, and its onClick
 * handler, to views found in source through the Finder. It returns an unbinder that undoes that
 * binding. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target. The back, last and next views each get a debouncing click listener that calls
 * target.onClick. The unbinder holds those three views so it can detach their listeners, and it
 * may be unbound only once.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.test.PartBView;
import com.elnora.dorrerex.customerview.test.TimeCountDownView;

public class TestPartBActivity$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartBActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded on it as soon as it is
    // found; subclasses can override createUnbinder to supply their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in source; the quoted description names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.timeCountDownView, "field 'mTimeCountDownView'");
    target.mTimeCountDownView = (TimeCountDownView) finder.castView(view, R.id.timeCountDownView, "field 'mTimeCountDownView'");
    view = finder.findRequiredView(source, R.id.view_part_b, "field 'mPartB'");
    target.mPartB = (PartBView) finder.castView(view, R.id.view_part_b, "field 'mPartB'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The target has no field for the back arrow, so the unbinder is the only place that keeps a
    // reference to it for removing the listener later.
    unbinder.ivBack = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last, "method 'onClick'");
    unbinder.tvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    unbinder.tvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartBActivity> implements Unbinder {
    private T target;

    View ivBack;

    View tvLast;

    View tvNext;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind call throws
      // instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the view fields and removing the listeners ends every reference this binding created
     * between the activity and its views.
     */
    protected void unbind(T target) {
      target.mTimeCountDownView = null;
      target.mPartB = null;
      target.mTitle = null;
      ivBack.setOnClickListener(null);
      tvLast.setOnClickListener(null);
      tvNext.setOnClickListener(null);
    }
  }
}
