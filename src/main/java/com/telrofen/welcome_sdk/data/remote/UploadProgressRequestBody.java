/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo() counts its
 * calls, then routes the wrapped body's bytes through a CountingSink that forwards them to the
 * real sink. Once the write count exceeds startCount, the sink adds each chunk to a running total
 * and passes it with contentLength() to the optional listener. Each writeTo() makes a new
 * CountingSink, so the total starts from zero on every write.
 */
package com.telrofen.welcome_sdk.data.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class  UploadProgressRequestBody extends RequestBody {

    private RequestBody body;

    int startCount;

    @Nullable
    UploadProgressListener listener;

    public UploadProgressRequestBody(RequestBody body,
                                     UploadProgressListener listener,
                                     boolean afterCheckCancel) {
        assign(body, listener, afterCheckCancel);
    }

    private void assign(RequestBody body,
                        @Nullable UploadProgressListener listener,
                        boolean afterCheckCancel) {
        this.body = body;
        this.listener = listener;
        // When afterCheckCancel is true, the first writeTo() reports nothing and progress starts
        // with the second call. When it is false, every writeTo() reports.
        this.startCount = afterCheckCancel ? 1 : 0;
    }

    @Override
    public long contentLength() {
        try {
            return body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the wrapped body's length throws, -1 is returned, and listeners then receive -1 as
        // the total.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    int writeCount = 0;

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {

        writeCount++;

        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        body.writeTo(bufferedSink);
        // Flushing pushes bytes still held in the buffer through CountingSink, so the last chunk
        // is counted before writeTo() returns.
        bufferedSink.flush();
    }

    final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        private UploadProgressRequestBody owner;

        CountingSink(Sink sink) {
            super(sink);
            owner = UploadProgressRequestBody.this;
        }

        @Override
        public final void write(@NonNull Buffer source, long byteCount) throws IOException {

            super.write(source, byteCount);

            // writeCount was already raised by writeTo(), so with startCount 1 the first pass
            // gives 1 > 1, which is false, and the second gives 2 > 1.
            if(owner.writeCount > owner.startCount) {
                bytesWritten += byteCount;
                UploadProgressListener mListener = owner.listener;
                if (mListener != null) {
                    mListener.onRequestProgress(bytesWritten, owner.contentLength());
                }
            }
        }
    }


    @FunctionalInterface
    public interface UploadProgressListener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

}
