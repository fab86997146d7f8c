/*
 * Converts between plain URL lists and ImageEntity lists and filters them by URL kind.
 * CheckValidUtil.isNet separates network URLs from local ones. Entries with an empty URL are left
 * out of the valid and local results, and hasAdd looks for them. Every method returns a new list,
 * empty for null input. The entity variants build fresh ImageEntity objects from the URLs instead
 * of adding the input entities.
 */
package com.elnora.dorrerex.utils;

import android.text.TextUtils;

import com.elnora.dorrerex.mvp.entity.ImageEntity;
import com.elnora.dorrerex.mvp.entity.NotifiEntity;

import java.util.ArrayList;

/**
 * 用于处理VideoModel
 */

public class VideoModelUtils {

    /**
     * 根据传入的List<String>创建ArrayList<ImageEntity>
     *
     * @param dataSource
     */
    public static ArrayList<ImageEntity> createDataSource(ArrayList<String> dataSource) {
        // Wraps each string as it is, so null or empty strings become entities with that URL.
        ArrayList<ImageEntity> tempDataSource = new ArrayList<>();
        if(null== dataSource){
            return tempDataSource;
        }
        for (String url : dataSource) {
            tempDataSource.add(new ImageEntity(url));
        }
        return tempDataSource;
    }

    /**
     * Keeps entries whose URL isNet accepts. Unlike the local and valid filters, it makes no empty
     * check of its own.
     */
    public static ArrayList<String> getAllNetVideos(ArrayList<ImageEntity> dataSource) {
        ArrayList<String> tempDataSource = new ArrayList<>();
        if(null==dataSource){
            return tempDataSource;
        }
        for (ImageEntity entity : dataSource) {
            if (CheckValidUtil.isNet(entity.getUrl())) {
                tempDataSource.add(entity.getUrl());
            }
        }
        return tempDataSource;
    }

    /**
     * Local means non-empty and rejected by isNet. Example: a network URL, a URL that isNet
     * rejects and an empty URL yield only the second.
     */
    public static ArrayList<String> getAllLocalVideos(ArrayList<ImageEntity> dataSource) {
        ArrayList<String> tempDataSource = new ArrayList<>();
        if(null==dataSource){
            return tempDataSource;
        }
        for (ImageEntity entity : dataSource) {
            if (!TextUtils.isEmpty(entity.getUrl()) && !CheckValidUtil.isNet(entity.getUrl())) {
                tempDataSource.add(entity.getUrl());
            }
        }
        return tempDataSource;
    }

    /**
     * Keeps every non-empty URL, network or local, in input order.
     */
    public static ArrayList<String> getAllValidVideos(ArrayList<ImageEntity> dataSource) {
        ArrayList<String> tempDataSource = new ArrayList<>();
        if(null==dataSource){
            return tempDataSource;
        }
        for (ImageEntity entity : dataSource) {
            if (!TextUtils.isEmpty(entity.getUrl())) {
                tempDataSource.add(entity.getUrl());
            }
        }
        return tempDataSource;
    }

    /**
     * Same filter as getAllNetVideos, but returns new entities.
     */
    public static ArrayList<ImageEntity> getAllNetVideoEntities(ArrayList<ImageEntity> dataSource) {
        ArrayList<ImageEntity> tempDataSource = new ArrayList<>();
        if(null==dataSource){
            return tempDataSource;
        }
        for (ImageEntity entity : dataSource) {
            if (CheckValidUtil.isNet(entity.getUrl())) {
                tempDataSource.add(new ImageEntity(entity.getUrl()));
            }
        }
        return tempDataSource;
    }

    /**
     * Same filter as getAllLocalVideos, but returns new entities.
     */
    public static ArrayList<ImageEntity> getAllLocalVideoEntities(ArrayList<ImageEntity> dataSource) {
        ArrayList<ImageEntity> tempDataSource = new ArrayList<>();
        if(null==dataSource){
            return tempDataSource;
        }
        for (ImageEntity entity : dataSource) {
            if (!TextUtils.isEmpty(entity.getUrl()) && !CheckValidUtil.isNet(entity.getUrl())) {
                tempDataSource.add(new ImageEntity(entity.getUrl()));
            }
        }
        return tempDataSource;
    }

    /**
     * Same filter as getAllValidVideos, but returns new entities.
     */
    public static ArrayList<ImageEntity> getAllValidVideoEntities(ArrayList<ImageEntity> dataSource) {
        ArrayList<ImageEntity> tempDataSource = new ArrayList<>();
        if(null==dataSource){
            return tempDataSource;
        }
        for (ImageEntity entity : dataSource) {
            if (!TextUtils.isEmpty(entity.getUrl())) {
                tempDataSource.add(new ImageEntity(entity.getUrl()));
            }
        }
        return tempDataSource;
    }

    /**
     * Returns true as soon as any entry has a null or empty URL. A null list or one where every
     * URL is filled gives false.
     */
    public static boolean hasAdd(ArrayList<ImageEntity> dataSource) {
        if(null== dataSource){
            return false;
        }
        for (ImageEntity entity : dataSource) {
            if (TextUtils.isEmpty(entity.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies each video's URL in order without filtering, so null or empty URLs are kept.
     */
    public static ArrayList<String> getDataSource(ArrayList<NotifiEntity.DataEntity.Video> videoinfo) {
        ArrayList<String> ret = new ArrayList<>();
        if(null==videoinfo){
            return ret;
        }
        for (NotifiEntity.DataEntity.Video info : videoinfo) {
            ret.add(info.getUrl());
        }
        return ret;
    }
}
