package com.elnora.dorrerex.utils.mediamix.util;

import com.elnora.dorrerex.utils.mediamix.MixUtils;

import java.io.File;

/**
 * File helpers of the audio mixing code.
 */
public class FileUtils {

    /**
     * Folder of the decoded WAV files; MixUtils removes it when a mix is done.
     */
    public static String getAudioEditStorageDirectory() {
        return MixUtils.mixBase + "/audio";
    }

    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Creates the folder and its missing parents.
     */
    public static void confirmFolderExist(String dir) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
