/*
 * Wires PeiPinVideoPlayerView's two annotated fields to views in its inflated layout and clears
 * them again. bind looks up each required id in source, casts the view to the field's type and
 * stores it on the target, then returns an InnerUnbinder holding that target; calling unbind on it
 * nulls the same two fields.
 */
package com.elnora.dorrerex.customerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class PeiPinVideoPlayerView$$ViewBinder<T extends PeiPinVideoPlayerView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mVideo = finder.castView((View) finder.findRequiredView(source, R.id.video_view, "field 'mVideo'"), R.id.video_view, "field 'mVideo'");
    target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_video, "field 'mContent'"), R.id.tv_content_video, "field 'mContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PeiPinVideoPlayerView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each Unbinder can clear its
      // bindings only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVideo = null;
      target.mContent = null;
    }
  }
}
