/*
 * Relays each result of an attachment download into a separate MutableLiveData. Once a SUCCESS or
 * ERROR arrives, it removes itself from the source so the forever registration ends with the
 * download.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.io.File;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Ref;

public final class GetAttachmentObserver<T> implements Observer<FMResult<File>> {
    /**
     * Holds this observer itself; getAttachment fills it before registering, so removeObserver
     * gets the registered object.
     */
    public final Ref.ObjectRef observer;
    public final LiveData source;
    public final MutableLiveData resultData;

    GetAttachmentObserver(Ref.ObjectRef observer, LiveData source, MutableLiveData resultData) {
        this.observer = observer;
        this.source = source;
        this.resultData = resultData;
    }

    @Override
    public final void onChanged(FMResult<File> result) {
        if (result.status == Status.SUCCESS || result.status == Status.ERROR) {
            if ((Observer) this.observer.element != null) {
                this.source.removeObserver((Observer<FMResult<File>>) this.observer.element);
            }
        }

        // Posting happens after removal, so the terminal result still reaches resultData;
        // postValue works from any thread, but quick successive posts may be merged into the
        // latest.
        this.resultData.postValue(result);
    }
}
