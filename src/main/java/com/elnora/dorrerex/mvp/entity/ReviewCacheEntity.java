/*
 * Local cache of review progress with the same shape as the homework cache, except that each
 * record is keyed by a String review ID. Each record reuses the homework cache's Page type for
 * per-page recording, score and corrections. Its lists start empty, and the setters replace the
 * list objects rather than copying into them.
 */
package com.elnora.dorrerex.mvp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 복습 진행 데이터(현재 페이지, 페이지별 녹음 및 점수)를 로컬에 캐시합니다.
 */

public class ReviewCacheEntity implements Serializable{

    ArrayList<DataEntity> cacheList = new ArrayList<>();

    public static class DataEntity implements Serializable{

        int exitPosition; // 나가기 페이지 :현재 페이지 (인덱스 번호)
        /**
         * A String, unlike homework_id, so looking up a record must compare IDs with equals rather
         * than ==.
         */
        String review_id;
        /**
         * Shares the Page class with the homework cache, so a change to Page affects both caches.
         */
        ArrayList<HomeworkCacheEntity.DataEntity.Page> pages = new ArrayList<>(); // 페이지별 녹음 및 점수 정보
        public int getExitPosition() {
            return exitPosition;
        }

        public void setExitPosition(int exitPosition) {
            this.exitPosition = exitPosition;
        }

        public String getReview_id() {
            return review_id;
        }

        public void setReview_id(String review_id) {
            this.review_id = review_id;
        }

        public ArrayList<HomeworkCacheEntity.DataEntity.Page> getPages() {
            return pages;
        }

        public void setPages(ArrayList<HomeworkCacheEntity.DataEntity.Page> pages) {
            this.pages = pages;
        }

    }

    public ArrayList<DataEntity> getCacheList() {
        return cacheList;
    }

    public void setCacheList(ArrayList<DataEntity> entityArrayList) {
        this.cacheList = entityArrayList;
    }
}
