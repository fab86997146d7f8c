/*
 * Connects MyClassActivity's back button, title text, right button, refresh container and list to
 * their layout views, casting each to the field's type. The back and right buttons both send
 * clicks to the activity's OnClick, which switches on the view id. The returned InnerUnbinder
 * holds those two buttons so unbind can strip their listeners, and then clears every bound field
 * on the activity.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;

public class MyClassActivity$$ViewBinder<T extends MyClassActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    // The same local is reused for the right button; its reference goes to unbinder.rightView
    // before the listener is set, so unbind can reach it.
    view = finder.findRequiredView(source, R.id.ib_inner_right, "field 'mRight' and method 'OnClick'");
    target.mRight = finder.castView(view, R.id.ib_inner_right, "field 'mRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'"), R.id.recycler_view_homework, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyClassActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice: target is set to null after the first call, so any later
      // call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the unbinder's own view references, since the activity
      // fields are set to null in this same method.
      backView.setOnClickListener(null);
      target.mBack = null;
      target.midText = null;
      rightView.setOnClickListener(null);
      target.mRight = null;
      target.xRefreshView = null;
      target.recyclerView = null;
    }
  }
}
