/*
 * Wires a LianLianKanActivity to its layout: bind finds the title and eight card views (two rows
 * of four ids), casts each to its field type and assigns it on the activity, then sends
 * back-button clicks to the activity's onClick. The InnerUnbinder it returns holds the back view
 * so that unbind can remove that listener, and unbind also nulls every bound field.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.student.RotateItemView;

public class LianLianKanActivity$$ViewBinder<T extends LianLianKanActivity> implements ViewBinder<T> {

  /**
   * findRequiredView throws when an id is missing from source, and the quoted text only labels the
   * field or method in that error; castView fails on a view of the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    target.mImage01 = finder.castView(finder.findRequiredView(source, R.id.iv_01, "field 'mImage01'"), R.id.iv_01, "field 'mImage01'");
    target.mImage02 = finder.castView(finder.findRequiredView(source, R.id.iv_02, "field 'mImage02'"), R.id.iv_02, "field 'mImage02'");
    target.mImage03 = finder.castView(finder.findRequiredView(source, R.id.iv_03, "field 'mImage03'"), R.id.iv_03, "field 'mImage03'");
    target.mImage04 = finder.castView(finder.findRequiredView(source, R.id.iv_04, "field 'mImage04'"), R.id.iv_04, "field 'mImage04'");
    target.mImage11 = finder.castView(finder.findRequiredView(source, R.id.iv_11, "field 'mImage11'"), R.id.iv_11, "field 'mImage11'");
    target.mImage12 = finder.castView(finder.findRequiredView(source, R.id.iv_12, "field 'mImage12'"), R.id.iv_12, "field 'mImage12'");
    target.mImage13 = finder.castView(finder.findRequiredView(source, R.id.iv_13, "field 'mImage13'"), R.id.iv_13, "field 'mImage13'");
    target.mImage14 = finder.castView(finder.findRequiredView(source, R.id.iv_14, "field 'mImage14'"), R.id.iv_14, "field 'mImage14'");
    unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Clicks go through a debouncing listener, so a click that arrives while another is still
    // being handled is dropped.
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LianLianKanActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works only once: target is set to null after clearing, so a second call reaches
      // this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that a subclass can extend it; it clears the same nine fields that bind set and
     * detaches the back listener.
     */
    protected void unbind(T target) {
      target.mTitle = null;
      target.mImage01 = null;
      target.mImage02 = null;
      target.mImage03 = null;
      target.mImage04 = null;
      target.mImage11 = null;
      target.mImage12 = null;
      target.mImage13 = null;
      target.mImage14 = null;
      backView.setOnClickListener(null);
    }
  }
}
