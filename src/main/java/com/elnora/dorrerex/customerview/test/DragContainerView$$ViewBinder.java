/*
 * Wires a DragContainerView to its layout: bind stores the required tv_index and iv_inner_image
 * views in mIndex and mImage, and sends clicks on iv_inner_image and iv_play to the target's
 * onClick with the clicked view. The unbinder keeps both clicked views, because unbind needs them
 * to remove their click listeners and the target has no field for iv_play. unbind may run only
 * once, since it clears its target reference and throws when that reference is already null.
 */
package com.elnora.dorrerex.customerview.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DragContainerView$$ViewBinder<T extends com.elnora.dorrerex.customerview.test.DragContainerView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_index, "field 'mIndex'");
    target.mIndex = (TextView) finder.castView(view, R.id.tv_index, "field 'mIndex'");
    view = finder.findRequiredView(source, R.id.iv_inner_image, "field 'mImage' and method 'onClick'");
    target.mImage = (SimpleDraweeView) finder.castView(view, R.id.iv_inner_image, "field 'mImage'");
    unbinder.ivInnerImage = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops clicks arriving in quick
    // succession before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_play is looked up only for its click, so the view is kept in the unbinder rather than on
    // the target.
    view = finder.findRequiredView(source, R.id.iv_play, "method 'onClick'");
    unbinder.ivPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.test.DragContainerView> implements Unbinder {
    private T target;

    View ivInnerImage;

    View ivPlay;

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
      target.mIndex = null;
      ivInnerImage.setOnClickListener(null);
      target.mImage = null;
      ivPlay.setOnClickListener(null);
    }
  }
}
