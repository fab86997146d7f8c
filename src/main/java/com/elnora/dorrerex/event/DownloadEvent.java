package com.elnora.dorrerex.event;

/**
 * Asks the main screen to download the video at url.
 */
public class DownloadEvent {
    String url;

    public DownloadEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
