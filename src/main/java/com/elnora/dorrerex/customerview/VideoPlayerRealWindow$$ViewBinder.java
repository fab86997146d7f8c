/*
 * Binds the video_view child of a VideoPlayerRealWindow into mVideo as a VideoView and sends its
 * debounced clicks to onClick. The unbinder holds the same view so unbind can drop the listener
 * and clear the field. A second unbind throws, because the first one nulls the target.
 */
package com.elnora.dorrerex.customerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class VideoPlayerRealWindow$$ViewBinder<T extends com.elnora.dorrerex.customerview.VideoPlayerRealWindow> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required: binding stops here if the layout lacks R.id.video_view, and the cast
    // fails if that view is not a VideoView.
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideo' and method 'onClick'");
    target.mVideo = (VideoView) finder.castView(view, R.id.video_view, "field 'mVideo'");
    unbinder.videoView = view;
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

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.VideoPlayerRealWindow> implements Unbinder {
    private T target;

    View videoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook run by the final unbind, which guards against repeat calls.
     */
    protected void unbind(T target) {
      videoView.setOnClickListener(null);
      target.mVideo = null;
    }
  }
}
