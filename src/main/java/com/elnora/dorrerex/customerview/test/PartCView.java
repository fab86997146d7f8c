/*
 * Runs a paged drag-and-match step. For the current page it shuffles the items and places one drop
 * container per item in a row lower down, then shuffles again and places one draggable per item
 * along the top. A drag that ends inside an empty container puts the dragged tag into it and hides
 * the draggable; any other drop snaps it back. Cancelling a container resets the draggables whose
 * image matches. next and last move between pages, and calling next on the final page reports step
 * 3. stop broadcasts a StopMediaEvent over RxBus.
 */
package com.elnora.dorrerex.customerview.test;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.event.StopMediaEvent;
import com.elnora.dorrerex.listener.OnStepEndListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

public class PartCView extends LinearLayout {

    @BindView(R.id.fl_container)
    FrameLayout                                               mOuter;

    private boolean                                           isInit       = true;

    private ArrayList<MyCollectionEntity.DataEntity.PageData> mPages       = new ArrayList<>();

    private int                                               currentIndex = 0;

    /**
     * Draggables and drop targets for the page on screen, rebuilt on every redraw so check and
     * reset see only current views.
     */
    private ArrayList<DragView>                               views        = new ArrayList<>();
    private ArrayList<DragContainerView>                      viewContainers      = new ArrayList<>();
    private OnStepEndListener                                 mListener;

    public PartCView(Context context) {
        this(context, null);
    }

    public PartCView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_part_c, this);
        ButterKnife.bind(this);
    }

    public void setOnStepEndListener(OnStepEndListener listener) {
        mListener = listener;
    }

    public void setData(ArrayList<MyCollectionEntity.DataEntity.PageData> mPages) {
        this.mPages = mPages;
        setCurrentContent();
    }

    public void setCurrentContent() {
        // Stops any playing audio before the old views are removed.
        stop();
        mOuter.removeAllViews();
        views = new ArrayList<>();
        viewContainers = new ArrayList<>();
        addContainer();
        // Containers must come first because each DragView receives the viewContainers list in
        // setData.
        addView();
    }

    public void addContainer() {

        ArrayList<MyCollectionEntity.DataEntity.PageData.Data> data = mPages.get(currentIndex).getData();
        if (data != null && data.size() > 0) {
            // The shuffle reorders the page's own item list. addView shuffles it again, so
            // containers and draggables end up in independent orders.
            Collections.shuffle(data);
            for (int i = 0; i < data.size(); i = i + 1) {
                DragContainerView v = new DragContainerView(getContext());

                // Gap between containers, from (screenWidth - n*140dp) / (n+1). With a 1080px
                // screen, dp2px(140) = 280 and n = 3, divide is (1080-840)/4 = 60.
                int divide = (int) ((DimenUtil.getScreenWidthFull() - DimenUtil.dp2px(140) * data.size()) / (1) / (data.size() + 1));
                v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                v.setOnCancelListener(new DragContainerView.OnCancerListener() {
                    @Override
                    public void onCancer(String imgUrl) {
                        reset(imgUrl);
                    }
                });
                v.setData(data.get(i), i);
                mOuter.addView(v);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                // Container i gets left margin divide*(i+1) + i*140dp; with the numbers above that
                // gives 60, 400 and 740. The 150dp top margin places the containers below the
                // draggables, which sit at top 0.
                layoutParams.setMargins((int) (divide * (i + 1) + i * DimenUtil.dp2px(140)), (int) DimenUtil.dp2px(150), 0, 0);
                v.setLayoutParams(layoutParams);

                viewContainers.add(v);
            }
        }
    }

    private void addView() {
        ArrayList<MyCollectionEntity.DataEntity.PageData.Data> data = mPages.get(currentIndex).getData();
        if (data == null) {
            return;
        }
        Collections.shuffle(data);

        // Same spacing rule as the containers, using each draggable's 100dp width.
        int divide = (int) ((DimenUtil.getScreenWidthFull() - DimenUtil.dp2px(100) * data.size()) / (1) / (data.size() + 1));

        for (int i = 0; i < data.size(); i = i + 1) {
            DragView v = new DragView(getContext());
            v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            v.setOnDragEndListener(new DragView.OnDragEndListener() {
                @Override
                public void onDragEnd(int x, int y, String stringTag) {
                    // A successful drop hides the draggable, since its tag now shows in the
                    // container. A failed one returns it to its start.
                    if (check(x, y, stringTag)) {
                        v.hide();
                    } else {
                        v.reset();
                    }
                }
            });
            v.setData(data.get(i), viewContainers);

            views.add(v);
            mOuter.addView(v);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
            layoutParams.setMargins((int) (divide * (i + 1) + i * DimenUtil.dp2px(100)), 0, 0, 0);

            v.setLayoutParams(layoutParams);
        }
    }

    /**
     * Tests the drop point against each container's getX/getY bounds, which are relative to
     * mOuter, edges included. The first empty container that holds the point takes the tag.
     */
    private boolean check(int x, int y, String stringTag) {
        for (int i = 0; i < viewContainers.size(); i = i + 1) {
            DragContainerView view   = viewContainers.get(i);
            int                  left = (int) view.getX();
            int                  top  = (int) view.getY();

            boolean isInX = (left <= x && left + view.getWidth() >= x);
            boolean isInY = (top <= y && top + view.getHeight() >= y);

            // Occupied containers are skipped, so dropping on a filled one returns false and the
            // draggable resets.
            if (isInX && isInY && TextUtils.isEmpty(view.getImage())) {
                view.setImage(stringTag);
                return true;
            }

        }
        return false;
    }

    private void reset(String url) {
        for (int i = 0; i < views.size(); i = i + 1) {
            DragView view = views.get(i);
            // Resets every draggable whose image equals the cancelled URL, so items with the same
            // image all return together.
            if (view.getImage().equals(url)) {
                view.reset();
            }
        }
    }

    public void next() {
        // With 3 pages, next at index 2 reports step 3 and keeps the index.
        if (currentIndex >= mPages.size() - 1) {
            if (mListener != null) {
                mListener.onStepEnd(3);
            }
            return;
        }
        currentIndex++;
        setCurrentContent();
    }

    public void last() {
        if (currentIndex == 0) {
            ToastUtils.showShortSafe(R.string.already_first);
            return;
        }
        currentIndex--;
        setCurrentContent();
    }

    public void stop() {
        // Playback is not stopped here directly; the event is sent to whatever listens for
        // StopMediaEvent on the RxBus.
        RxBus.getInstance().post(new StopMediaEvent());
    }
}
