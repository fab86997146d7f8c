/*
 * Connects ChapterStatusActivity's annotated view fields and its click handler to the inflated
 * layout. bind looks up each view by id, casts it into the matching target field, and wires the
 * back, clear-cache and upload views to the activity's single onClick. The returned InnerUnbinder
 * keeps the three clickable views, so that unbind can later remove their listeners and null the
 * fields.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class ChapterStatusActivity$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.gendu.ChapterStatusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so a layout
    // missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'mImage' and method 'onClick'");
    target.mImage = finder.castView(view, R.id.iv_upload, "field 'mImage'");
    // Kept on the unbinder because unbind must clear this listener after the target's own field
    // has been nulled.
    unbinder.uploadView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_cache, "field 'mClearCache' and method 'onClick'");
    target.mClearCache = finder.castView(view, R.id.iv_clear_cache, "field 'mClearCache'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_name, "field 'mTitle'");
    // iv_back has no target field; it is looked up only to attach the click handler, and backView
    // is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass of the activity can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.gendu.ChapterStatusActivity> implements Unbinder {
    private T target;

    View uploadView;

    View clearCacheView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      uploadView.setOnClickListener(null);
      target.mImage = null;
      clearCacheView.setOnClickListener(null);
      target.mClearCache = null;
      target.mTitle = null;
      backView.setOnClickListener(null);
    }
  }
}
