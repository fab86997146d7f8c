package com.elnora.dorrerex.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Puts downloaded files where the gallery finds them.
 */
public class DownloadUtils {

    /**
     * Has the media scanner add the video file to the media store, so it shows in the gallery.
     */
    public static void saveVideo(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
    }
}
