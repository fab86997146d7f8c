/*
 * Shows the first image of a URL list in a SimpleDraweeView and, on tap, opens the whole list in a
 * preview activity starting at the first image. The constructor chooses one of two layouts from
 * the first styleable flag before binding, so mContent comes from whichever layout was inflated.
 * Until setData receives a non-empty list, the preview is opened with an empty list.
 */
package com.elnora.dorrerex.customerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.photoselector.ui.PhotoPreviewActivity;

import java.util.ArrayList;

public class ImageContentView extends LinearLayout {

    @BindView(R.id.content)
    SimpleDraweeView mContent;

    /**
     * Starts empty and is replaced only by a non-empty list passed to setData.
     */
    private ArrayList<String> images = new ArrayList<>();


    @OnClick(R.id.content)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content:
                Intent intent = new Intent(getContext(), PhotoPreviewActivity.class);
                Bundle bundle = new Bundle();
                // The whole list is sent, with position 0 so preview opens on the image shown
                // here.
                bundle.putSerializable("photos", PhotoModelUtils.string2Model(images, 0));
                bundle.putInt("position", 0);
                bundle.putBoolean("show", true);
                intent.putExtra("shows", true);
                intent.putExtra("delete", false);
                intent.putExtras(bundle);
                ((Activity) getContext()).startActivity(intent);
                break;
        }
    }

    public ImageContentView(Context context) {
        this(context, null);
    }

    public ImageContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageContentView, 0, 0);
        // Index 0 picks the layout, defaulting to false and so to text_book_content.
        boolean isMyResource = array.getBoolean(0, false);
        array.recycle();
        if (isMyResource) {
            LayoutInflater.from(context).inflate(R.layout.text_book_content_out, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.text_book_content, this);
        }
        // Binding must follow the inflate, since the content view exists only after it.
        ButterKnife.bind(this);
    }

    public void setData(ArrayList<String> images) {
        // A null or empty list leaves the earlier images and picture unchanged.
        if (images != null && images.size() > 0) {
            this.images = images;

            // A radius of 0 gives square corners, replacing any rounding set on the drawee.
            RoundingParams params = RoundingParams.fromCornersRadius(0);
            mContent.getHierarchy().setRoundingParams(params);

            // The style query goes only on the displayed URL; the stored list keeps plain URLs,
            // which the preview uses.
            mContent.setImageURI(images.get(0) + "?x-oss-process=style/oss_default");
        }


    }
}
