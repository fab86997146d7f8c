/*
 * Binds the fragment's layout views to its fields and routes clicks on the right-hand title view
 * to the fragment's onClick. bind finds each view by id through the Finder, which fails if the
 * view is missing, casts it to the field's type, and returns an unbinder. The unbinder keeps the
 * clickable view so that unbind can later detach its listener and null every field that bind set.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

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

public class NotifiFragment$$ViewBinder<T extends NotifiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBack = finder.castView(finder.<View>findRequiredView(source, R.id.back, "field 'mBack'"), R.id.back, "field 'mBack'");
    target.midText = finder.castView(finder.<View>findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    View view;
    // The lookup message names both the field and the onClick method because this one view feeds
    // the field and the click handler.
    view = finder.<View>findRequiredView(source, R.id.tv_inner_right, "field 'mRight' and method 'onClick'");
    target.mRight = finder.castView(view, R.id.tv_inner_right, "field 'mRight'");
    // Stored so that unbind can detach the listener even after target.mRight has been nulled.
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // No cast is needed because the field is declared as a plain View.
    target.mRed = finder.<View>findRequiredView(source, R.id.title_red, "field 'mRed'");
    target.xRefreshView = finder.castView(finder.<View>findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'"), R.id.recycler_view_homework, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NotifiFragment> implements Unbinder {
    private T target;

    /**
     * The clickable view found by bind, kept only so that unbind can remove its click listener.
     */
    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind call throws
      // instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mBack = null;
      target.midText = null;
      // Removing the listener drops the anonymous class's reference to the fragment, which it
      // captured in bind.
      rightView.setOnClickListener(null);
      target.mRight = null;
      target.mRed = null;
      target.xRefreshView = null;
      target.recyclerView = null;
    }
  }
}
