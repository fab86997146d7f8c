/*
 * Connects AddClassActivity's four view fields to views in the inflated layout by id, and routes
 * clicks on the bind and back views to the activity's onClick. bind looks up each id in source
 * through the Finder, casts the view to the field's type and records the two clickable views on an
 * InnerUnbinder. Later, unbind uses those records to drop the listeners and null the fields. The
 * caller must keep the returned Unbinder, and it can be unbound only once.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.CodeInputView;

public class AddClassActivity$$ViewBinder<T extends AddClassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field in that failure.
    target.mCodeInput = finder.castView(finder.findRequiredView(source, R.id.code_input, "field 'mCodeInput'"), R.id.code_input, "field 'mCodeInput'");
    View view;
    view = finder.findRequiredView(source, R.id.rl_bind, "field 'mBind' and method 'onClick'");
    target.mBind = finder.castView(view, R.id.rl_bind, "field 'mBind'");
    unbinder.rlBindView = view;
    // A DebouncingOnClickListener lets only one of several very quick repeated taps reach onClick,
    // so a fast double tap on bind does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.midText = finder.castView(finder.findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two views that got listeners, because those listeners must be cleared
   * through the views, not through the target's fields.
   */
  protected static class InnerUnbinder<T extends AddClassActivity> implements Unbinder {
    private T target;

    View rlBindView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCodeInput = null;
      // The anonymous listener holds the target, so clearing it stops the view from keeping the
      // activity reachable after unbind.
      rlBindView.setOnClickListener(null);
      target.mBind = null;
      backView.setOnClickListener(null);
      target.mBack = null;
      target.midText = null;
    }
  }
}
