/*
 * Serves attachment files by creating a new FMAttachmentDownloadHelper per request and watching
 * its LiveData with a forever observer that removes itself. getAttachment forwards each result
 * into a fresh LiveData that it returns, while downloadThumbnailAsync only logs results. Both stop
 * observing after SUCCESS or ERROR. getLocalAttachment only checks the disk. downloadAllThumbnails
 * moves the database scan to the disk IO executor, which posts each download back to the main
 * thread.
 */
package com.ixvobex.messenger.sdk.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentDownloadHelper;
import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;
import com.ixvobex.messenger.sdk.repository.network.S3Service;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FileUtils;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Ref;

public final class FMAttachmentRepoImpl
        implements FMAttachmentRepo {
    /**
     * DownloadAllThumbnailsRunnable reads appExecutors, database and context directly, so these
     * fields must stay reachable from it.
     */
    public final AppExecutors appExecutors;
    public final FMAttachmentService fmAttachmentService;
    public final ChatServiceDatabase database;
    public final S3Service s3Service;
    public final Context context;

    @Override
    @NotNull
    public LiveData<FMResult<File>> getAttachment(@NotNull FMAttachment attachment, @NotNull FMAttachmentQualityType fmAttachmentQualityType) {
        Intrinsics.checkParameterIsNotNull(attachment, "attachment");
        Intrinsics.checkParameterIsNotNull(fmAttachmentQualityType, "fmAttachmentQualityType");
        // The caller gets this wrapper, not fileData; GetAttachmentObserver posts each result into
        // it, including the final SUCCESS or ERROR.
        MutableLiveData resultLiveData = new MutableLiveData();
        LiveData fileData = (new FMAttachmentDownloadHelper(this.context, this.appExecutors, this.fmAttachmentService, this.s3Service, this.database)).downloadAttachment(attachment, fmAttachmentQualityType);
        // The holder is filled before observeForever is called, so the observer can find and
        // remove itself on any result.
        Ref.ObjectRef observer = new Ref.ObjectRef();
        observer.element = new GetAttachmentObserver<>(observer, fileData, resultLiveData);
        // Must run on the main thread, as observeForever requires; the registration lasts until a
        // terminal status arrives.
        fileData.observeForever((Observer) observer.element);
        return resultLiveData;
    }

    @Override
    public void downloadThumbnailAsync(@NotNull FMAttachment attachment) {
        Intrinsics.checkParameterIsNotNull(attachment, "attachment");
        // Always thumbnail quality; nothing is returned, so the only trace of the outcome is the
        // log line written by DownloadThumbnailObserver.
        LiveData fileData = (new FMAttachmentDownloadHelper(this.context, this.appExecutors, this.fmAttachmentService, this.s3Service, this.database)).downloadAttachment(attachment, FMAttachmentQualityType.THUMBNAIL);
        Ref.ObjectRef observer = new Ref.ObjectRef();
        observer.element = new DownloadThumbnailObserver<>(observer, fileData);
        fileData.observeForever((Observer) observer.element);
    }

    @Override
    @Nullable
    public File getLocalAttachment(@NotNull FMAttachment attachment, @NotNull FMAttachmentQualityType fmAttachmentQualityType) {
        Intrinsics.checkParameterIsNotNull(attachment, "attachment");
        Intrinsics.checkParameterIsNotNull(fmAttachmentQualityType, "fmAttachmentQualityType");
        // A null result, which DownloadAllThumbnailsRunnable treats as no local file, ends the
        // call here; this method never starts a download.
        return FileUtils.Companion.getAttachmentFileIfExists(this.context, attachment, fmAttachmentQualityType);
    }

    @Override
    public void downloadAllThumbnails() {
        // Each call starts its own scan, and each scan queues a download for every attachment that
        // has no thumbnail file at that moment.
        this.appExecutors.diskIO().execute(new DownloadAllThumbnailsRunnable(this));
    }

    /**
     * Each dependency is checked with Kotlin's parameter check, which throws on null before any
     * field is set.
     */
    public FMAttachmentRepoImpl(@NotNull AppExecutors appExecutors, @NotNull FMAttachmentService fmAttachmentService, @NotNull ChatServiceDatabase database, @NotNull S3Service s3Service, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmAttachmentService, "fmAttachmentService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(s3Service, "s3Service");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.appExecutors = appExecutors;
        this.fmAttachmentService = fmAttachmentService;
        this.database = database;
        this.s3Service = s3Service;
        this.context = context;
    }
}
