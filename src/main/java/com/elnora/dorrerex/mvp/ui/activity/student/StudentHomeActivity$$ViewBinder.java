/*
 * Binds StudentHomeActivity's views. The back button becomes the mBack field and, through a
 * debouncing listener, a click source for target.onClick. The avatar, name label, homework
 * RecyclerView and background layout are only looked up, cast and stored. Every lookup is
 * required, so a missing id fails inside bind instead of leaving a null field. The returned
 * InnerUnbinder keeps only the back view, because it is the only view with a listener to remove.
 */
package com.elnora.dorrerex.mvp.ui.activity.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StudentHomeActivity$$ViewBinder<T extends StudentHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onClick'");
    target.mBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is a Fresco SimpleDraweeView, so the activity can load its image directly from a
    // URI.
    target.mHeader = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mHeader'"), R.id.iv_avatar, "field 'mHeader'");
    target.mName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_student_name, "field 'mName'"), R.id.tv_student_name, "field 'mName'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'"), R.id.recycler_view_homework, "field 'recyclerView'");
    target.mBackground = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_background, "field 'mBackground'"), R.id.ll_background, "field 'mBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind. target is cleared only after the field reset, so the reset
      // still has a target to work on.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the back listener and then nulls the fields. The other four views had no listener,
     * so they only need their references dropped.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mBack = null;
      target.mHeader = null;
      target.mName = null;
      target.recyclerView = null;
      target.mBackground = null;
    }
  }
}
