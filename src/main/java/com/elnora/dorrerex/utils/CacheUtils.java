/*
 * Keeps per-exercise progress for homework and review sessions in shared preferences, and removes
 * the recording and video cache directories. Each session's pages live inside one serialized
 * object stored under HOMEWORK_KEY or REVIEW_KEY. Readers fetch that object, while writers fetch
 * it, change it and store the whole object back, so a change only lasts once setPrefObject runs.
 * The exit position of a session is a separate int preference named after the key plus the id.
 * clearAllReviewCache ties the review half together by resetting those positions, dropping the
 * review object and deleting the three directories.
 */
package com.elnora.dorrerex.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.mvp.entity.HomeworkCacheEntity;
import com.elnora.dorrerex.mvp.entity.ReviewCacheEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class CacheUtils {

    /**
     * Also the prefix of the homework exit-position keys: homework 7 is stored under
     * HOMEWORK_CACHE_KEY_7.
     */
    public static final String HOMEWORK_KEY = "HOMEWORK_CACHE_KEY";
    public static final String REVIEW_KEY = "REVIEW_CACHE_KEY";


    //==========录音缓存路径========================
    public static final String tempMix = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DorreRexCache/tempMix";
    /**
     * The three paths sit under the external storage root and are computed once, when the class is
     * first loaded.
     */
    public static final String audioReview = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DorreRexCache/audio/review";
    public static final String videoCache = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DorreRexCache/video/cache";

    /**
     * --------------------------习题缓存--------------------------
     */
    public static ArrayList<HomeworkCacheEntity.DataEntity.Page> getCachedPagesByHomeworkId(int homeworkId){
        // Negative ids are rejected, but 0 is accepted. The result is null when the id is
        // negative, when nothing is cached or when no entry has this id. Otherwise it is the pages
        // list held by the matching entry, which may be empty.
        if(homeworkId<0){
            return null;
        }
        ArrayList<HomeworkCacheEntity.DataEntity.Page> pages=null;
        HomeworkCacheEntity cacheEntity = PreferenceUtils.getPrefObject(Application.getInstances(),HOMEWORK_KEY,HomeworkCacheEntity.class);
        if(cacheEntity!=null){
            ArrayList<HomeworkCacheEntity.DataEntity> data = cacheEntity.getCacheList();
            // A cache object with a null or empty list is treated like no cache at all.
            if(data!=null && data.size()>0){
                HomeworkCacheEntity.DataEntity findData = null;
                for(HomeworkCacheEntity.DataEntity dataEntity : data){
                    if(dataEntity.getHomework_id()==homeworkId){
                        findData = dataEntity;
                        break;
                    }
                }
                if(findData!=null){
                    pages = findData.getPages();
                }
            }
        }
        return pages;
    }

    /**
     * Upserts one page. Within the entry for this homework, a page with the same id gets its
     * audio, score and correct list replaced, and any other page is appended. A missing entry is
     * appended holding this page alone, and a missing cache object is created holding just that
     * entry. Other fields of an existing page are kept.
     */
    public static void updateCacheByHomeworkId(int homeworkId, HomeworkCacheEntity.DataEntity.Page page){
        if(homeworkId<0){
            return;
        }
        HomeworkCacheEntity cacheEntity = PreferenceUtils.getPrefObject(Application.getInstances(),HOMEWORK_KEY,HomeworkCacheEntity.class);
        // Branches on whether any homework cache object has been saved yet; the else branch builds
        // the whole structure from scratch.
        if(cacheEntity!=null){
            //有而缓存
            ArrayList<HomeworkCacheEntity.DataEntity> data = cacheEntity.getCacheList();
            //判断有木有当前作业缓存
            HomeworkCacheEntity.DataEntity findData = null;
            // The stored cache list and the matched entry's pages list must be non-null here,
            // since both are iterated without a check.
            for(HomeworkCacheEntity.DataEntity dataEntity : data){
                if(dataEntity.getHomework_id()==homeworkId){
                    findData = dataEntity;
                    break;
                }
            }
            if(findData!=null){
                //已经缓存了了该作业
                //验证当前页是否缓存过
                HomeworkCacheEntity.DataEntity.Page findPage = null;
                for(HomeworkCacheEntity.DataEntity.Page mPage : findData.getPages()){
                    if(mPage.getId() == page.getId()){
                        findPage = mPage;
                        break;
                    }
                }
                // Example: the cache holds pages 1 and 2 for homework 5. Saving page 2 overwrites
                // its audio, score and corrections, while saving page 3 adds a third page.
                if(findPage!=null){
                    findPage.setAudio(page.getAudio());
                    findPage.setScore(page.getScore());
                    findPage.setCorrectList(page.getCorrectList());
                }else {
                    findData.getPages().add(page);
                }
            }else {
                //没有缓存过该作业，新增
                HomeworkCacheEntity.DataEntity dataEntity = new HomeworkCacheEntity.DataEntity();
                ArrayList<HomeworkCacheEntity.DataEntity.Page> pages = new ArrayList<>();
                pages.add(page);
                dataEntity.setHomework_id(homeworkId);
                dataEntity.setPages(pages);
                cacheEntity.getCacheList().add(dataEntity);
            }
            // Written back in both branches, since the found entry and the new entry were only
            // changed in memory.
            PreferenceUtils.setPrefObject(Application.getInstances(),HOMEWORK_KEY,cacheEntity);
        }else {
            //没有缓存
            cacheEntity = new HomeworkCacheEntity();
            HomeworkCacheEntity.DataEntity dataEntity = new HomeworkCacheEntity.DataEntity();
            dataEntity.setHomework_id(homeworkId);
            ArrayList<HomeworkCacheEntity.DataEntity.Page> pages = new ArrayList<>();
            pages.add(page);
            dataEntity.setPages(pages);
            ArrayList<HomeworkCacheEntity.DataEntity> data = new ArrayList<>();
            data.add(dataEntity);
            cacheEntity.setCacheList(data);
            PreferenceUtils.setPrefObject(Application.getInstances(),HOMEWORK_KEY,cacheEntity);
        }
    }

    /**
     * Removes the first entry for this homework and writes the object back even when nothing
     * matched. The exit position is a separate preference and stays untouched.
     */
    public static void deleteCacheByHomeworkId(int homeworkId){
        if(homeworkId<0){
            return;
        }
        HomeworkCacheEntity cacheEntity = PreferenceUtils.getPrefObject(Application.getInstances(),HOMEWORK_KEY,HomeworkCacheEntity.class);
        if(cacheEntity!=null){
            //有而缓存
            ArrayList<HomeworkCacheEntity.DataEntity> data = cacheEntity.getCacheList();

            HomeworkCacheEntity.DataEntity findData = null;
            for(HomeworkCacheEntity.DataEntity dataEntity : data){
                if(dataEntity.getHomework_id()==homeworkId){
                    findData = dataEntity;
                    break;
                }
            }
            if(findData!=null){
                cacheEntity.getCacheList().remove(findData);
            }
            PreferenceUtils.setPrefObject(Application.getInstances(),HOMEWORK_KEY,cacheEntity);
        }
    }

    /**
     * The position defaults to 0 when never set. The clear method writes 0 instead of removing the
     * key, so a cleared position and a never-saved position read the same.
     */
    public static int getExitPositionByHomeworkId(int homeworkId){
        if(homeworkId<0){
            return 0;
        }
        return PreferenceUtils.getPrefInt(Application.getInstances(),HOMEWORK_KEY+"_"+homeworkId,0);
    }

    /**
     * The position is stored as given, with no range check.
     */
    public static void setExitPositionByHomeworkId(int homeworkId,int position){
        if(homeworkId<0){
            return;
        }
        PreferenceUtils.setPrefInt(Application.getInstances(),HOMEWORK_KEY+"_"+homeworkId,position);
    }

    public static void clearExitPositionByHomeworkId(int homeworkId){
        if(homeworkId<0){
            return;
        }
        PreferenceUtils.setPrefInt(Application.getInstances(),HOMEWORK_KEY+"_"+homeworkId,0);
    }





    /**
     * --------------------------复习缓存--------------------------
     */
    public static ArrayList<HomeworkCacheEntity.DataEntity.Page> getCachedPagesByReviewId(String reviewId){
        // Review ids are strings: null or zero-length ids are rejected, and stored entries with a
        // null review_id never match. Pages reuse the homework page type, so both caches hold the
        // same page shape.
        if(TextUtils.isEmpty(reviewId)){
            return null;
        }
        ArrayList<HomeworkCacheEntity.DataEntity.Page> pages=null;
        ReviewCacheEntity cacheEntity = PreferenceUtils.getPrefObject(Application.getInstances(),REVIEW_KEY,ReviewCacheEntity.class);
        if(cacheEntity!=null){
            ArrayList<ReviewCacheEntity.DataEntity> data = cacheEntity.getCacheList();
            if(data!=null && data.size()>0){
                ReviewCacheEntity.DataEntity findData = null;
                for(ReviewCacheEntity.DataEntity dataEntity : data){
                    if(dataEntity.getReview_id()!=null && dataEntity.getReview_id().equals(reviewId)){
                        findData = dataEntity;
                        break;
                    }
                }
                if(findData!=null){
                    pages = findData.getPages();
                }
            }
        }
        return pages;
    }

    /**
     * Same upsert as the homework version, matched on review_id with equals; the result is stored
     * under REVIEW_KEY.
     */
    public static void updateCacheByReviewId(String reviewId, HomeworkCacheEntity.DataEntity.Page page){
        if(TextUtils.isEmpty(reviewId)){
            return;
        }
        ReviewCacheEntity cacheEntity = PreferenceUtils.getPrefObject(Application.getInstances(),REVIEW_KEY,ReviewCacheEntity.class);
        if(cacheEntity!=null){
            //有而缓存
            ArrayList<ReviewCacheEntity.DataEntity> data = cacheEntity.getCacheList();
            //判断有木有当前作业缓存
            ReviewCacheEntity.DataEntity findData = null;
            for(ReviewCacheEntity.DataEntity dataEntity : data){
                if(dataEntity.getReview_id()!=null && dataEntity.getReview_id().equals(reviewId)){
                    findData = dataEntity;
                    break;
                }
            }
            if(findData!=null){
                //已经缓存了了该作业
                //验证当前页是否缓存过
                HomeworkCacheEntity.DataEntity.Page findPage = null;
                for(HomeworkCacheEntity.DataEntity.Page mPage : findData.getPages()){
                    if(mPage.getId() == page.getId()){
                        findPage = mPage;
                        break;
                    }
                }
                if(findPage!=null){
                    findPage.setAudio(page.getAudio());
                    findPage.setScore(page.getScore());
                    findPage.setCorrectList(page.getCorrectList());
                }else {
                    findData.getPages().add(page);
                }
            }else {
                //没有缓存过该作业，新增
                ReviewCacheEntity.DataEntity dataEntity = new ReviewCacheEntity.DataEntity();
                ArrayList<HomeworkCacheEntity.DataEntity.Page> pages = new ArrayList<>();
                pages.add(page);
                dataEntity.setReview_id(reviewId);
                dataEntity.setPages(pages);
                cacheEntity.getCacheList().add(dataEntity);
            }
            PreferenceUtils.setPrefObject(Application.getInstances(),REVIEW_KEY,cacheEntity);
        }else {
            //没有缓存
            cacheEntity = new ReviewCacheEntity();
            ReviewCacheEntity.DataEntity dataEntity = new ReviewCacheEntity.DataEntity();
            dataEntity.setReview_id(reviewId);
            ArrayList<HomeworkCacheEntity.DataEntity.Page> pages = new ArrayList<>();
            pages.add(page);
            dataEntity.setPages(pages);
            ArrayList<ReviewCacheEntity.DataEntity> data = new ArrayList<>();
            data.add(dataEntity);
            cacheEntity.setCacheList(data);
            PreferenceUtils.setPrefObject(Application.getInstances(),REVIEW_KEY,cacheEntity);
        }
    }

    /**
     * Like the homework delete, the object is written back even when no entry matched, and the
     * review exit position is left as it is.
     */
    public static void deleteCacheByReviewId(String reviewId){
        if(TextUtils.isEmpty(reviewId)){
            return;
        }
        ReviewCacheEntity cacheEntity = PreferenceUtils.getPrefObject(Application.getInstances(),REVIEW_KEY,ReviewCacheEntity.class);
        if(cacheEntity!=null){
            //有而缓存
            ArrayList<ReviewCacheEntity.DataEntity> data = cacheEntity.getCacheList();

            ReviewCacheEntity.DataEntity findData = null;
            for(ReviewCacheEntity.DataEntity dataEntity : data){
                if(dataEntity.getReview_id()!=null && dataEntity.getReview_id().equals(reviewId)){
                    findData = dataEntity;
                    break;
                }
            }
            if(findData!=null){
                cacheEntity.getCacheList().remove(findData);
            }
            PreferenceUtils.setPrefObject(Application.getInstances(),REVIEW_KEY,cacheEntity);
        }
    }

    /**
     * The key is REVIEW_CACHE_KEY followed by an underscore and the review id, so review abc reads
     * REVIEW_CACHE_KEY_abc, defaulting to 0.
     */
    public static int getExitPositionByReviewId(String reviewId){
        if(TextUtils.isEmpty(reviewId)){
            return 0;
        }
        return PreferenceUtils.getPrefInt(Application.getInstances(),REVIEW_KEY+"_"+reviewId,0);
    }

    public static void setExitPositionByReviewId(String reviewId,int position){
        if(TextUtils.isEmpty(reviewId)){
            return;
        }
        PreferenceUtils.setPrefInt(Application.getInstances(),REVIEW_KEY+"_"+reviewId,position);
    }

    public static void clearExitPositionByReviewId(String reviewId){
        if(TextUtils.isEmpty(reviewId)){
            return;
        }
        PreferenceUtils.setPrefInt(Application.getInstances(),REVIEW_KEY+"_"+reviewId,0);
    }


    /**
     * Positions are reset before the object is cleared because their keys can only be found from
     * the review ids inside it. Once the object is gone, any position left nonzero could no longer
     * be reached here. The directory deletions run even when no review object is stored.
     */
    public static void clearAllReviewCache(){
        ReviewCacheEntity cacheEntity = PreferenceUtils.getPrefObject(Application.getInstances(),REVIEW_KEY,ReviewCacheEntity.class);
        if(cacheEntity!=null){
            //有缓存
            ArrayList<ReviewCacheEntity.DataEntity> data = cacheEntity.getCacheList();
            for(ReviewCacheEntity.DataEntity dataEntity : data){
                String reviewId = dataEntity.getReview_id();
                if(!TextUtils.isEmpty(reviewId)){
                    PreferenceUtils.setPrefInt(Application.getInstances(),REVIEW_KEY+"_"+reviewId,0);
                }
            }
            // The review object is replaced by null as a whole rather than edited entry by entry.
            PreferenceUtils.setPrefObject(Application.getInstances(),REVIEW_KEY,null);
        }
        deleteReviewAudioDir();
        deleteTempMix();
        deleteCachedVideo();
    }

    /**
     * 删除视频缓存
     */
    public static void deleteCachedVideo(){
        // Deletes only the plain files directly inside videoCache, then the directory itself.
        // File.delete does not remove a directory that still has entries, so a subdirectory keeps
        // videoCache in place.
        File dir = new File(CacheUtils.videoCache);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isFile()){
                file.delete();
            }
        }
        dir.delete();
    }

    /**
     * 删除合成音频缓存
     */
    public static void deleteTempMix(){
        // Goes one level deeper than deleteCachedVideo: the files in each subdirectory are removed
        // before the subdirectory, then tempMix itself. Anything nested two levels down leaves its
        // parents standing, since File.delete fails on a non-empty directory.
        File dir = new File(CacheUtils.tempMix);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isFile()){
                file.delete();
            }else if(file.isDirectory()){
                File[] tempfiles = file.listFiles();
                for (int j = 0; j < tempfiles.length; j++) {
                    File temp = tempfiles[j];
                    if (temp.isFile()){
                        temp.delete();
                    }
                }
                file.delete();
            }
        }
        dir.delete();
    }

    /**
     * Same two-level sweep as deleteTempMix, applied to the review audio directory.
     */
    public static void deleteReviewAudioDir(){
        File dir = new File(CacheUtils.audioReview);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isFile()){
                file.delete();
            }else if(file.isDirectory()){
                File[] tempfiles = file.listFiles();
                for (int j = 0; j < tempfiles.length; j++) {
                    File temp = tempfiles[j];
                    if (temp.isFile()){
                        temp.delete();
                    }
                }
                file.delete();
            }
        }
        dir.delete();
    }

}
