/*
 * Fetches an attachment's bytes into a local file and reports the outcome through LiveData.
 * downloadAttachment looks up presigned URLs for the attachment in the selected domain and, for
 * each holder whose type matches the requested quality, chains downloadAttachmentFromUrl. That
 * method requests the bytes, then on the disk executor streams them into the file that FileUtils
 * picks. writeResponseBodyToDisk copies in 4096-byte chunks and, for originals only, pushes
 * percentage progress to the shared FMAttachmentTransferManager.
 */
package com.ixvobex.messenger.sdk.attachments;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentTransferOperation;
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;
import com.ixvobex.messenger.sdk.repository.network.S3Service;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetPresignedGetResource;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.ixvobex.messenger.sdk.repository.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import okhttp3.ResponseBody;

public final class FMAttachmentDownloadHelper {

    @NotNull public final Context context;
    @NotNull public final AppExecutors appExecutors;
    @NotNull public final FMAttachmentService fmAttachmentService;
    @NotNull public final S3Service s3Service;
    @NotNull public final ChatServiceDatabase database;

    public FMAttachmentDownloadHelper(@NotNull Context context,
                                      @NotNull AppExecutors appExecutors,
                                      @NotNull FMAttachmentService fmAttachmentService,
                                      @NotNull S3Service s3Service, @NotNull ChatServiceDatabase database) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmAttachmentService, "fmAttachmentService");
        Intrinsics.checkParameterIsNotNull(s3Service, "s3Service");
        Intrinsics.checkParameterIsNotNull(database, "database");
        this.context = context;
        this.appExecutors = appExecutors;
        this.fmAttachmentService = fmAttachmentService;
        this.s3Service = s3Service;
        this.database = database;
    }

    final LiveData<FMResult<File>> downloadAttachmentFromUrl(@NotNull  final FMAttachmentQualityType type,
                                                             @NotNull  final FMAttachment attachment,
                                                             @NotNull  final FMPresignedHolder
                                                                     fmPresignedHolder) {
        // A mediator lets this method return at once while the byte request and the disk write
        // finish later; values arrive through postValue, so observers get them on the main thread.
        final MediatorLiveData resultLiveData = new MediatorLiveData();
        final LiveData attachmentByteSource;
        attachmentByteSource = s3Service.getAttachmentBytes(fmPresignedHolder.getUrl());

        resultLiveData.addSource(attachmentByteSource, (Observer) (new Observer<ApiResponse<ResponseBody>>() {
            public void onChanged(final ApiResponse<ResponseBody> response) {
                // The source is dropped on its first emission, so a later emission cannot start a
                // second write to the same file.
                resultLiveData.removeSource(attachmentByteSource);
                // If the response or its body is null, the method posts an error with no message
                // and no data and writes nothing.
                if (response == null || response.getBody() == null) {
                    resultLiveData.postValue(FMResult.error(null, null));
                    return;
                }
                // The destination is chosen from both the attachment and the requested quality
                // type.
                final File attachmentFile = FileUtils.Companion.getAttachmentFile(getContext(),
                        attachment, type);
                // The body stream is read and written on the disk executor, so the observer, which
                // runs on the main thread, never blocks on the copy.
                appExecutors.diskIO().execute(new Runnable() {
                    public final void run() {
                        FMResult writeResult;
                        // Progress is sent only for ORIGINAL downloads; other qualities are
                        // written without progress updates.
                        if (writeResponseBodyToDisk((ResponseBody)response.getBody(), attachmentFile,
                                attachment.getAttachmentId(),
                                type == FMAttachmentQualityType.ORIGINAL)) {

                            writeResult = FMResult.success(attachmentFile);
                        } else {
                            writeResult = FMResult.error("Write failed", null);
                        }

                        resultLiveData.postValue(writeResult);
                    }
                });
            }
        }));
        return (LiveData<FMResult<File>>)((LiveData<FMResult<File>>)resultLiveData);
    }

    /**
     * Routes progress through the singleton manager, so anything observing
     * observeAttachmentProgress receives it.
     */
    private final void sendFileTransferBroadcast(@NotNull FMAttachmentTransferOperation fmAttachmentTransferOperation) {
        FMAttachmentTransferManager.Companion.getInstance().putAttachmentProgress$app_release(fmAttachmentTransferOperation);
    }

    final boolean writeResponseBodyToDisk(@NotNull ResponseBody responseBody, @NotNull File file,
                                                 @NotNull String attachmentId, boolean sendProgress) {

            // One operation object is reused and changed for every chunk. postValue keeps only the
            // latest value before dispatch, so observers may skip intermediate percentages and
            // always see the same instance.
            FMAttachmentTransferOperation fmAttachmentTransferOperation = new FMAttachmentTransferOperation((float) 0, attachmentId);
            try {
                // contentLength is -1 when the length is unknown; the check below then skips
                // progress but still copies every byte.
                long totalFileSize = responseBody.contentLength();
                byte[] fileReader = new byte[4096];
                long fileSizeDownloaded = 0L;
                InputStream inputStream = responseBody.byteStream();
                Throwable inputError = null;
                try {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    Throwable outputError = null;
                    try {
                        while(true) {
                            int read = inputStream.read(fileReader);
                            // read returns -1 only at end of stream; flushing before the break
                            // pushes the buffered bytes to the file before it is closed.
                            if (read == -1) {
                                outputStream.flush();
                                break;
                            }
                            outputStream.write(fileReader, 0, read);
                            fileSizeDownloaded += read;
                            long fileSize = totalFileSize;
                            // For an unknown or zero length, copying continues without progress,
                            // so no Infinity or NaN percentage is computed.
                            if (fileSize <= 0L) {
                                continue;
                            }
                            // Example: 8192 of 16384 bytes gives 0.5, which is reported as 50.0;
                            // with an exact length, the last chunk reaches 100.0.
                            float progress = (float)fileSizeDownloaded / (float)fileSize;
                            float percent = progress * (float)100;
                            fmAttachmentTransferOperation.setProgress(percent);
                            if (sendProgress) {
                                sendFileTransferBroadcast(fmAttachmentTransferOperation);
                            }
                        }
                    } catch (Throwable t) {
                        outputError = t;
                        throw t;
                    } finally {
                        // closeFinally closes the output. If an error is already in flight, a
                        // failure while closing is added to it as suppressed instead of replacing
                        // it.
                        CloseableKt.closeFinally(outputStream, outputError);
                    }

                } catch (Throwable t) {
                    inputError = t;
                    throw t;
                } finally {
                    // The input is closed after the output, the reverse of the order they were
                    // opened, with the same suppressed-error handling.
                    CloseableKt.closeFinally(inputStream, inputError);
                }
                // Reached only after the whole body was read and flushed without throwing.
                return true;
            } catch (IOException ioException) {
                // Any I/O failure, including failing to open the file, returns false without a log
                // entry.
                return false;
            } catch (@NotNull Exception exception) {
                // Other exceptions are logged in string form before returning false; Errors are
                // not caught here and propagate to the caller's thread.
                FMLog.INSTANCE.e("" + exception);
                return false;
            }

    }

    @NotNull
    public final LiveData<FMResult<File>> downloadAttachment(@NotNull final FMAttachment attachment,
                                                             @NotNull final FMAttachmentQualityType attachmentQualityType) {
        Intrinsics.checkParameterIsNotNull(attachment, "attachment");
        Intrinsics.checkParameterIsNotNull(attachmentQualityType, "attachmentQualityType");
        final MediatorLiveData resultLiveData = new MediatorLiveData();
        // Loading is posted first, so observers see a pending state before the presigned lookup
        // answers.
        resultLiveData.postValue(FMResult.loading(
                (File) null));
        String selectedDomainId = CorePreferences.INSTANCE.getSelectedDomainId();
        // With no selected domain, the method throws a NullPointerException before any lookup
        // starts, so a domain must be selected first.
        if (selectedDomainId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The handler below acts only on SUCCESS and ERROR emissions from this source; any other
        // status posts nothing.
        LiveData presignedGetSource = (new GetPresignedGetResource(appExecutors,
                fmAttachmentService, database,
                selectedDomainId,
                attachment.getAttachmentId())).getCollection();

        resultLiveData.addSource(presignedGetSource, (Observer) (new Observer<FMResult<? extends List<? extends FMPresignedHolder>>>() {
            public final void onChanged(FMResult<? extends List<? extends FMPresignedHolder>> getPresignedResourceResult) {
                if (getPresignedResourceResult.status ==
                        Status.SUCCESS && getPresignedResourceResult != null) {
                    Iterable presignedHolders = (Iterable)getPresignedResourceResult.data;
                    if (presignedHolders != null) {
                        Iterator iterator = presignedHolders.iterator();
                        while(iterator.hasNext()) {
                          final FMPresignedHolder fmPresignedHolder = (FMPresignedHolder)iterator.next();
                          // Only holders whose type equals the requested quality start a download.
                          // If none match, this emission posts nothing more; if several match,
                          // each download posts into the same result.
                          if (fmPresignedHolder.getType() == attachmentQualityType) {
                              resultLiveData.addSource(downloadAttachmentFromUrl(attachmentQualityType, attachment, fmPresignedHolder),
                                      (Observer) (new Observer<FMResult<File>>() {
                                  public void onChanged(FMResult<File> downloadResult) {
                                      // Each download result, an error or a success carrying the
                                      // File, is forwarded unchanged to the caller's stream.
                                      resultLiveData.postValue(downloadResult);
                                  }
                              }));
                          }
                      }
                  }
              }
              else if (getPresignedResourceResult.status == Status.ERROR) {
                  // A failed presigned lookup becomes an error with this message and no file, and
                  // no download is attempted.
                  resultLiveData.postValue(FMResult.error(("Presigned Get failed"),
                          null));
              }
            }
        }));
        return (LiveData<FMResult<File>>)
                        resultLiveData;
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final FMAttachmentService getFmAttachmentService() {
        return this.fmAttachmentService;
    }

    @NotNull
    public final S3Service getS3Service() {
        return this.s3Service;
    }
}
