/*
 * Wraps an OkHttp response body so that reading its bytes reports download progress. Length and
 * media type come straight from the wrapped body. source() wraps the wrapped body's source once in
 * a counting ForwardingSource and buffers it. Each read through that source calls the listener
 * with the id given at construction, the running byte total, the content length and whether the
 * end was reached.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadProgressResponseBody extends ResponseBody {

    ResponseBody responseBody;

    DownloadProgressListener progressListener;

    private BufferedSource bufferedSource;

    int progressId;

    public DownloadProgressResponseBody(ResponseBody responseBody,  int id, DownloadProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressId = id;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength()  {

        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {

        if (bufferedSource == null) {
            // Kept so repeated source() calls share one buffered stream and one running total,
            // since a new wrap would restart the count at zero.
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }

        return bufferedSource;
    }


    private Source wrapSource(Source source) {

        ForwardingSource forwardingSource = new ForwardingSource(source) {

            private long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks end of stream and adds nothing. For example, reads of 8192,
                // 1808 and then -1 give totals of 8192, 10000 and 10000, and done is true only on
                // the last.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    // The listener is called on every read, including the final -1 one, and the
                    // length comes from the wrapped body each time.
                    progressListener.onResponseProgress(progressId, totalBytesRead,  responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };

        return forwardingSource;
    }

    public interface DownloadProgressListener {
        void onResponseProgress(int id, long bytesRead, long contentLength, boolean done);
    }


}
