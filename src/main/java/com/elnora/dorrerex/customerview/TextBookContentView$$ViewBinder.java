/*
 * Binds TextBookContentView's single content image by id into mContent and routes its clicks
 * through a debouncing listener to onClick. The unbinder keeps that view so unbind can remove the
 * listener and null the field. A second unbind throws, because the stored target is cleared by the
 * first.
 */
package com.elnora.dorrerex.customerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TextBookContentView$$ViewBinder<T extends com.elnora.dorrerex.customerview.TextBookContentView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a layout without R.id.content fails the bind here, and a view of
    // another type fails the cast.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent' and method 'onClick'");
    target.mContent = (SimpleDraweeView) finder.castView(view, R.id.content, "field 'mContent'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.TextBookContentView> implements Unbinder {
    private T target;

    View contentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      contentView.setOnClickListener(null);
      target.mContent = null;
    }
  }
}
