/*
 * Wires a PartDView to its inflated layout. bind looks up five required child views by id and
 * casts each into the matching field of the target. It gives the two answer views and the play row
 * one debounced click listener each, and each listener forwards to the target's onClick. The
 * InnerUnbinder it returns holds those three clickable views so that unbind can later detach their
 * listeners and null the fields.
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

public class PartDView$$ViewBinder<T extends PartDView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every bound
    // view must exist in the source layout.
    target.mImage = finder.castView(finder.findRequiredView(source, R.id.iv_show_image, "field 'mImage'"), R.id.iv_show_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.iv_answer_1, "field 'mAnswer1' and method 'onClick'");
    target.mAnswer1 = finder.castView(view, R.id.iv_answer_1, "field 'mAnswer1'");
    // The view is kept here because unbind nulls only the target field, while the listener must
    // still be removed from the view itself.
    unbinder.answer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
      });
    target.mContent1 = finder.castView(finder.findRequiredView(source, R.id.tv_content_1, "field 'mContent1'"), R.id.tv_content_1, "field 'mContent1'");
    view = finder.findRequiredView(source, R.id.iv_answer_2, "field 'mAnswer2' and method 'onClick'");
    target.mAnswer2 = finder.castView(view, R.id.iv_answer_2, "field 'mAnswer2'");
    unbinder.answer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
      });
    target.mContent2 = finder.castView(finder.findRequiredView(source, R.id.tv_content_2, "field 'mContent2'"), R.id.tv_content_2, "field 'mContent2'");
    view = finder.findRequiredView(source, R.id.ll_play, "method 'onClick'");
    // The play row has no field on the target, so this reference is the only way to reach it
    // during cleanup.
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PartDView> implements Unbinder {
    private T target;

    View answer1View;

    View answer2View;

    View playView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call on the same instance throws here, because the first call set target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImage = null;

      answer1View.setOnClickListener(null);
      target.mAnswer1 = null;
      target.mContent1 = null;

      answer2View.setOnClickListener(null);
      target.mAnswer2 = null;
      target.mContent2 = null;

      playView.setOnClickListener(null);
    }
  }
}
