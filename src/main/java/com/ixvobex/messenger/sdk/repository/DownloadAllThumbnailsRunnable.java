/*
 * Scans every attachment row in the database and finds each one whose thumbnail file is not on
 * disk yet. For each of these, it asks the owning repo to download the thumbnail. The scan runs on
 * whatever thread executes run (FMAttachmentRepoImpl submits it to the disk IO executor), but each
 * download is started on the main thread.
 */
package com.ixvobex.messenger.sdk.repository;

import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.utils.FileUtils;

import java.util.Iterator;

/**
 * Downloads the thumbnail of every stored attachment that has no local thumbnail file yet.
 */
public final class DownloadAllThumbnailsRunnable implements Runnable {
    public final FMAttachmentRepoImpl repo;

    public DownloadAllThumbnailsRunnable(FMAttachmentRepoImpl repo) {
        this.repo = repo;
    }

    @Override
    public final void run() {
        Iterator iterator = ((Iterable) this.repo.database.fmAttachmentDao().getFMAttachments()).iterator();

        while (iterator.hasNext()) {
            // Declared final so the anonymous Runnable below can capture this attachment for the
            // posted call.
            final FMAttachment attachment = (FMAttachment) iterator.next();
            if (FileUtils.Companion.getAttachmentFileIfExists(this.repo.context, attachment, FMAttachmentQualityType.THUMBNAIL) == null) {
                // downloadThumbnailAsync registers with LiveData.observeForever, which must be
                // called on the main thread, so each download is posted there instead of being
                // started from this worker thread.
                this.repo.appExecutors.mainThread().execute((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        repo.downloadThumbnailAsync(attachment);
                    }
                }));
            }
        }

    }
}
