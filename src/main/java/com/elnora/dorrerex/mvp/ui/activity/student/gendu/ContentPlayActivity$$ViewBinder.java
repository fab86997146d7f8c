/*
 * Binds views of a ContentPlayActivity layout into its fields by resource id, and gives each
 * clickable view a click listener that forwards to target.onClick. Each view that gets a listener
 * is also stored in the InnerUnbinder. A later unbind uses those stored views to remove the
 * listeners, then nulls the fields; unbind may run only once.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.student.ContentPlayerView;

/**
 * Generic in T, so a subclass of the activity is bound by the same code.
 */
public class ContentPlayActivity$$ViewBinder<T extends ContentPlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    ContentPlayActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that needs both a field and a listener.
    View view;
    // A required lookup fails if the id is absent from source, and the quoted text names the field
    // in that error; castView converts the found view to the field's type.
    target.mPlayer = finder.castView(finder.findRequiredView(source, R.id.player, "field 'mPlayer'"), R.id.player, "field 'mPlayer'");
    target.mName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'");
    // Views with a listener are looked up once and reused for the cast, the unbinder slot and
    // setOnClickListener.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumber' and method 'onClick'");
    target.mNumber = finder.castView(view, R.id.tv_number, "field 'mNumber'");
    unbinder.numberView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_previous, "field 'mPlayPrevious' and method 'onClick'");
    target.mPlayPrevious = finder.castView(view, R.id.iv_play_previous, "field 'mPlayPrevious'");
    unbinder.previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play_next, "field 'mPlayNext' and method 'onClick'");
    target.mPlayNext = finder.castView(view, R.id.iv_play_next, "field 'mPlayNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mContent'"), R.id.tv_content, "field 'mContent'");
    target.mScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'mScore'"), R.id.tv_score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.iv_record, "field 'mRecorder' and method 'onClick'");
    target.mRecorder = finder.castView(view, R.id.iv_record, "field 'mRecorder'");
    unbinder.recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDialog = finder.castView(finder.findRequiredView(source, R.id.tv_dialog, "field 'mDialog'"), R.id.tv_dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.ll_dialog, "field 'mLLDialog' and method 'onClick'");
    target.mLLDialog = finder.castView(view, R.id.ll_dialog, "field 'mLLDialog'");
    unbinder.dialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAvContainer = finder.castView(finder.findRequiredView(source, R.id.ll_av_container, "field 'mAvContainer'"), R.id.ll_av_container, "field 'mAvContainer'");
    view = finder.findRequiredView(source, R.id.iv_shiting, "field 'mShiTing' and method 'onClick'");
    target.mShiTing = finder.castView(view, R.id.iv_shiting, "field 'mShiTing'");
    unbinder.shitingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_silence, "field 'mSilence' and method 'onClick'");
    target.mSilence = finder.castView(view, R.id.iv_silence, "field 'mSilence'");
    unbinder.silenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, so only its listener is bound; the view is still kept so
    // unbind can remove that listener.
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
   * An overridable factory that lets a subclass supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the eight views that received click listeners.
   */
  protected static class InnerUnbinder<T extends ContentPlayActivity> implements Unbinder {
    private T target;

    View numberView;

    View previousView;

    View nextView;

    View recordView;

    View dialogView;

    View shitingView;

    View silenceView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbinding so that repeated calls are detected.
      target = null;
    }

    /**
     * Removes each listener before nulling the matching field. The view references are set only in
     * bind, so this must follow a bind.
     */
    protected void unbind(T target) {
      target.mPlayer = null;
      target.mName = null;
      numberView.setOnClickListener(null);
      target.mNumber = null;
      previousView.setOnClickListener(null);
      target.mPlayPrevious = null;
      nextView.setOnClickListener(null);
      target.mPlayNext = null;
      target.mContent = null;
      target.mScore = null;
      recordView.setOnClickListener(null);
      target.mRecorder = null;
      target.mDialog = null;
      dialogView.setOnClickListener(null);
      target.mLLDialog = null;
      target.mAvContainer = null;
      shitingView.setOnClickListener(null);
      target.mShiTing = null;
      silenceView.setOnClickListener(null);
      target.mSilence = null;
      backView.setOnClickListener(null);
    }
  }
}
