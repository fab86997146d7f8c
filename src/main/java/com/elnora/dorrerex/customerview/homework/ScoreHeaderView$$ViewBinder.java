/*
 * Binds a ScoreHeaderView to its inflated layout. bind looks up the icon, the homework name, the
 * student name, the score text and the score area as required views, casts each one into the
 * matching field, and sends debounced clicks on the container to the view's onClick. The returned
 * unbinder keeps the container, so unbind can clear its click listener along with the five fields.
 */
package com.elnora.dorrerex.customerview.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class ScoreHeaderView$$ViewBinder<T extends ScoreHeaderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup throws if the id is missing from the layout, and castView throws if the
    // found view has a different type.
    target.mIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIcon'"), R.id.iv_icon, "field 'mIcon'");
    target.mHomeworkName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_homework_name, "field 'mHomeworkName'"), R.id.tv_homework_name, "field 'mHomeworkName'");
    target.mStudentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_student_name, "field 'mStudentName'"), R.id.tv_student_name, "field 'mStudentName'");
    target.mScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'mScore'"), R.id.tv_score, "field 'mScore'");
    target.mScoreArea = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_score_area, "field 'mScoreArea'"), R.id.ll_score_area, "field 'mScoreArea'");
    unbinder.view2131296612 = (View) finder.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow one another too closely, so rapid taps
    // reach onClick only once.
    unbinder.view2131296612.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScoreHeaderView> implements Unbinder {
    private T target;

    View view2131296612;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes a second unbind fail, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIcon = null;
      target.mHomeworkName = null;
      target.mStudentName = null;
      target.mScore = null;
      target.mScoreArea = null;

      // The listener is cleared so the container no longer holds a reference to the unbound view.
      view2131296612.setOnClickListener(null);
    }
  }
}
