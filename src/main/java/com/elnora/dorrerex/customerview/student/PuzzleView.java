/*
 * Runs a tile-swapping picture puzzle. setDatas fills four or six PuzzleItemView tiles with image
 * URLs in shuffled order, and each tile reports clicks back through onItemClick. The first click
 * selects a slot, and a click on a neighbouring slot swaps the two tiles: transForm animates their
 * margins past each other and exchanges their slot numbers. Slots live only in each tile's own
 * position, so getViewAtPosition searches the views list rather than indexing it. After each swap,
 * a 600 ms TimerUtils delay leads to checkIsSuccess, which compares each slot's URL with the
 * unshuffled answers list and calls GameAudioUtils.play(0) when all match.
 */
package com.elnora.dorrerex.customerview.student;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.GameAudioUtils;
import com.elnora.dorrerex.utils.TimerUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 七巧板的view
 */
public class PuzzleView extends LinearLayout implements OnItemClickListener {
    @BindView(R.id.iv_1)
    PuzzleItemView mImage1;
    @BindView(R.id.iv_2)
    PuzzleItemView mImage2;
    @BindView(R.id.iv_3)
    PuzzleItemView mImage3;
    @BindView(R.id.iv_4)
    PuzzleItemView mImage4;
    @BindView(R.id.iv_5)
    PuzzleItemView mImage5;
    @BindView(R.id.iv_6)
    PuzzleItemView mImage6;
    private GameAudioUtils mGameAudioUtils;
    /**
     * Holds the four margin animators of the latest swap, so the next swap can end them before it
     * reads any margins.
     */
    private final ArrayList<ValueAnimator> mAnimators = new ArrayList<>();

    public PuzzleView(Context context) {
        this(context, null);
    }


