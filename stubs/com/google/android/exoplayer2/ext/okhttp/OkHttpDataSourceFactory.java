// Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer2.ext.okhttp), whose
// extension-okhttp artifact no registry serves: a DataSource.Factory over ExoPlayer 2.14's served
// interfaces whose sources fetch over OkHttp, asking for the DataSpec's byte range.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike ExoPlayer's OkHttpDataSourceFactory, this is a plain DataSource.Factory rather than an
 * HttpDataSource.Factory, with no CacheControl and no default request properties.
 */
public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;
    private final TransferListener listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, @Nullable String userAgent, @Nullable TransferListener listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        OkHttpDataSource source = new OkHttpDataSource(callFactory, userAgent);
        if (listener != null) {
            source.addTransferListener(listener);
        }
        return source;
    }

    private static final class OkHttpDataSource extends BaseDataSource {
        private final Call.Factory callFactory;
        private final String userAgent;
        private Uri uri;
        private Response response;
        private InputStream stream;
        private long bytesRemaining;

        OkHttpDataSource(Call.Factory callFactory, String userAgent) {
            super(true);
            this.callFactory = callFactory;
            this.userAgent = userAgent;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            transferInitializing(dataSpec);
            // Every request is a GET without a body: the DataSpec's HTTP method and body are
            // ignored here, while ExoPlayer's OkHttpDataSource sends them.
            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            // Unlike ExoPlayer's OkHttpDataSource, no "Accept-Encoding: identity" header is added
            // when the DataSpec does not allow gzip.
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
                request.header("Range", "bytes=" + dataSpec.position + "-" + end);
            }
            response = callFactory.newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                int code = response.code();
                String message = response.message();
                Map<String, List<String>> headers = response.headers().toMultimap();
                closeResponse();
                throw new HttpDataSource.InvalidResponseCodeException(code, message, headers, dataSpec);
            }
            stream = response.body().byteStream();
            // A server that ignores Range answers 200 with the whole body: skip to the position.
            long skip = response.code() == 200 ? dataSpec.position : 0;
            for (long n; skip > 0; skip -= n) {
                n = stream.skip(skip);
                if (n <= 0) {
                    closeResponse();
                    throw new EOFException();
                }
            }
            long contentLength = response.body().contentLength();
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesRemaining = dataSpec.length;
            } else if (contentLength != -1) {
                bytesRemaining = contentLength - (response.code() == 200 ? dataSpec.position : 0);
            } else {
                bytesRemaining = C.LENGTH_UNSET;
            }
            transferStarted(dataSpec);
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            int n = stream.read(buffer, offset, bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining));
            if (n == -1) {
                if (bytesRemaining != C.LENGTH_UNSET) {
                    throw new EOFException();
                }
                return C.RESULT_END_OF_INPUT;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                bytesRemaining -= n;
            }
            bytesTransferred(n);
            return n;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() {
            if (response != null) {
                closeResponse();
                transferEnded();
            }
        }

        private void closeResponse() {
            response.close();
            response = null;
            stream = null;
        }
    }
}
