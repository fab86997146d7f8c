/*
 * Binds a RotateTwoSideItemView's back and front image fields to iv_back and iv_front, and sends
 * clicks on either view to the same target.onClick through ButterKnife's debouncing listener. Both
 * views are kept in the unbinder, so unbind can detach each listener and null each field; a second
 * unbind throws.
 */
package com.elnora.dorrerex.customerview.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RotateTwoSideItemView$$ViewBinder<T extends RotateTwoSideItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.iv_back, "field 'mBack'");
    // Stored on the unbinder because this view's listener must be removed on unbind; the front
    // view is kept the same way below.
    unbinder.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_front, "field 'mFront' and method 'onClick'");
    target.mFront = finder.castView(view, R.id.iv_front, "field 'mFront'");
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

  protected static class InnerUnbinder<T extends RotateTwoSideItemView> implements Unbinder {
    private T target;

    View viewBack;

    View viewFront;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The views come from the unbinder, not the target, so nulling the target's fields does not
      // lose them.
      viewBack.setOnClickListener(null);
      target.mBack = null;
      viewFront.setOnClickListener(null);
      target.mFront = null;
    }
  }
}
