/*
 * Connects a NameEditActivity to its layout. bind finds the back button, the title, the name field
 * and the right-hand text action by id and stores them in the activity's fields. It also sends
 * clicks on the back button, the right action and the delete view through one path to onClick. The
 * InnerUnbinder keeps those three clickable views so unbind can remove their listeners and null
 * the four fields. unbind works once and throws on any later call.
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

public class NameEditActivity$$ViewBinder<T extends NameEditActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description goes into the failure message when the id is missing, naming both the field
    // and the handler that depend on this view.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.midText = finder.castView(finder.findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    target.mEdName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEdName'"), R.id.et_name, "field 'mEdName'");
    view = finder.findRequiredView(source, R.id.tv_inner_right, "field 'mRight' and method 'onClick'");
    target.mRight = finder.castView(view, R.id.tv_inner_right, "field 'mRight'");
    // Kept so unbind can clear this view's listener after the mRight field has been set to null.
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_delete gets a listener but no activity field, so the unbinder is the only holder of this
    // view, kept for removing the listener.
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NameEditActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    View deleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is nulled last so the guard above rejects any repeat call.
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mBack = null;
      target.midText = null;
      target.mEdName = null;
      rightView.setOnClickListener(null);
      target.mRight = null;
      deleteView.setOnClickListener(null);
    }
  }
}
