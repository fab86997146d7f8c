/*
 * Pairs an image url with an int type; unlike the reply classes, it is not Serializable.
 */
package com.elnora.dorrerex.mvp.entity;

public class ImageEntity {
    int imageType;
    String url;

    public ImageEntity(int imageType, String url) {
        this.imageType = imageType;
        this.url = url;
    }

    /**
     * Leaves imageType at its default of 0.
     */
    public ImageEntity(String url) {
        this.url = url;
    }

    public int getImageType() {
        return imageType;
    }

    public String getUrl() {
        return url;
    }
}
