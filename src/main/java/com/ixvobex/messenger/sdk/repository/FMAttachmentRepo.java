/*
 * Declares attachment access: a file at a chosen quality as LiveData, a fire-and-forget thumbnail
 * download, a lookup of an already stored file that does not download, and a download of missing
 * thumbnails for all stored attachments.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FMAttachmentRepo {
    @NotNull
    LiveData<FMResult<File>> getAttachment(@NotNull FMAttachment attachment, @NotNull FMAttachmentQualityType fmAttachmentQualityType);

    void downloadThumbnailAsync(@NotNull FMAttachment attachment);

    @Nullable
    File getLocalAttachment(@NotNull FMAttachment attachment, @NotNull FMAttachmentQualityType fmAttachmentQualityType);

    void downloadAllThumbnails();
}
