/*
 * Connects PartCView to its inflated layout by looking up the required fl_container and storing it
 * in mOuter. No listeners are attached. The returned InnerUnbinder only nulls mOuter on unbind,
 * and a second unbind throws.
 */
package com.elnora.dorrerex.customerview.test;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class PartCView$$ViewBinder<T extends com.elnora.dorrerex.customerview.test.PartCView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mOuter = finder.castView(finder.findRequiredView(source, R.id.fl_container, "field 'mOuter'"), R.id.fl_container, "field 'mOuter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.test.PartCView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows the bindings were already released, so a repeat call fails fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mOuter = null;
    }
  }
}
