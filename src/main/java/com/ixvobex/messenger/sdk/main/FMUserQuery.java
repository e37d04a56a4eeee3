/*
 * Pages users for one domain from the server or the local database, picked by the inherited
 * getSource(), and forwards every result from the active resource unchanged to the shared result
 * LiveData, whatever its status. registerCallback() or reset() must run before loadNextPage():
 * they swap in a fresh resource and clear the initial-page flag. The first loadNextPage() then
 * attaches the resource's collection, and later calls request more rows.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.FMUserRepo;
import com.ixvobex.messenger.sdk.repository.constant.FMQuerySource;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseUsersResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkUsersResource;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class FMUserQuery extends FMQuery implements KoinComponent {
    /**
     * The root scope is fetched during construction; the repository itself is resolved on the
     * first getFmUserRepo() call.
     */
    public final Lazy fmUserRepo = LazyKt.lazy(
            new FMUserRepoInjector(
                    getKoin().getScopeRegistry().getRootScope(),
                    null,
                    null
            )
    );

    /**
     * Shared by all registrations so observers survive reset(); only its sources are swapped.
     */
    public final MediatorLiveData<FMResult<List<FMUser>>> result = new MediatorLiveData<>();

    public GetNetworkUsersResource getNetworkUsersResource;
    public GetDatabaseUsersResource getDatabaseUsersResource;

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
        // Null when the current source's resource has not been created, such as before
        // registerCallback().
        if (getSource() == FMQuerySource.SERVER) {
            return (this.getNetworkUsersResource != null ? this.getNetworkUsersResource.hasMore() : null);
        } else {
            return (this.getDatabaseUsersResource != null ? this.getDatabaseUsersResource.hasMore() : null);
        }
    }

    public final void loadNextPage() {
        // Succeeds if either field is set, even for the other source; when the source changed
        // after registering, the matching field is null and throwNpe below raises a
        // NullPointerException.
        if (this.getNetworkUsersResource == null && this.getDatabaseUsersResource == null) {
            throw new IllegalStateException("Callback has not been registered");
        } else {
            if (!this.hasFetchedInitialPage) {
                // Flipped before attaching so each registration adds its collection once;
                // MediatorLiveData rejects adding the same LiveData again with a different
                // observer.
                this.hasFetchedInitialPage = true;

                if (getSource() == FMQuerySource.SERVER) {
                    MediatorLiveData mediator = this.result;
                    if (this.getNetworkUsersResource == null) {
                        Intrinsics.throwNpe();
                    }

                    mediator.addSource(
                            this.getNetworkUsersResource.getCollection(),
                            new Observer<FMResult<List<FMUser>>>() {
                                @Override
                                public final void onChanged(FMResult<List<FMUser>> it) {
                                    // postValue delivers on the main thread, and of several values
                                    // posted before it runs only the last reaches observers.
                                    FMUserQuery.this.result.postValue(it);
                                }
                            }
                    );
                } else {
                    MediatorLiveData mediator = this.result;
                    if (this.getDatabaseUsersResource == null) {
                        Intrinsics.throwNpe();
                    }

                    mediator.addSource(
                            this.getDatabaseUsersResource.getCollection(),
                            new Observer<FMResult<List<FMUser>>>() {
                                @Override
                                public final void onChanged(FMResult<List<FMUser>> it) {
                                    FMUserQuery.this.result.postValue(it);
                                }
                            }
                    );
                }

            } else if (getSource() == FMQuerySource.SERVER) {
                if (this.getNetworkUsersResource != null) {
                    this.getNetworkUsersResource.fetchMore();
                }
            } else {
                if (this.getDatabaseUsersResource != null) {
                    this.getDatabaseUsersResource.fetchMore();
                }
            }
        }
    }

    /**
     * Removes both collections, not just the current source's, so a query whose source changed
     * stops receiving the other one.
     */
    private void detachCollections() {
        if (this.getNetworkUsersResource != null) {
            this.result.removeSource(this.getNetworkUsersResource.getCollection());
        }
        if (this.getDatabaseUsersResource != null) {
            this.result.removeSource(this.getDatabaseUsersResource.getCollection());
        }
    }

    @NotNull
    public final LiveData<FMResult<List<FMUser>>> registerCallback() {
        detachCollections();
        // Only the field for the current source is reassigned; the other keeps its previous
        // resource.
        if (getSource() == FMQuerySource.SERVER) {
            this.getNetworkUsersResource = getFmUserRepo().getUsersResource(getLimit(), getDomainID());
        } else {
            this.getDatabaseUsersResource = getFmUserRepo().getDatabaseUsersResource(getLimit(), getDomainID());
        }

        this.hasFetchedInitialPage = false;

        return this.result;
    }

    /**
     * Same rebuild as registerCallback() without returning the LiveData, for callers already
     * observing result.
     */
    public final void reset() {
        detachCollections();
        if (getSource() == FMQuerySource.SERVER) {
            this.getNetworkUsersResource = getFmUserRepo().getUsersResource(getLimit(), getDomainID());
        } else {
            this.getDatabaseUsersResource = getFmUserRepo().getDatabaseUsersResource(getLimit(), getDomainID());
        }

        this.hasFetchedInitialPage = false;
    }
}
