/*
 * Binds a RotateItemView's back and front image fields to iv_back and iv_front, and routes clicks
 * on iv_front to target.onClick through ButterKnife's debouncing listener. The unbinder keeps the
 * front view so unbind can remove that listener before clearing both fields; unbind may run once
 * only.
 */
package com.elnora.dorrerex.customerview.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RotateItemView$$ViewBinder<T extends RotateItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mBack'"), R.id.iv_back, "field 'mBack'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_front, "field 'mFront' and method 'onClick'");
    target.mFront = finder.castView(view, R.id.iv_front, "field 'mFront'");
    // Kept on the unbinder, so unbind reaches the clicked view without relying on the target's
    // field.
    unbinder.viewFront = view;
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

  protected static class InnerUnbinder<T extends RotateItemView> implements Unbinder {
    private T target;

    View viewFront;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBack = null;
      viewFront.setOnClickListener(null);
      target.mFront = null;
    }
  }
}
