/*
 * Binds the notification detail activity's view fields to the views in its layout, and routes back
 * button clicks to the activity's OnClick handler. bind looks up each required id through the
 * Finder, casts the view to its field's type and stores it on the target. The back view is also
 * kept on the returned unbinder so that unbind can later remove its listener and null every bound
 * field.
 */
package com.elnora.dorrerex.mvp.ui.activity.notifi;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.GridImagePickerView;
import com.elnora.dorrerex.customerview.GridVideoPickerView;
import com.facebook.drawee.view.SimpleDraweeView;

public class NotifiDetailActivity$$ViewBinder<T extends NotifiDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be recorded on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the Finder reports if the id is missing. It names both a
    // field and a method because this one view is used for both.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'OnClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    unbinder.backView = view;
    // The Butter Knife debouncing listener filters rapid repeated clicks before forwarding one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.midText = finder.castView(finder.findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    target.mAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'"), R.id.iv_avatar, "field 'mAvatar'");
    target.mName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'");
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mContent'"), R.id.tv_content, "field 'mContent'");
    target.mTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTime'"), R.id.tv_time, "field 'mTime'");
    target.mMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'mMore'"), R.id.tv_more, "field 'mMore'");
    target.mLink = finder.castView(finder.findRequiredView(source, R.id.tv_link, "field 'mLink'"), R.id.tv_link, "field 'mLink'");
    // mRed is typed as plain View, so unlike the other fields it needs no cast.
    target.mRed = finder.findRequiredView(source, R.id.v_red, "field 'mRed'");
    target.mImagePicker = finder.castView(finder.findRequiredView(source, R.id.gridImagePicker_content, "field 'mImagePicker'"), R.id.gridImagePicker_content, "field 'mImagePicker'");
    target.mVideoPicker = finder.castView(finder.findRequiredView(source, R.id.gridVideoPicker_content, "field 'mVideoPicker'"), R.id.gridVideoPicker_content, "field 'mVideoPicker'");
    target.mFeedback = finder.castView(finder.findRequiredView(source, R.id.tv_feedback, "field 'mFeedback'"), R.id.tv_feedback, "field 'mFeedback'");
    target.mContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mContainer'"), R.id.ll_container, "field 'mContainer'");
    return unbinder;
  }

  /**
   * Kept as an overridable hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotifiDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses extend the per-field clearing in unbind(T) and cannot bypass
     * the null-target guard.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes any second unbind call throw instead of clearing fields again.
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view because the mBack field is nulled just
      // after.
      backView.setOnClickListener(null);
      target.mBack = null;
      target.midText = null;
      target.mAvatar = null;
      target.mName = null;
      target.mContent = null;
      target.mTime = null;
      target.mMore = null;
      target.mLink = null;
      target.mRed = null;
      target.mImagePicker = null;
      target.mVideoPicker = null;
      target.mFeedback = null;
      target.mContainer = null;
    }
  }
}
