/*
 * Declares a paged collection source whose list arrives through getCollection as LiveData of
 * FMResult-wrapped lists, with paging and reload driven by fetchMore, refresh and cancel.
 */
package com.ixvobex.messenger.sdk.repository.interfaces;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NetworkBoundResourceForCollections<ResultType> {

    @NotNull
    LiveData<FMResult<List<ResultType>>> getCollection();

    boolean hasOlder();

    boolean hasMore();

    void fetchMore();

    void refresh();

    void cancel();
}
