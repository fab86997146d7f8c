// Stand-in for ThinDownloadManager (com.thin.downloadmanager), which no registry serves: requests are
// downloaded one at a time, highest priority first, over HttpURLConnection on a worker thread, straight
// into the destination file (its folder must exist). Status callbacks run on the main thread; a
// cancelled request gets none, and its partial file is deleted.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

public class ThinDownloadManager {
    /** The destination file cannot be written. */
    public static final int ERROR_FILE_ERROR = 1001;
    /** The server could not be reached or the transfer broke off, also on the retry. */
    public static final int ERROR_NETWORK = 1002;
    // (an HTTP error status is reported as its own code, e.g. 404)

    /** Higher priority first, then in the order added. */
    private final PriorityBlockingQueue<DownloadRequest> queue = new PriorityBlockingQueue<>(8, new Comparator<DownloadRequest>() {
        @Override
        public int compare(DownloadRequest a, DownloadRequest b) {
            int byPriority = b.priority.compareTo(a.priority);
            return byPriority != 0 ? byPriority : Integer.compare(a.downloadId, b.downloadId);
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int lastId;
    private Thread worker;
    private volatile DownloadRequest current;
    private boolean released;

    /** Queues the request and returns its id. Throws IllegalStateException after release. */
    public synchronized int add(DownloadRequest request) {
        if (released) {
            throw new IllegalStateException("released");
        }
        request.downloadId = ++lastId;
        queue.add(request);
        // A single worker thread is started on the first add and serves the whole queue for the
        // manager's lifetime; the library's manager can instead be built with a pool of several
        // threads that download in parallel.
        if (worker == null) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            current = queue.take();
                            download(current);
                            current = null;
                        }
                    } catch (InterruptedException e) {
                        // released
                    }
                }
            }, "ThinDownloadManager");
            worker.setDaemon(true);
            worker.start();
        }
        return request.downloadId;
    }

    /**
     * Only cancelling everything is offered here; the library's manager can also cancel a single
     * request by the id that add returned.
     */
    public synchronized void cancelAll() {
        for (DownloadRequest request : queue) {
            request.cancelled = true;
        }
        queue.clear();
        DownloadRequest active = current;
        if (active != null) {
            active.cancelled = true;
        }
    }

    /** Cancels everything and stops the worker; the manager takes no more requests. */
    public synchronized void release() {
        cancelAll();
        released = true;
        if (worker != null) {
            worker.interrupt();
        }
    }

    private void download(final DownloadRequest request) {
        File file = new File(request.destinationUri.getPath());
        for (int tries = 0; !request.cancelled; tries++) {
            try {
                if (fetch(request, file)) {
                    post(request, new Runnable() {
                        @Override
                        public void run() {
                            request.listener.onDownloadComplete(request);
                        }
                    });
                } else {
                    file.delete();
                }
                return;
            } catch (Failure failure) {
                file.delete();
                if (failure.code == ERROR_NETWORK && tries < request.retryPolicy.maxRetries) {
                    continue;
                }
                fail(request, failure.code, failure.getMessage());
                return;
            }
        }
    }

    /** Returns false when the request was cancelled on the way. */
    private boolean fetch(final DownloadRequest request, File file) throws Failure {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setConnectTimeout(request.retryPolicy.timeoutMs);
            connection.setReadTimeout(request.retryPolicy.timeoutMs);
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new Failure(status, "HTTP " + status + " " + connection.getResponseMessage());
            }
            final long total = connection.getContentLength();
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new Failure(ERROR_FILE_ERROR, e.getMessage());
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[16 * 1024];
                long done = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (request.cancelled) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    final long downloaded = done;
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(request, new Runnable() {
                            @Override
                            public void run() {
                                request.listener.onProgress(request, total, downloaded, percent);
                            }
                        });
                    }
                }
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            throw new Failure(ERROR_NETWORK, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final DownloadRequest request, final int code, final String message) {
        post(request, new Runnable() {
            @Override
            public void run() {
                request.listener.onDownloadFailed(request, code, message);
            }
        });
    }

    private void post(final DownloadRequest request, final Runnable callback) {
        if (request.listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.cancelled) {
                    callback.run();
                }
            }
        });
    }

    private static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
