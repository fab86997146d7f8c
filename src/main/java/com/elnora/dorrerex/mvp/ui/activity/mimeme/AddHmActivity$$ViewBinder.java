/*
 * Binds AddHmActivity's back button, title, right-hand text action and edit field to views in the
 * layout, and sends clicks on back and on the right-hand text to the activity's OnClick. bind
 * finds each id in source, casts the view to the field's type and records the two clickable views
 * on an InnerUnbinder. That unbinder's unbind clears those listeners and nulls all four fields,
 * and calling it a second time throws.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class AddHmActivity$$ViewBinder<T extends AddHmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the back view is missing, the quoted description appears in the failure message.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'OnClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.midText = finder.castView(finder.findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    // The right-hand text view works as the send action, so it gets the same kind of listener as
    // back; OnClick tells the two apart by id.
    view = finder.findRequiredView(source, R.id.tv_inner_right, "field 'mRight' and method 'OnClick'");
    target.mRight = finder.castView(view, R.id.tv_inner_right, "field 'mRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mEdit = finder.castView(finder.findRequiredView(source, R.id.et_edit_hm, "field 'mEdit'"), R.id.et_edit_hm, "field 'mEdit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps only the views that got listeners; the plain fields need no view reference to be
   * cleared.
   */
  protected static class InnerUnbinder<T extends AddHmActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the bindings as cleared, which makes any later unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mBack = null;
      target.midText = null;
      rightView.setOnClickListener(null);
      target.mRight = null;
      target.mEdit = null;
    }
  }
}
