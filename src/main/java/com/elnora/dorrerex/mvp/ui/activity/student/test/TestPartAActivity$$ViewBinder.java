/*
 * Binds a TestPartAActivity to its layout. The countdown bar, the Part A view and the title are
 * stored in the target's fields, and the back, previous and next buttons each forward clicks to
 * target.onClick with the clicked view. The returned InnerUnbinder keeps those three buttons so
 * that unbind can remove their listeners after nulling the fields.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.test.PartAView;
import com.elnora.dorrerex.customerview.test.TimeCountDownView;

public class TestPartAActivity$$ViewBinder<T extends TestPartAActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and castView converts the found view to the
    // field's declared type, such as TimeCountDownView or PartAView.
    target.mTimeCountDownView = finder.castView(finder.findRequiredView(source, R.id.timeCountDownView, "field 'mTimeCountDownView'"), R.id.timeCountDownView, "field 'mTimeCountDownView'");
    target.mPartA = finder.castView(finder.findRequiredView(source, R.id.view_part_a, "field 'mPartA'"), R.id.view_part_a, "field 'mPartA'");
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.view2131296517 = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused for each button, so each button is saved on the unbinder before
    // the variable moves on.
    view = finder.findRequiredView(source, R.id.tv_last, "method 'onClick'");
    unbinder.view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    unbinder.view2131296937 = view;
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

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartAActivity> implements Unbinder {
    private T target;

    View view2131296517;

    View view2131296920;

    View view2131296937;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the unbound flag. It is nulled after the first call, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTimeCountDownView = null;
      target.mPartA = null;
      target.mTitle = null;

      // The button references come from the unbinder and not the activity, so the listeners can
      // still be cleared after the fields are nulled.
      view2131296517.setOnClickListener(null);

      view2131296920.setOnClickListener(null);

      view2131296937.setOnClickListener(null);

    }
  }
}
