/*
 * A draggable image tile. setData shows the item's image and, from the containers, decides whether
 * the tile starts visible or hidden. Touch events then move it by setting its translation so it
 * follows the finger, and on release the listener receives the tile's center and image. reset and
 * hide restore or remove the tile afterwards.
 */
package com.elnora.dorrerex.customerview.test;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DragView extends LinearLayout {

  @BindView(R.id.iv_drag_image)
  SimpleDraweeView mDragImage;

  private MyCollectionEntity.DataEntity.PageData.Data mData;

  private OnDragEndListener listener;

  private float moveX, moveY;

  public DragView(Context context) {
    super(context);

    LayoutInflater.from(context)
        .inflate(R.layout.layout_drag_view, this);
    ButterKnife.bind(this);
  }

  /**
   * data must not be null. An item whose image no container holds is shown back at its start
   * position, and one that a container holds is hidden.
   */
  public void setData(MyCollectionEntity.DataEntity.PageData.Data data, List<DragContainerView> containers) {
    mData = data;
    mDragImage.setImageURI(mData.getImage() + "?x-oss-process=style/student_page_game");
    boolean held = false;
    for (DragContainerView container : containers) {
      // All containers are checked with no early exit; a match on any one marks the item as held.
      held |= mData.getImage().equals(container.getImage());
    }
    if (!held) {
      reset();
    } else {
      hide();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Event coordinates are relative to this view, so this is the grab point inside the tile,
        // which stays under the finger while it moves.
        moveX = event.getX();
        moveY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        int fatherWidth = ((ViewGroup)this.getParent()).getWidth();
        int fatherHeight = ((ViewGroup)this.getParent()).getHeight();
        MarginLayoutParams margin = (MarginLayoutParams) getLayoutParams();
        // When the left edge equals the left margin, this adds the finger offset to the current
        // translation: left 20, translation 50 and a move of 10 give 20 + 50 − 20 + 10 = 60.
        setTranslationX(getX() - margin.leftMargin + (event.getX() - moveX));
        setTranslationY(getY() - margin.topMargin + (event.getY() - moveY));
        Log.i("onTouchEvent", "================ end");
        Log.i("onTouchEvent", "================ start");
        Log.i("onTouchEvent", "getX:" + getX());
        Log.i("onTouchEvent", "getY:" + getY());
        Log.i("onTouchEvent", "event.getX():" + event.getX());
        Log.i("onTouchEvent", "event.getRawX():" + event.getRawX());
        break;
      case MotionEvent.ACTION_UP:
        if (listener != null) {
          // Reports the center in parent coordinates: getX 100 and width 80 give x = 140.
          listener.onDragEnd((int) getX() + getWidth() / 2, (int) getY() + getHeight() / 2,
              mData.getImage());
        }
        break;
    }
    // Consuming every event, ACTION_DOWN included, is what keeps the MOVE and UP events coming to
    // this view.
    return true;
  }

  public void reset() {
    setVisibility(View.VISIBLE);
    setTranslationX(0);
    setTranslationY(0);
  }

  public void hide() {
    setVisibility(View.GONE);
  }

  public void setOnDragEndListener(OnDragEndListener l) {
    listener = l;
  }

  public String getImage() {
    return mData != null ? mData.getImage() : "";
  }

  public interface OnDragEndListener {

    void onDragEnd(int x, int y, String url);
  }
}
