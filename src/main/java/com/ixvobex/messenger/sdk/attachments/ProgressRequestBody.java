/*
 * Sends a file as an OkHttp request body, copying it to the sink in 2048-byte chunks and posting
 * the upload percentage to a LiveData. writeTo counts its own calls, and calls numbered up to
 * ignoreFirstNumberOfWriteToCalls copy the file without posting progress. contentLength and
 * contentType come from the file size and the given MIME string.
 */
package com.ixvobex.messenger.sdk.attachments;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okio.BufferedSink;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.MediaType;
import androidx.lifecycle.MutableLiveData;
import okhttp3.RequestBody;

public final class ProgressRequestBody extends RequestBody {
    public static final int DEFAULT_BUFFER_SIZE = 2048;
    public static final Companion Companion = new Companion(null);
    public final File mFile;
    public int numWriteToCalls;
    public final String mimeType;

    /**
     * This form reports progress from the first writeTo call onward.
     */
    public ProgressRequestBody(@NotNull File mFile, @NotNull String mimeType) {
        this.mFile = mFile;
        this.ignoreFirstNumberOfWriteToCalls = 0;
        this.mimeType = mimeType;
    }

    public final int getNumWriteToCalls() {
        return this.numWriteToCalls;
    }

    public final void setNumWriteToCalls(int numWriteToCalls) {
        this.numWriteToCalls = numWriteToCalls;
    }

    @Override
    public long contentLength() {
        return this.mFile.length();
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return MediaType.Companion.parse(this.mimeType);
    }

    @NotNull
    public final MutableLiveData<Float> getProgressLiveData() {
        return this.progressLiveData;
    }

    @NotNull
    public final MutableLiveData<Float> progressLiveData = new MutableLiveData<>();

    /**
     * Example: with a value of 1, the first writeTo posts nothing and the second posts progress.
     */
    public ProgressRequestBody(@NotNull File mFile, @NotNull String mimeType, int ignoreFirstNumberOfWriteToCalls) {
        this.mFile = mFile;
        this.ignoreFirstNumberOfWriteToCalls = ignoreFirstNumberOfWriteToCalls;
        this.mimeType = mimeType;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        // Incremented before the threshold check below, so the nth call is compared as n.
        this.numWriteToCalls++;
        long length = this.mFile.length();
        byte[] buffer = new byte[2048];
        FileInputStream fileInputStream = new FileInputStream(this.mFile);
        try {
            int read = fileInputStream.read(buffer);
            long uploaded = 0;
            float lastProgress = 0.0f;
            while (read != -1) {
                uploaded += (long) read;
                sink.write(buffer, 0, read);
                read = fileInputStream.read(buffer);
                // Progress is reported only after the ignored calls, in steps of more than 1% or at completion
                if (this.numWriteToCalls > this.ignoreFirstNumberOfWriteToCalls) {
                    // Example: a 5000-byte file gives 40.96, 81.92, then 100 after the last
                    // 904-byte chunk. A zero-length file never enters the loop, so no division by
                    // zero occurs and no progress is posted.
                    float progress = (((float) uploaded) / ((float) length)) * 100.0f;
                    // Steps of 1% or less are skipped to limit posts. postValue can also merge
                    // values that arrive before the main thread handles them.
                    if (progress - lastProgress > 1 || progress == 100.0f) {
                        this.progressLiveData.postValue(Float.valueOf(progress));
                        lastProgress = progress;
                    }
                }
            }
        } finally {
            // Runs even when a sink write throws, so the file stream is always closed.
            fileInputStream.close();
        }
    }

    public final int ignoreFirstNumberOfWriteToCalls;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
