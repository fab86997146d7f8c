/*
 * Local cache of homework progress. The outer list holds records, each keyed by a homework ID,
 * with the page index the user left at and, for every page, a recording path, a score and a
 * correction list. All lists start empty rather than null, and the whole graph is Serializable so
 * it can be written out as one object. No uniqueness check exists here, so callers must find an
 * existing record before adding another for the same homework.
 */
package com.elnora.dorrerex.mvp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ---------- 과제 진행 데이터(현재 페이지, 페이지별 녹음 및 점수)를 로컬에 캐시합니다. ----------
 */
public class HomeworkCacheEntity implements Serializable{

    /**
     * setCacheList replaces this list object itself rather than copying entries into it, so the
     * caller's list becomes the cache.
     */
    ArrayList<DataEntity> cacheList = new ArrayList<>();

    public static class DataEntity implements Serializable {
        /**
         * Zero-based, so a value of 2 reopens the third entry of pages.
         */
        int exitPosition; // 나가기 페이지 :현재 페이지 (인덱스 번호)
        int homework_id; // 과제 ID:
        /**
         * Starts empty so that pages can be appended right away; setPages swaps in the caller's
         * list object.
         */
        ArrayList<Page> pages = new ArrayList<>();

        public int getExitPosition() {
            return exitPosition;
        }

        public void setExitPosition(int exitPosition) {
            this.exitPosition = exitPosition;
        }

        public int getHomework_id() {
            return homework_id;
        }

        public void setHomework_id(int homework_id) {
            this.homework_id = homework_id;
        }

        public ArrayList<Page> getPages() {
            return pages;
        }

        public void setPages(ArrayList<Page> pages) {
            this.pages = pages;
        }

        /**
         * Built in one step from all four values. The correction list reuses the collection
         * entity's Correct type, which must also be Serializable for a page to serialize.
         */
        public static class Page implements Serializable{
            int id;
            String audio;
            double score;
            ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList;

            public Page(int id, String audio, double score, ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList) {
                this.id = id;
                this.audio = audio;
                this.score = score;
                this.correctList = correctList;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> getCorrectList() {
                return correctList;
            }

            public void setCorrectList(ArrayList<MyCollectionEntity.DataEntity.PageData.Data.Correct> correctList) {
                this.correctList = correctList;
            }
        }
    }

    public ArrayList<DataEntity> getCacheList() {
        return cacheList;
    }

    public void setCacheList(ArrayList<DataEntity> entityArrayList) {
        this.cacheList = entityArrayList;
    }
}
