// Stand-in for photoselector's PhotoModel (com.photoselector.model; only ui/PhotoBrowseActivity of that
// package is in the tree): one photo, by its path or URL and the app's image type.
package com.photoselector.model;

import java.io.Serializable;

public class PhotoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String originalPath;
    private int imageType;

    public PhotoModel() {
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }
}
