/*
 * Binds an AudioRecorderView to its inflated layout. bind looks up the animation image and the
 * play container as required views and stores the image in the view's field. Debounced clicks on
 * the container are routed to the view's onClick. bind returns an unbinder that keeps the
 * container, so unbind can null the field and detach the listener.
 */
package com.elnora.dorrerex.customerview.homework;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class AudioRecorderView$$ViewBinder<T extends AudioRecorderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold the container whose listener unbind later
    // removes.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mAnimationPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tv_playing_animation, "field 'mAnimationPlay'"), R.id.tv_playing_animation, "field 'mAnimationPlay'");
    // A required lookup throws if the layout has no ll_play, so the layout must contain it.
    unbinder.view2131296639 = (View) finder.findRequiredView(source, R.id.ll_play, "method 'onClick'");
    unbinder.view2131296639.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends AudioRecorderView> implements Unbinder {
    private T target;

    View view2131296639;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAnimationPlay = null;

      view2131296639.setOnClickListener(null);
    }
  }
}
