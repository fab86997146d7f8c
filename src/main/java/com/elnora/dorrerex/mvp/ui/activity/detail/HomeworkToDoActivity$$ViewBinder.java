/*
 * Wires a HomeworkToDoActivity to its layout. bind looks up each required view by id, casts it
 * into the matching activity field, and hooks the start and back views to the activity's onClick
 * through debouncing listeners. It returns an InnerUnbinder that keeps the two clicked views, so a
 * later unbind can null every bound field and detach both listeners. bind must run before unbind,
 * and unbind runs only once.
 */
package com.elnora.dorrerex.mvp.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.ImageContentView;
import com.elnora.dorrerex.customerview.TextBookContentView;
import com.elnora.dorrerex.customerview.VideoPlayerWindow;
import com.elnora.dorrerex.customerview.homework.AudioRecorderView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeworkToDoActivity$$ViewBinder<T extends HomeworkToDoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each view that gets a listener can be recorded on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent, so
    // every field here must exist in the layout; castView then converts the view to the field's
    // type.
    view = finder.findRequiredView(source, R.id.midText, "field 'midText'");
    target.midText = finder.castView(view, R.id.midText, "field 'midText'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.video_window, "field 'mVideoWindow'");
    target.mVideoWindow = finder.castView(view, R.id.video_window, "field 'mVideoWindow'");
    view = finder.findRequiredView(source, R.id.text_book_content, "field 'mTextBookContent'");
    target.mTextBookContent = finder.castView(view, R.id.text_book_content, "field 'mTextBookContent'");
    view = finder.findRequiredView(source, R.id.image_content, "field 'mImageContentView'");
    target.mImageContentView = finder.castView(view, R.id.image_content, "field 'mImageContentView'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.iv_type, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mText'");
    target.mText = finder.castView(view, R.id.tv_type, "field 'mText'");
    view = finder.findRequiredView(source, R.id.audio, "field 'mAudio'");
    target.mAudio = finder.castView(view, R.id.audio, "field 'mAudio'");
    view = finder.findRequiredView(source, R.id.iv_avatarHeader, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatarHeader, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.tv_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.ll_rank_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.ll_rank_container, "field 'mContainer'");
    // tv_start is used twice: its view fills mStart and also gets a click listener, which is why
    // the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mStart' and method 'onClick'");
    target.mStart = finder.castView(view, R.id.tv_start, "field 'mStart'");
    unbinder.startView = view;
    // The debouncing listener drops a click that comes too soon after another, then passes the
    // view to the activity's single onClick, which tells start from back by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field; it is kept only on the unbinder so that its listener can be removed
    // later.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinder that holds strong references to views.
   */
  protected static class InnerUnbinder<T extends HomeworkToDoActivity> implements Unbinder {
    /**
     * Cleared after the first unbind; a null target marks the bindings as already released.
     */
    private T target;

    View startView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of running unbind again with a null target.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.midText = null;
      target.xRefreshView = null;
      target.mVideoWindow = null;
      target.mTextBookContent = null;
      target.mImageContentView = null;
      target.mImage = null;
      target.mText = null;
      target.mAudio = null;
      target.mAvatar = null;
      target.mDescription = null;
      target.mContainer = null;
      target.mStart = null;
      // These rely on bind having stored both views; removing the listeners drops their anonymous
      // classes, which hold the activity.
      startView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
