/*
 * Connects PartBView to its inflated layout. bind looks up the required image, the ok and ng
 * buttons, the content text and the play image. It stores the first four in the target's fields
 * and gives all four clickable views (image, ok, ng, play) a debouncing listener that passes each
 * tap to the target's onClick. The play image gets a listener but no field. The returned
 * InnerUnbinder keeps each clickable view, so unbind can remove every listener and null the
 * fields. A second unbind throws.
 */
package com.elnora.dorrerex.customerview.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PartBView$$ViewBinder<T extends com.elnora.dorrerex.customerview.test.PartBView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_show_image, "field 'mImage' and method 'onClick'");
    target.mImage = finder.castView(view, R.id.iv_show_image, "field 'mImage'");
    // Kept in the unbinder because unbind must reach this view after target.mImage has been set to
    // null.
    unbinder.showImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mOk' and method 'onClick'");
    target.mOk = finder.castView(view, R.id.tv_ok, "field 'mOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ng, "field 'mNg' and method 'onClick'");
    target.mNg = finder.castView(view, R.id.tv_ng, "field 'mNg'");
    unbinder.ngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mContent'"), R.id.tv_content, "field 'mContent'");
    // Only a click target here, with no field assigned, so the unbinder's reference is the only
    // one kept for later cleanup.
    view = finder.findRequiredView(source, R.id.iv_play, "method 'onClick'");
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.test.PartBView> implements Unbinder {
    private T target;

    View showImageView;

    View okView;

    View ngView;

    View playView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so the second call throws instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listener of each clickable view before nulling the field that points to it.
     */
    protected void unbind(T target) {
      showImageView.setOnClickListener(null);
      target.mImage = null;
      okView.setOnClickListener(null);
      target.mOk = null;
      ngView.setOnClickListener(null);
      target.mNg = null;
      target.mContent = null;
      playView.setOnClickListener(null);
    }
  }
}