    /**
     * Inflates and binds the tiles; the one-argument constructor calls this one.
     */
    public PuzzleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.puzzle_layout, this);
        // Binding must come before setDatas, which reads the six tile fields filled here.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // A null instance is tolerated later, because each use of mGameAudioUtils checks it for
        // null first.
        mGameAudioUtils = GameAudioUtils.getInstance();
    }

    //七巧板拼图图片
    private ArrayList<PuzzleItemView> views = new ArrayList<>();
    //答案
    private ArrayList<String> answers = new ArrayList<>();
    //打乱后的答案
    private ArrayList<String> randoms = new ArrayList<>();

    /**
     * Needs four or six entries. Four entries hide tiles 5 and 6, and six entries use all tiles.
     * answers keeps the data order, and randoms is the shuffled copy shown on screen. Slot i is
     * solved when the tile at slot i shows answers[i].
     */
    public void setDatas(ArrayList<MyCollectionEntity.DataEntity.PageData.Data> pageDatas) {
        // A null list or any other size leaves the view unchanged.
        if (pageDatas == null || (pageDatas.size() != 4 && pageDatas.size() != 6))
            return;
        // views is only appended to here, so list index i is the tile's starting slot; the slots
        // change later while the list order stays the same.
        views.add(mImage1);
        views.add(mImage2);
        views.add(mImage3);
        views.add(mImage4);
        // With four entries the last two tiles are hidden and never join views, so the slots run
        // from 0 to 3 only.
        if (pageDatas.size() == 4) {
            mImage5.setVisibility(GONE);
            mImage6.setVisibility(GONE);
        } else if (pageDatas.size() == 6) {
            views.add(mImage5);
            views.add(mImage6);
        }

        for (int i = 0; i < pageDatas.size(); i++) {

            // Both lists get the same suffix on every URL, so a shown URL equals its answer
            // exactly when the same image sits in that slot.
            answers.add(pageDatas.get(i).getImage() + "?x-oss-process=style/student_page_game");
        }

        for (int i = 0; i < pageDatas.size(); i++) {

            randoms.add(pageDatas.get(i).getImage() + "?x-oss-process=style/student_page_game");
        }

        // 打乱答案
        Collections.shuffle(randoms);
        // 塞进界面
        for (int i = 0; i < randoms.size(); i++) {
            // Example with six images A to F: if randoms becomes [C, A, F, B, E, D], the first
            // tile shows C at slot 0, and the puzzle is solved only once A, B, C, D, E, F sit at
            // slots 0 to 5.
            PuzzleItemView view = views.get(i);
            view.setUrl(randoms.get(i));
            view.setPosition(i);
            view.setOnItemClickListener(this);
        }

    }

    /**
     * Slot of the currently selected tile, or -1 when no tile is selected.
     */
    private int mEditPosition = -1;

    @Override
    public void onItemClick(int position) {
        Log.i("onItemClick", "position:" + position);
        Log.i("onItemClick", "mEditPosition:" + mEditPosition);
        // Example: a click on 0 selects slot 0; a click on 3 is not a neighbour of 0, so the
        // selection stays 0; a click on 2 is a neighbour, so the tiles swap and the selection
        // resets to -1.
        if (mEditPosition != position) {
            if (mEditPosition == -1) {
                //还没有一个块被选中
                mEditPosition = position;

            } else {
                //已经有了一个块被选中
                stopAnimationAtPosition(position);
                // A rejected second click keeps the first selection, so the user can pick another
                // neighbour without selecting again.
                boolean canTransfrom = canTransform(position);
                if (canTransfrom) {
                    //如果可以交换则重置编辑状态的index
                    mEditPosition = -1;
                }
            }
        } else {
            //重复点了同一个块，取消选中
            mEditPosition = -1;
        }
    }

    /**
     * 判断两个块是否可以交换
     *
     * @param position
     * @return
     */
    private boolean canTransform(int position) {
        boolean canTransform = false;
        // The allowed pairs are 0-1, 0-2, 1-3, 2-3, 2-4, 3-5 and 4-5. Each pair is accepted from
        // either end, and together they are the neighbours in a grid two slots wide and three
        // tall, numbered row by row. Any other value leaves canTransform false.
        switch (mEditPosition) {

            case 0:
                if (position == 1 || position == 2) {
                    canTransform = true;
                }
                break;
            case 1:
                if (position == 0 || position == 3) {
                    canTransform = true;
                }
                break;
            case 2:
                if (position == 0 || position == 3 || position == 4) {
                    canTransform = true;
                }
                break;
            case 3:
                if (position == 1 || position == 2 || position == 5) {
                    canTransform = true;
                }
                break;
            case 4:
                if (position == 2 || position == 5) {
                    canTransform = true;
                }
                break;
            case 5:
                if (position == 3 || position == 4) {
                    canTransform = true;
                }
                break;
        }
        // The swap runs while mEditPosition still holds the first slot; onItemClick clears it only
        // after this method returns true.
        if (canTransform) {
            transForm(position);

            if (mGameAudioUtils != null) {
                mGameAudioUtils.play(1);
            }
        }
        return canTransform;

    }

    /**
     * 如果两个块可以交换，则进行交换
     *
     * @param position
     */
    private void transForm(int position) {
        final PuzzleItemView targetView = getViewAtPosition(position);
        final PuzzleItemView editView = getViewAtPosition(mEditPosition);
        // If either slot has no tile, nothing moves and no slot numbers change.
        if (null == targetView || null == editView)
            return;
        // The cast requires the tiles' parent to supply RelativeLayout.LayoutParams; any other
        // parameter type throws ClassCastException.
        final RelativeLayout.LayoutParams targetParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
        final RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams) editView.getLayoutParams();
        // end() jumps each running animator to its final value, so the margins read below are
        // settled end points, not mid-flight values left by a previous swap.
        for (ValueAnimator running : mAnimators) {
            running.end();
        }
        mAnimators.clear();

        final int t1_X = targetParams.leftMargin;
        final int t2_X = editParams.leftMargin;
        final int t1_Y = targetParams.topMargin;
        final int t2_Y = editParams.topMargin;

        // The target moves from its own margins to the edited tile's, and the edited tile moves
        // the opposite way, both over 600 ms. Example: a target at left 0, top 300 and an edited
        // tile at left 200, top 300 give the target 0 to 200 and the edited tile 200 to 0, with
        // tops unchanged.
        ValueAnimator animator = ValueAnimator.ofInt(t1_X, t2_X);
        animator.setDuration(600L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int margin = (int) valueAnimator.getAnimatedValue();
                // Only the left margin changes here, and the top is read back from the same params
                // object, so the updates from this animator and the top animator combine instead
                // of overwriting each other.
                targetParams.setMargins(margin, targetParams.topMargin, targetParams.rightMargin, targetParams.bottomMargin);
                targetView.setLayoutParams(targetParams);
            }
        });
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofInt(t1_Y, t2_Y);
        animator2.setDuration(600L);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int margin = (int) valueAnimator.getAnimatedValue();
                targetParams.setMargins(targetParams.leftMargin, margin, targetParams.rightMargin, targetParams.bottomMargin);
                targetView.setLayoutParams(targetParams);
            }
        });
        animator2.start();

        ValueAnimator animator3 = ValueAnimator.ofInt(t2_X, t1_X);
        animator3.setDuration(600L);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int margin = (int) valueAnimator.getAnimatedValue();
                editParams.setMargins(margin, editParams.topMargin, editParams.rightMargin, editParams.bottomMargin);
                editView.setLayoutParams(editParams);
            }
        });
        animator3.start();

        ValueAnimator animator4 = ValueAnimator.ofInt(t2_Y, t1_Y);
        animator4.setDuration(600L);
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int margin = (int) valueAnimator.getAnimatedValue();
                editParams.setMargins(editParams.leftMargin, margin, editParams.rightMargin, editParams.bottomMargin);
                editView.setLayoutParams(editParams);
            }
        });
        animator4.start();
        // Kept so that a later swap can end these four early.
        Collections.addAll(mAnimators, animator, animator2, animator3, animator4);
        // Stops the selection animation on the first-picked tile; the second tile's was stopped in
        // onItemClick. This must run before the slot numbers swap below, or the lookup by
        // mEditPosition would find the target tile instead.
        stopAnimationAtPosition(mEditPosition);
        // Slot numbers change at once while the margins are still animating, so clicks during the
        // 600 ms already act on the new slots.
        targetView.setPosition(mEditPosition);
        editView.setPosition(position);

        // 做完一次动画判断是否成功
        TimerUtils.delay(600L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                // The 600 ms delay matches the animator duration, and play(0) runs only when
                // checkIsSuccess passes.
                if (checkIsSuccess() && mGameAudioUtils != null) {
                    mGameAudioUtils.play(0);
                }
            }
        });
    }

    /**
     * 获取该view在指定位置的item
     *
     * @param positon
     * @return
     */
    private PuzzleItemView getViewAtPosition(int positon) {
        // Linear search by each tile's current slot. It returns null when no tile holds that slot,
        // such as 4 or 5 in a four-tile puzzle.
        for (int i = 0; i < views.size(); i++) {
            PuzzleItemView view = views.get(i);
            if (positon == view.getPosition()) {
                return view;
            }
        }
        return null;
    }

    /**
     * 结束指定位置的放大动画
     *
     * @param position
     */
    private void stopAnimationAtPosition(int position) {
        for (int i = 0; i < views.size(); i++) {
            PuzzleItemView view = views.get(i);
            if (position == view.getPosition()) {
                view.stopScaleAnimation();
                break;
            }
        }
    }

    /**
     * 判断是否已经返回图片
     *
     * @return
     */
    private boolean checkIsSuccess() {
        // Slot i is checked against answers[i] for each answer, and one mismatch fails the whole
        // check.
        for (int i = 0; i < answers.size(); i++) {
            String answer = answers.get(i);
            PuzzleItemView view = getViewAtPosition(i);
            if (view == null) {
                break;
            }
            if (!answer.equals(view.getUrl())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the audio helper is cleared here.
     */
    public void clear() {

        if (mGameAudioUtils != null) {
            mGameAudioUtils.clear();
        }
    }
}
