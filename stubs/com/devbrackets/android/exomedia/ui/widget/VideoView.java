// Stand-in for ExoMedia 4.x's VideoView (com.devbrackets.android.exomedia.ui.widget), which no
// registry serves: a view that plays a video through android.media.MediaPlayer on a SurfaceView kept
// at the video's aspect ratio, under its controls (a VideoControlsMobile unless setControls gives
// others). http(s) videos are read through the DataSource factory the app gave ExoMedia (when it gave
// one), so its cache is used; other URIs go to MediaPlayer as they are. Setting a URI prepares it and
// calls the prepared listener; restart prepares it again and plays from the start; a seek made while
// preparing is applied once prepared.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.ExoMedia;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * Plays through one MediaPlayer that each setVideoURI or restart replaces. Playback state lives in
 * the prepared and playWhenReady flags, and a seek made before preparing waits in pendingSeek.
 * While playing, a runnable posted every 500 ms feeds the controls. Playback errors are only
 * logged and clear prepared.
 */
public class VideoView extends RelativeLayout {
    private static final String TAG = "VideoView";
    private static final int PROGRESS_INTERVAL_MS = 500;

    private final SurfaceView surface;
    private SurfaceHolder holder;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenReady;
    private long pendingSeek = -1;
    private int bufferPercent;
    private int videoWidth;
    private int videoHeight;
    private float volume = 1f;
    private Uri uri;
    private VideoControls controls;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private boolean releaseOnDetach = true;

    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int width = MeasureSpec.getSize(widthSpec);
                int height = MeasureSpec.getSize(heightSpec);
                if (videoWidth > 0 && videoHeight > 0) {
                    // Fits the video's ratio inside the space. For a 1080x1920 space and a
                    // 1920x1080 video, 1080*1080 < 1920*1920, so height becomes 1080*1080/1920 =
                    // 607 and width stays 1080.
                    if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || width * videoHeight < height * videoWidth) {
                        height = width * videoHeight / videoWidth;
                    } else {
                        width = height * videoWidth / videoHeight;
                    }
                }
                setMeasuredDimension(width, height);
            }
        };
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                holder = surfaceHolder;
                if (player != null) {
                    player.setDisplay(surfaceHolder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                holder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(surface, params);
        setControls(new VideoControlsMobile(context));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        open(false);
    }

    public Uri getVideoUri() {
        return uri;
    }

    public void setControls(VideoControls controls) {
        if (this.controls != null) {
            removeView(this.controls);
        }
        this.controls = controls;
        if (controls != null) {
            controls.setVideoView(this);
            addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public VideoControls getVideoControls() {
        return controls;
    }

    /** Plays once prepared; before that, playback starts as soon as preparing ends. */
    public void start() {
        playWhenReady = true;
        if (prepared) {
            player.start();
            playbackStateChanged();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        playbackStateChanged();
    }

    /** Stops; restart or a new URI plays again. */
    public void stopPlayback() {
        playWhenReady = false;
        if (prepared) {
            player.stop();
            prepared = false;
        }
        playbackStateChanged();
    }

    /** Prepares the video again and plays it from the start; false when there is no video. */
    public boolean restart() {
        if (uri == null) {
            return false;
        }
        open(true);
        return true;
    }

    public void release() {
        releasePlayer();
        playbackStateChanged();
    }

    public void seekTo(long milliseconds) {
        if (prepared) {
            player.seekTo((int) milliseconds);
            if (controls != null) {
                controls.updateProgress(milliseconds, player.getDuration(), bufferPercent);
            }
        } else {
            pendingSeek = milliseconds;
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void setReleaseOnDetachFromWindow(boolean releaseOnDetach) {
        this.releaseOnDetach = releaseOnDetach;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetach) {
            release();
        }
    }

    private void open(boolean play) {
        releasePlayer();
        if (uri == null) {
            return;
        }
        playWhenReady = play;
        pendingSeek = -1;
        String scheme = uri.getScheme();
        boolean network = "http".equals(scheme) || "https".equals(scheme);
        // MediaPlayer reports buffering only for network streams, so other URIs show as fully
        // buffered from the start.
        bufferPercent = network ? 0 : 100;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setVolume(volume, volume);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer ignored) {
                prepared = true;
                if (pendingSeek >= 0) {
                    mp.seekTo((int) pendingSeek);
                    pendingSeek = -1;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (player == mp) {
                    if (playWhenReady) {
                        start();
                    }
                    updateProgress();
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer ignored) {
                playWhenReady = false;
                playbackStateChanged();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer ignored, int what, int extra) {
                Log.w(TAG, "playback error " + what + "/" + extra + " for " + uri);
                prepared = false;
                playbackStateChanged();
                return true;
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer ignored, int percent) {
                bufferPercent = percent;
            }
        });
        mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer ignored, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                surface.requestLayout();
            }
        });
        try {
            ExoMedia.DataSourceFactoryProvider provider = ExoMedia.getDataSourceFactoryProvider();
            if (network && provider != null) {
                mp.setDataSource(new UpstreamMediaDataSource(provider.provide("ExoMedia", null).createDataSource(), uri));
            } else {
                mp.setDataSource(getContext(), uri);
            }
            if (holder != null) {
                mp.setDisplay(holder);
            }
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play " + uri, e);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void playbackStateChanged() {
        removeCallbacks(progressUpdate);
        if (isPlaying()) {
            post(progressUpdate);
        }
        if (controls != null) {
            controls.updatePlaybackState(isPlaying());
        }
    }

    private void updateProgress() {
        if (prepared && controls != null) {
            controls.updateProgress(player.getCurrentPosition(), player.getDuration(), bufferPercent);
        }
    }

    /** MediaPlayer reads an ExoPlayer DataSource through this, reopening it where a read jumps. */
    private static final class UpstreamMediaDataSource extends MediaDataSource {
        private final DataSource source;
        private final Uri uri;
        private long position = -1;
        private long size = -1;

        UpstreamMediaDataSource(DataSource source, Uri uri) {
            this.source = source;
            this.uri = uri;
        }

        @Override
        public synchronized int readAt(long at, byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (size >= 0 && at >= size) {
                return -1;
            }
            // A read at any offset other than where the last read ended closes and reopens the
            // source there. After 4096 bytes read from 0, a read at 4096 goes on, while a jump to
            // 1000000 reopens.
            if (at != position) {
                openAt(at);
            }
            int n = source.read(buffer, offset, length);
            // MediaDataSource marks the end of the data with -1.
            if (n == C.RESULT_END_OF_INPUT) {
                return -1;
            }
            position += n;
            return n;
        }

        @Override
        public synchronized long getSize() throws IOException {
            // Opens the source at 0 if nothing has been read yet. Size stays -1 when the source
            // gave no length, which MediaDataSource takes as unknown.
            if (position < 0) {
                openAt(0);
            }
            return size;
        }

        @Override
        public synchronized void close() throws IOException {
            source.close();
            position = -1;
        }

        private void openAt(long at) throws IOException {
            source.close();
            long length = source.open(new DataSpec(uri, at, C.LENGTH_UNSET));
            if (length != C.LENGTH_UNSET) {
                size = at + length;
            }
            position = at;
        }
    }
}
