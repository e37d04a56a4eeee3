/*
 * Loads users for a given list of UUIDs from the server in pages and forwards each result, of any
 * status, unchanged to one shared LiveData. registerCallback(userUuids) or reset(userUuids) builds
 * a fresh search resource and clears the initial-page flag; the first loadNextPage() then attaches
 * its collection, and later calls ask it to fetch more. hasMore() is null until a resource exists.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.FMUserRepo;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetFMUsersWithUuidsResource;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class FMUserSearchQuery extends FMQuery implements KoinComponent {
    /**
     * The repository is resolved from the root scope on first use and reused afterwards.
     */
    public final Lazy fmUserRepo = LazyKt.lazy(
            new FMUserSearchRepoInjector(
                    getKoin().getScopeRegistry().getRootScope(),
                    null,
                    null
            )
    );

    /**
     * Kept across searches, so observers continue to see results after reset() with new UUIDs.
     */
    public final MediatorLiveData<FMResult<List<FMUser>>> result = new MediatorLiveData<>();

    public GetFMUsersWithUuidsResource getNetworkUsersResource;
    public boolean hasFetchedInitialPage;

    private FMUserRepo getFmUserRepo() {
        return (FMUserRepo) fmUserRepo.getValue();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Nullable
    public final Boolean hasMore() {
        return (this.getNetworkUsersResource != null ? this.getNetworkUsersResource.hasMore() : null);
    }

    public final void loadNextPage() {
        // Throws IllegalStateException until a search has been registered.
        if (this.getNetworkUsersResource == null) {
            throw new IllegalStateException("Callback has not been registered");
        } else {
            if (!this.hasFetchedInitialPage) {
                // Set first so the collection is attached once per registration; re-adding the
                // same LiveData with a new observer would make MediatorLiveData throw.
                this.hasFetchedInitialPage = true;
                MediatorLiveData mediator = this.result;
                if (this.getNetworkUsersResource == null) {
                    Intrinsics.throwNpe();
                }

                mediator.addSource(
                        this.getNetworkUsersResource.getCollection(),
                        new Observer<FMResult<List<FMUser>>>() {
                            @Override
                            public final void onChanged(FMResult<List<FMUser>> it) {
                                // postValue moves delivery to the main thread; values posted
                                // before it runs collapse to the last one.
                                FMUserSearchQuery.this.result.postValue(it);
                            }
                        }
                );
            } else if (this.getNetworkUsersResource != null) {
                this.getNetworkUsersResource.fetchMore();
            }
        }
    }

    @NotNull
    public final LiveData<FMResult<List<FMUser>>> registerCallback(@NotNull List<String> userUuids) {
        Intrinsics.checkParameterIsNotNull(userUuids, "userUuids");
        // Detaches the previous search's collection so its late results no longer reach result.
        if (this.getNetworkUsersResource != null) {
            this.result.removeSource(this.getNetworkUsersResource.getCollection());
        }
        this.getNetworkUsersResource = getFmUserRepo().getSearchUsersResource(getLimit(), userUuids, false);
        this.hasFetchedInitialPage = false;
        return this.result;
    }

    /**
     * Rebuilds the search like registerCallback() but keeps the caller on the LiveData it already
     * observes.
     */
    public final void reset(@NotNull List<String> userUuids) {
        Intrinsics.checkParameterIsNotNull(userUuids, "userUuids");
        if (this.getNetworkUsersResource != null) {
            this.result.removeSource(this.getNetworkUsersResource.getCollection());
        }
        this.getNetworkUsersResource = getFmUserRepo().getSearchUsersResource(getLimit(), userUuids, false);
        this.hasFetchedInitialPage = false;
    }
}
