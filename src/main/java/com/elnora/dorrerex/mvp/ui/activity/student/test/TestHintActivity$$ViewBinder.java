/*
 * Binds the hint screen's views into a TestHintActivity and later undoes it. bind finds the two
 * text views and the back button in the source, stores the text views in the target's fields, and
 * routes back-button clicks to target.onClick. The returned InnerUnbinder keeps the button so that
 * unbind can clear its listener and null the fields.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class TestHintActivity$$ViewBinder<T extends TestHintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without tv_name
    // or tv_bottom fails here rather than leaving a null field.
    target.mName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'");
    target.mBottom = finder.castView(finder.findRequiredView(source, R.id.tv_bottom, "field 'mBottom'"), R.id.tv_bottom, "field 'mBottom'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The button is kept on the unbinder because unbind has to reach it again to remove the
    // listener.
    unbinder.view2131296517 = view;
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

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.test.TestHintActivity> implements Unbinder {
    private T target;

    View view2131296517;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mName = null;
      target.mBottom = null;

      view2131296517.setOnClickListener(null);

    }
  }
}
