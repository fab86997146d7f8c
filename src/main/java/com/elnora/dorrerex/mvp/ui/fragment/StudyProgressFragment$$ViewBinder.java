/*
 * Connects StudyProgressFragment's view fields and click handler to the inflated layout, and
 * returns an Unbinder that later undoes the connection. bind looks up each required view by id and
 * casts it into the matching target field. It gives the back and right buttons debounced click
 * listeners that both call target.onClick. The unbinder keeps those two views so unbind can detach
 * their listeners and null every bound field.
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

public class StudyProgressFragment$$ViewBinder<T extends StudyProgressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the views given listeners can be recorded on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mStudent' and method 'onClick'");
    target.mStudent = finder.castView(view, R.id.back, "field 'mStudent'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick, which tells
    // the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.midText, "field 'midText'");
    target.midText = finder.castView(view, R.id.midText, "field 'midText'");
    view = finder.findRequiredView(source, R.id.ib_inner_right, "field 'mRight' and method 'onClick'");
    target.mRight = finder.castView(view, R.id.ib_inner_right, "field 'mRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_homework, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass binder can supply its own InnerUnbinder with extra
   * teardown.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StudyProgressFragment> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mStudent = null;
      target.midText = null;
      rightView.setOnClickListener(null);
      target.mRight = null;
      target.xRefreshView = null;
      target.recyclerView = null;
    }
  }
}
