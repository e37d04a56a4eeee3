/*
 * Declares domain access: a paged domain resource or its LiveData list, a single domain by id
 * returned either through a RepoCallback or as LiveData, dropping the database, and logging out
 * with a result LiveData.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDomainsResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FMDomainRepo {

    @NotNull
    GetDomainsResource getDomainsResource(int limit);

    @NotNull
    LiveData<FMResult<List<FMDomain>>> getDomains(int limit);

    void getDomain(@NotNull String domainId, @NotNull RepoCallback<FMDomain> callback);

    @NotNull
    LiveData<FMDomain> getDomain(@NotNull String domainId);

    void dropDB();

    @NotNull
    LiveData<FMResult<Void>> logout();
}
