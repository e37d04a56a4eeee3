/*
 * Watches the LiveData of one thumbnail download and logs each result. Once the download reaches
 * SUCCESS or ERROR, it removes itself from the source so the forever registration does not outlive
 * the download.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.io.File;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Ref;

public final class DownloadThumbnailObserver<T> implements Observer<FMResult<File>> {
    /**
     * Holds this observer instance itself, filled in after construction, so removeObserver can be
     * given the exact object that was registered.
     */
    public final Ref.ObjectRef observer;
    public final LiveData source;

    DownloadThumbnailObserver(Ref.ObjectRef observer, LiveData source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public final void onChanged(FMResult<File> result) {
        if (result.status == Status.SUCCESS || result.status == Status.ERROR) {
            // If the holder has not been filled yet there is nothing to remove, and the result is
            // only logged.
            if ((Observer) this.observer.element != null) {
                this.source.removeObserver((Observer) this.observer.element);
            }
        }

        FMLog.INSTANCE.i("FMAttachmentRepoImpl: downloadThumbnailAsync: " + result);
    }
}
