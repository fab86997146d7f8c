/*
 * Wires a TextBookContentFullScreenView to its inflated layout. bind looks up each required child
 * by id and casts it into the matching field. Clicks on the content image, the play button and the
 * exit button all go to the one onClick method through debouncing listeners. The returned unbinder
 * keeps those three clicked views so unbind can later detach their listeners and null the view
 * fields. Unbinding works once per bind; a second call throws.
 */
package com.elnora.dorrerex.customerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.xw.repo.BubbleSeekBar;

public class TextBookContentFullScreenView$$ViewBinder<T extends com.elnora.dorrerex.customerview.TextBookContentFullScreenView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops binding
    // here; the description text only labels that failure.
    view = finder.findRequiredView(source, R.id.content, "field 'mContent' and method 'onClick'");
    target.mContent = (SimpleDraweeView) finder.castView(view, R.id.content, "field 'mContent'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The seek bar and chapter text take no click listener, so only their fields are set and the
    // unbinder keeps no reference to them.
    target.mSeekBar = (BubbleSeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seekBar, "field 'mSeekBar'"), R.id.seekBar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mPlay' and method 'onClick'");
    target.mPlay = (ImageView) finder.castView(view, R.id.iv_play, "field 'mPlay'");
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chapter, "field 'mText'"), R.id.tv_chapter, "field 'mText'");
    // The exit button has a click handler but no field on the target; only the unbinder holds it,
    // so it can remove the listener later.
    view = finder.findRequiredView(source, R.id.iv_exit, "method 'onClick'");
    unbinder.exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.TextBookContentFullScreenView> implements Unbinder {
    private T target;

    View contentView;

    View playView;

    View exitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a bound flag: it is nulled after the first unbind, so a repeat call
      // fails fast instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear extra bindings; each listener is removed before its field
     * is nulled.
     */
    protected void unbind(T target) {
      contentView.setOnClickListener(null);
      target.mContent = null;
      target.mSeekBar = null;
      playView.setOnClickListener(null);
      target.mPlay = null;
      target.mText = null;
      exitView.setOnClickListener(null);
    }
  }
}
