/*
 * Wires the chapter-selection screen's views into the activity's fields. bind looks up the title
 * text, the title container and the recycler by id, casts them into the fields, and sends
 * back-button taps to the activity's onClick through a listener that drops rapid repeat clicks. It
 * returns an InnerUnbinder holding the activity and the back button, so that unbind can null those
 * fields and detach the listener, once per bind.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.peiyin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class PeiYinChapterSelectActivity$$ViewBinder<T extends PeiYinChapterSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so the layout
    // must contain all four views.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rl_title_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.rl_title_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back button is kept on the unbinder because no activity field holds it, and unbind needs
    // it to clear the listener.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PeiYinChapterSelectActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks the bindings as cleared: it is nulled after the first unbind, so a
      // second call fails here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTitle = null;
      target.mContainer = null;
      target.recyclerView = null;

      ivBackView.setOnClickListener(null);
    }
  }
}
