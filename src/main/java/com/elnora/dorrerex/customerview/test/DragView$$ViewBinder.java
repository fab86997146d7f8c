/*
 * Wires a DragView to its layout: bind finds the required view with id iv_drag_image in the
 * source, casts it to SimpleDraweeView and stores it in mDragImage, then returns an unbinder
 * holding the target. unbind nulls mDragImage and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.elnora.dorrerex.customerview.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DragView$$ViewBinder<T extends com.elnora.dorrerex.customerview.test.DragView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_drag_image, "field 'mDragImage'");
    // castView fails with the given description if the found view has another type.
    target.mDragImage = (SimpleDraweeView) finder.castView(view, R.id.iv_drag_image, "field 'mDragImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.test.DragView> implements Unbinder {
    private T target;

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
      target.mDragImage = null;
    }
  }
}
