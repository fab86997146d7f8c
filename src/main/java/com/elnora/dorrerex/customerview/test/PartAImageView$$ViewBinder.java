/*
 * Wires a PartAImageView to its layout: bind stores the required iv_show_image and iv_chosen views
 * in mImage and mSelect, and routes clicks on rl_container, through a debouncing listener, to the
 * target's onClick. The unbinder keeps rl_container itself because the target has no field for it,
 * and unbind needs it to remove the click listener. unbind clears both fields and its target
 * reference, so it works only once and throws on a second call.
 */
package com.elnora.dorrerex.customerview.test;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PartAImageView$$ViewBinder<T extends com.elnora.dorrerex.customerview.test.PartAImageView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_show_image, "field 'mImage'");
    target.mImage = (SimpleDraweeView) finder.castView(view, R.id.iv_show_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.iv_chosen, "field 'mSelect'");
    target.mSelect = (ImageView) finder.castView(view, R.id.iv_chosen, "field 'mSelect'");
    // rl_container is bound for its click only; its description names the method, not a field.
    view = finder.findRequiredView(source, R.id.rl_container, "method 'onClick'");
    unbinder.rlContainer = view;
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

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.test.PartAImageView> implements Unbinder {
    private T target;

    View rlContainer;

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
      target.mImage = null;
      target.mSelect = null;
      rlContainer.setOnClickListener(null);
    }
  }
}
