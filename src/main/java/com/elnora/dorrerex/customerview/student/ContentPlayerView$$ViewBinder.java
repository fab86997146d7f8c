/*
 * Binds ContentPlayerView's image field to the view with id iv_avatar and sends that view's clicks
 * to the target's onClick through a debouncing listener. The returned InnerUnbinder keeps the view
 * so that unbind can later remove the listener and null the field. bind has to run before unbind,
 * and unbind works only once.
 */
package com.elnora.dorrerex.customerview.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContentPlayerView$$ViewBinder<T extends ContentPlayerView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mImage' and method 'onClick'");
    target.mImage = finder.castView(view, R.id.iv_avatar, "field 'mImage'");
    // Stored here so that unbind can remove the click listener without going back through the
    // target.
    unbinder.mImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContentPlayerView> implements Unbinder {
    private T target;

    View mImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      mImageView.setOnClickListener(null);
      target.mImage = null;
    }
  }
}
