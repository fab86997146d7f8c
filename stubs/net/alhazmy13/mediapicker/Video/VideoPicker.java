// Stand-in for MediaPicker's VideoPicker (net.alhazmy13.mediapicker.Video, not served by any registry):
// build() starts VideoPickerActivity for request code 53213, which records (CAMERA) or picks (GALLERY)
// one video and returns its file path in the String ArrayList extra "EXTRA_VIDEO_PATH".
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;
import android.content.Intent;

public class VideoPicker {
    public static final int VIDEO_PICKER_REQUEST_CODE = 53213;
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";

    public enum Mode {
        CAMERA, GALLERY
    }

    /** Where a picked video is copied when it comes without a file path: the app's movies folder. */
    public enum Directory {
        DEFAULT
    }

    public enum Extension {
        MP4(".mp4");

        final String suffix;

        Extension(String suffix) {
            this.suffix = suffix;
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private Mode mMode = Mode.CAMERA;
        private Extension mExtension = Extension.MP4;
        private boolean mDebug;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder mode(Mode mode) {
            mMode = mode;
            return this;
        }

        public Builder directory(Directory directory) {
            return this;
        }

        public Builder extension(Extension extension) {
            mExtension = extension;
            return this;
        }

        /** Logs each step of the pick. */
        public Builder enableDebuggingMode(boolean debug) {
            mDebug = debug;
            return this;
        }

        public VideoPicker build() {
            Intent intent = new Intent(mActivity, VideoPickerActivity.class);
            intent.putExtra(VideoPickerActivity.EXTRA_MODE, mMode.name());
            intent.putExtra(VideoPickerActivity.EXTRA_SUFFIX, mExtension.suffix);
            intent.putExtra(VideoPickerActivity.EXTRA_DEBUG, mDebug);
            mActivity.startActivityForResult(intent, VIDEO_PICKER_REQUEST_CODE);
            return new VideoPicker();
        }
    }

    private VideoPicker() {
    }
}
