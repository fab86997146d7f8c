/*
 * Converts image lists between the app's ImageEntity (type and url) and the photo selector's
 * PhotoModel (image type and original path), and filters either kind by image type. Every method
 * builds a new list, returns an empty one for null input, never returns null and keeps input
 * order. Conversions create new element objects. The pure filters instead put the same element
 * objects into the new list, so changes to those elements show in the source too.
 */
package com.elnora.dorrerex.utils;

import com.elnora.dorrerex.mvp.entity.ImageEntity;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;

public class PhotoModelUtils {

    /**
     * Entries of type 3 are dropped; all others become models with the same type and with the url
     * as original path.
     */
    public static ArrayList<PhotoModel> entity2Model(ArrayList<ImageEntity> dst) {
        ArrayList<PhotoModel> photoModels = new ArrayList<>();
        if (dst == null) {
            return photoModels;
        }
        for (ImageEntity entity : dst) {
            if (entity.getImageType() == 3)
                continue;
            PhotoModel model = new PhotoModel();
            model.setOriginalPath(entity.getUrl());
            model.setImageType(entity.getImageType());
            photoModels.add(model);
        }
        return photoModels;
    }

    /**
     * Every string gets the same imageType, so two paths with type 1 give two type-1 models.
     */
    public static ArrayList<PhotoModel> string2Model(ArrayList<String> dst, int imageType) {
        ArrayList<PhotoModel> photoModels = new ArrayList<>();
        if (dst == null) {
            return photoModels;
        }
        for (String s : dst) {
            PhotoModel model = new PhotoModel();
            model.setOriginalPath(s);
            model.setImageType(imageType);
            photoModels.add(model);
        }
        return photoModels;
    }

    /**
     * Reverse of the conversions above, with no filtering: every model becomes one entity.
     */
    public static ArrayList<ImageEntity> model2Entity(ArrayList<PhotoModel> dst) {
        ArrayList<ImageEntity> list = new ArrayList<>();
        if (dst == null) {
            return list;
        }
        for (PhotoModel model : dst) {
            ImageEntity entity = new ImageEntity(model.getImageType(), model.getOriginalPath());
            list.add(entity);
        }
        return list;
    }

    /**
     * Keeps only entries whose type equals imageType and converts them to models.
     */
    public static ArrayList<PhotoModel> getModelsFromEntityByType(ArrayList<ImageEntity> src, int imageType) {
        ArrayList<PhotoModel> photoModels = new ArrayList<>();
        if (src == null) {
            return photoModels;
        }
        for (ImageEntity entity : src) {
            if (entity.getImageType() != imageType)
                continue;
            PhotoModel model = new PhotoModel();
            model.setOriginalPath(entity.getUrl());
            model.setImageType(entity.getImageType());
            photoModels.add(model);
        }
        return photoModels;
    }

    /**
     * Models matching imageType become new entities; others are skipped.
     */
    public static ArrayList<ImageEntity> getEntitiesFromModelsByType(ArrayList<PhotoModel> src, int imageType) {
        ArrayList<ImageEntity> entities = new ArrayList<>();
        if (src == null) {
            return entities;
        }
        for (PhotoModel model : src) {
            if (model.getImageType() != imageType)
                continue;
            entities.add(new ImageEntity(model.getImageType(), model.getOriginalPath()));
        }
        return entities;
    }

    /**
     * Returns the matching models themselves, not copies.
     */
    public static ArrayList<PhotoModel> getModelsByType(ArrayList<PhotoModel> src, int imageType) {
        ArrayList<PhotoModel> models = new ArrayList<>();
        if (src == null) {
            return models;
        }
        for (PhotoModel model : src) {
            if (model.getImageType() != imageType)
                continue;
            models.add(model);
        }
        return models;
    }

    /**
     * Returns the matching entries themselves, shared with src.
     */
    public static ArrayList<ImageEntity> getEntityByType(ArrayList<ImageEntity> src, int imageType) {
        ArrayList<ImageEntity> entities = new ArrayList<>();
        if (src == null) {
            return entities;
        }
        for (ImageEntity entity : src) {
            if (entity.getImageType() != imageType)
                continue;
            entities.add(entity);
        }
        return entities;
    }



    /**
     * Complement of getEntityByType: keeps every entry whose type differs from imageType.
     */
    public static ArrayList<ImageEntity> getEntityExceptType(ArrayList<ImageEntity> src, int imageType) {
        ArrayList<ImageEntity> entities = new ArrayList<>();
        if (src == null) {
            return entities;
        }
        for (ImageEntity entity : src) {
            if (entity.getImageType() == imageType)
                continue;
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Collects the urls of entries with type 1 or 2; entries of any other type are left out.
     */
    public static ArrayList<String> getNeedUploadImages(ArrayList<ImageEntity> src) {
        ArrayList<String> paths = new ArrayList<>();
        if (src == null) {
            return paths;
        }
        for (ImageEntity entity : src) {
            if (entity.getImageType() == 1
                    || entity.getImageType() == 2)
                paths.add(entity.getUrl());
        }
        return paths;

    }

    /**
     * Collects the urls of type-0 entries only.
     */
    public static ArrayList<String> getNetWorkImages(ArrayList<ImageEntity> src) {
        ArrayList<String> paths = new ArrayList<>();
        if (src == null) {
            return paths;
        }
        for (ImageEntity entity : src) {
            if (entity.getImageType() == 0)
                paths.add(entity.getUrl());
        }
        return paths;

    }

    /**
     * Wraps each path in an entity with the given type, so [a, b] with type 2 gives two type-2
     * entities.
     */
    public static ArrayList<ImageEntity> createDataSource(ArrayList<String> paths, int imageType) {
        ArrayList<ImageEntity> entities = new ArrayList<>();
        if (paths == null) {
            return entities;
        }

        for (String path : paths) {
            ImageEntity entity = new ImageEntity(imageType, path);
            entities.add(entity);
        }

        return entities;

    }
}
