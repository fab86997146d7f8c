/*
 * Loads an image from a URI into a SimpleDraweeView through Fresco, decoding it down toward w by h
 * pixels, rendering progressive JPEGs as data arrives, rotating by EXIF orientation and playing
 * animated images automatically.
 */
package com.elnora.dorrerex.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {
    public static  void load(Uri uri, SimpleDraweeView image, int w, int h) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(w,h))
                .setProgressiveRenderingEnabled(true)//支持交错式加载
                .setAutoRotateEnabled(true)
                .build();
        // Passing the view's current controller lets Fresco reuse it instead of building a fresh
        // one for every load.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(image.getController())
                .setAutoPlayAnimations(true)
                .build();
        image.setController(controller);
    }

}
