/*
 * Holds a list of notification messages. Each has an id, content, created_at, link, image strings,
 * Video objects, a BannerInfo for the sender and a Pivot carrying the read flag. The Pivot setter
 * is the only way this class lets a caller change a message, by marking it read in place.
 */
package com.elnora.dorrerex.mvp.entity;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class NotifiEntity extends BaseEntity {
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    /**
     * NotifiDetailEntity.DataEntity extends this class, so any field added here also appears in
     * the detail reply.
     */
    public static class DataEntity implements Serializable {
        int id;
        String content;
        String created_at;
        String link;
        ArrayList<String> images;
        /**
         * Unlike images, videos are objects wrapping a url rather than plain strings, so reaching
         * each address needs getUrl().
         */
        ArrayList<Video> videos;
        BannerInfo banner_info;
        Pivot pivot;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getLink() {
            return link;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        public ArrayList<Video> getVideos() {
            return videos;
        }

        public BannerInfo getBanner_info() {
            return banner_info;
        }

        public Pivot getPivot() {
            return pivot;
        }

        public static class Video implements Serializable {
            String url;

            public String getUrl() {
                return url;
            }
        }

        public static class BannerInfo implements Serializable {
            String name;
            String header_img;
            String easemob_id;

            public String getName() {
                return name;
            }

            public String getHeader_img() {
                return header_img;
            }

            public String getEasemob_id() {
                return easemob_id;
            }
        }

        public static class Pivot implements Serializable {
            int is_read;

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }
        }
    }
}
