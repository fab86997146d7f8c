/*
 * Looks up each view that LessonDetailActivity declares by resource id, casts it to the field's
 * type and stores it on the activity, failing with a message naming the field when a view is
 * missing. The back button and the tv_inner_right view both get a debounced click listener that
 * forwards to the activity's onClick, so one switch there handles both. The InnerUnbinder returned
 * from bind holds those two views, since only they carry listeners. Its unbind nulls every bound
 * field and detaches both listeners, and it can succeed only once per bind.
 */
package com.elnora.dorrerex.mvp.ui.activity.studyprogress;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.GridImagePickerView;
import com.elnora.dorrerex.customerview.GridVideoPickerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LessonDetailActivity$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that views carrying listeners can be recorded on it as they
    // are found; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back view is both a field and a click source, which is why the description names both;
    // that description is what appears in the error when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.midText, "field 'midText'");
    target.midText = finder.castView(view, R.id.midText, "field 'midText'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.tv_start_time, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.gridImagePicker_content, "field 'mPickerContent'");
    target.mPickerContent = finder.castView(view, R.id.gridImagePicker_content, "field 'mPickerContent'");
    view = finder.findRequiredView(source, R.id.gridImagePicker_live, "field 'mPickerLive'");
    target.mPickerLive = finder.castView(view, R.id.gridImagePicker_live, "field 'mPickerLive'");
    view = finder.findRequiredView(source, R.id.gridVideoPicker_content, "field 'mVideoPickerContent'");
    target.mVideoPickerContent = finder.castView(view, R.id.gridVideoPicker_content, "field 'mVideoPickerContent'");
    view = finder.findRequiredView(source, R.id.gridVideoPicker_live, "field 'mVideoPickerLive'");
    target.mVideoPickerLive = finder.castView(view, R.id.gridVideoPicker_live, "field 'mVideoPickerLive'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tv_live, "field 'mLive'");
    target.mLive = finder.castView(view, R.id.tv_live, "field 'mLive'");
    // tv_inner_right is not stored on the activity: it is looked up only to attach the listener,
    // and it is kept on the unbinder so the listener can be removed later.
    view = finder.findRequiredView(source, R.id.tv_inner_right, "method 'onClick'");
    unbinder.innerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity> implements Unbinder {
    private T target;

    View backView;

    View innerRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because target was set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * backView and innerRightView are used without null checks, so this relies on bind having run
     * and set both.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mBack = null;
      target.midText = null;
      target.mAvatar = null;
      target.mTitle = null;
      target.mStartTime = null;
      target.mPickerContent = null;
      target.mPickerLive = null;
      target.mVideoPickerContent = null;
      target.mVideoPickerLive = null;
      target.mContent = null;
      target.mLive = null;
      innerRightView.setOnClickListener(null);
    }
  }
}
