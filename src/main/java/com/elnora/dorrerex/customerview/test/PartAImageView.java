/*
 * A selectable image tile. setData shows the item's image with a style suffix on the URL, and
 * shows the check mark only when the item is selected. A tap anywhere in the container reports the
 * item's id to the OnItemClickListener. The tile never changes the selection itself, so the check
 * mark changes only when setData is called again.
 */
package com.elnora.dorrerex.customerview.test;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public class PartAImageView extends LinearLayout {

  @BindView(R.id.iv_show_image)
  SimpleDraweeView mImage;

  @BindView(R.id.iv_chosen)
  ImageView mSelect;

  private OnItemClickListener mListener;

  private MyCollectionEntity.DataEntity.PageData.Data mData;

  public PartAImageView(Context context) {
    this(context, null);
  }

  public PartAImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context)
        .inflate(R.layout.imageview_part_a, this);
    ButterKnife.bind(this);
  }

  public void setData(MyCollectionEntity.DataEntity.PageData.Data data) {
    mData = data;
    mImage.setImageURI(mData.getImage() + "?x-oss-process=style/student_page_game");
    // mSelect uses GONE, not INVISIBLE, when unselected, so it takes no space in the layout.
    if (mData.isSelected()){
      mSelect.setVisibility(VISIBLE);
    } else {
      mSelect.setVisibility(GONE);
    }
  }

  public MyCollectionEntity.DataEntity.PageData.Data getData() {
    return mData;
  }

  @OnClick(R.id.rl_container)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_container:
        // Taps before setData, or with no listener set, are ignored.
        if (mListener != null && mData != null) {
          mListener.onItemClick(mData.getId());
        }
        break;
    }
  }

  public void setOnItemClickListener(OnItemClickListener l) {
    mListener = l;
  }

}
