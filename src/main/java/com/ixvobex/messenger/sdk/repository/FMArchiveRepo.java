/*
 * Declares archive access: a paged network resource, a LiveData of fetched events capped by limit,
 * and a call that pages through the whole archive and returns nothing.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetArchiveResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FMArchiveRepo {

    @NotNull
    GetArchiveResource getArchiveNetworkResource(int limit);

    @NotNull
    LiveData<FMResult<List<FMEvent>>> fetchArchive(int limit);

    void fetchEntireArchive();
}
