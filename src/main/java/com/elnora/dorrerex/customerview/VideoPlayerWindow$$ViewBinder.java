/*
 * Binds the avatar image of a VideoPlayerWindow into mAvatar and routes its debounced clicks to
 * onClick. The unbinder keeps that image view so unbind can remove the listener, then nulls
 * mAvatar. It refuses a second unbind by throwing once the stored target is cleared.
 */
package com.elnora.dorrerex.customerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoPlayerWindow$$ViewBinder<T extends com.elnora.dorrerex.customerview.VideoPlayerWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup with a cast to SimpleDraweeView: a missing view or one of another type fails
    // the bind.
    view = finder.findRequiredView(source, R.id.iv_avatar_video, "field 'mAvatar' and method 'onClick'");
    target.mAvatar = (SimpleDraweeView) finder.castView(view, R.id.iv_avatar_video, "field 'mAvatar'");
    unbinder.avatarView = view;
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

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.VideoPlayerWindow> implements Unbinder {
    private T target;

    View avatarView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      avatarView.setOnClickListener(null);
      target.mAvatar = null;
    }
  }
}
