/*
 * Binds ImageContentView's mContent to the view with id content and sends that view's clicks,
 * through a DebouncingOnClickListener, to target.onClick. The InnerUnbinder keeps the view in
 * contentView so unbind can remove the click listener as well as clear the field; each binding can
 * be unbound once.
 */
package com.elnora.dorrerex.customerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageContentView$$ViewBinder<T extends ImageContentView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the inflated layout lacks a view with id content.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent' and method 'onClick'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    unbinder.contentView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap starts one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ImageContentView> implements Unbinder {
    private T target;

    View contentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed because it holds target; leaving it would keep the view reachable
      // from contentView.
      contentView.setOnClickListener(null);
      target.mContent = null;
    }
  }
}
