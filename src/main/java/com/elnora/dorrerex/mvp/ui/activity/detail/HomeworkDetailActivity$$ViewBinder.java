/*
 * Connects HomeworkDetailActivity's view fields and click handler to the views found in a layout
 * source, and returns an Unbinder that later undoes the connection. bind looks up each required
 * view by id through the Finder, casts it to the field's type and assigns it to the target. Three
 * views (back, ib_inner_right and tv_inner_right) also get a click listener that forwards to
 * target.onClick, and they are recorded in the InnerUnbinder so those listeners can be removed
 * later. unbind may be called only once; a second call throws IllegalStateException.
 */
package com.elnora.dorrerex.mvp.ui.activity.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.TextBookContentView;
import com.elnora.dorrerex.customerview.VideoPlayerWindow;
import com.elnora.dorrerex.customerview.homework.AudioRecorderView;
import com.elnora.dorrerex.customerview.homework.ScoreHeaderView;
import com.elnora.dorrerex.customerview.homework.ScoreView;

public class HomeworkDetailActivity$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each click-bound view can be stored on
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // In ButterKnife's Finder, findRequiredView throws instead of returning null when the id
        // is absent from the source. The description string names the field and method that needed
        // the view, so the failure message points at them.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        unbinder.backView = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable
        // step it posts. A fast double tap on back therefore calls onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.midText, "field 'midText'");
        target.midText = finder.castView(view, R.id.midText, "field 'midText'");
        view = finder.findRequiredView(source, R.id.video_window, "field 'mVideoWindow'");
        target.mVideoWindow = finder.castView(view, R.id.video_window, "field 'mVideoWindow'");
        view = finder.findRequiredView(source, R.id.text_book_content, "field 'mTextBookContent'");
        target.mTextBookContent = finder.castView(view, R.id.text_book_content, "field 'mTextBookContent'");
        view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.score_header, "field 'mScoreHeader'");
        target.mScoreHeader = finder.castView(view, R.id.score_header, "field 'mScoreHeader'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvComment'");
        target.mTvComment = finder.castView(view, R.id.tv_content, "field 'mTvComment'");
        view = finder.findRequiredView(source, R.id.ll_tv_content, "field 'mLLComment'");
        target.mLLComment = finder.castView(view, R.id.ll_tv_content, "field 'mLLComment'");
        view = finder.findRequiredView(source, R.id.score_view, "field 'mScoreView'");
        target.mScoreView = finder.castView(view, R.id.score_view, "field 'mScoreView'");
        view = finder.findRequiredView(source, R.id.ll_tv_audio, "field 'mLLAudio'");
        target.mLLAudio = finder.castView(view, R.id.ll_tv_audio, "field 'mLLAudio'");
        view = finder.findRequiredView(source, R.id.audio, "field 'mAudio'");
        target.mAudio = finder.castView(view, R.id.audio, "field 'mAudio'");
        view = finder.findRequiredView(source, R.id.tv_teacher, "field 'mTeacher'");
        target.mTeacher = finder.castView(view, R.id.tv_teacher, "field 'mTeacher'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mDate'");
        target.mDate = finder.castView(view, R.id.tv_date, "field 'mDate'");
        view = finder.findRequiredView(source, R.id.ib_inner_right, "field 'mRightImage' and method 'onClick'");
        target.mRightImage = finder.castView(view, R.id.ib_inner_right, "field 'mRightImage'");
        unbinder.rightImageView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rank_container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.ll_rank_container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.ll_teacher_commit, "field 'mLLTeacherCommit'");
        target.mLLTeacherCommit = finder.castView(view, R.id.ll_teacher_commit, "field 'mLLTeacherCommit'");
        // tv_inner_right has no field on the activity and only has its click bound. This unbinder
        // is the only place that keeps a reference to it, so the listener can be removed later.
        view = finder.findRequiredView(source, R.id.tv_inner_right, "method 'onClick'");
        unbinder.innerRightView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is an overridable hook, so a subclass of this binder can return its own InnerUnbinder
     * subtype while bind stays unchanged.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs, plus the three views that carry click listeners. Those
     * views are kept here because the target's fields are nulled during unbinding, and
     * tv_inner_right has no field at all.
     */
    protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity> implements Unbinder {
        private T target;

        View backView;

        View rightImageView;

        View innerRightView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first successful unbind, so this null check turns a
            // repeated call into an exception instead of a second pass over cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removes each click listener and nulls every bound field in the same order bind set them.
         * For tv_inner_right only the listener is cleared, because no field was assigned for it.
         */
        protected void unbind(final T target) {
            backView.setOnClickListener(null);
            target.mBack = null;
            target.midText = null;
            target.mVideoWindow = null;
            target.mTextBookContent = null;
            target.xRefreshView = null;
            target.mScoreHeader = null;
            target.mTvComment = null;
            target.mLLComment = null;
            target.mScoreView = null;
            target.mLLAudio = null;
            target.mAudio = null;
            target.mTeacher = null;
            target.mDate = null;
            rightImageView.setOnClickListener(null);
            target.mRightImage = null;
            target.mContainer = null;
            target.mLLTeacherCommit = null;
            innerRightView.setOnClickListener(null);
        }
    }
}
