/*
 * Wires VideoPlayerActivity's views to its fields and click handler. bind looks up the video view,
 * the back button and the download button in the source, stores the first two on the target, and
 * sends clicks on both buttons to target.onClick through debouncing listeners. It returns an
 * InnerUnbinder that holds the clickable views, so unbind can later detach those listeners and
 * clear the fields.
 */
package com.elnora.dorrerex.mvp.ui.activity.player;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mVideo = (VideoView) finder.castView(finder.findRequiredView(source, R.id.video_view, "field 'mVideo'"), R.id.video_view, "field 'mVideo'");
    View view;
    // The back view serves both as the mBack field and as a click source, so it is looked up once
    // and reused for both.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The download button has no field on the activity. Only its click listener is bound, and the
    // view is kept on the unbinder so that listener can be cleared later.
    view = finder.findRequiredView(source, R.id.iv_download, "method 'onClick'");
    unbinder.downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity> implements Unbinder {
    private T target;

    View backView;

    View downloadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each bind pairs with one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVideo = null;
      backView.setOnClickListener(null);
      target.mBack = null;
      downloadView.setOnClickListener(null);
    }
  }
}
