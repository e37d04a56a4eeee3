/*
 * Pages chat rooms for one domain from either the server or the local database, chosen by the
 * inherited getSource(), and republishes each page on the single result LiveData as FMRoom models.
 * Callers must call registerCallback() or reset() first to build a paging resource from the
 * repository, then loadNextPage(): the first call after each registration attaches that resource's
 * collection to result, and later calls ask the resource to fetch more. Page size and domain come
 * from the inherited getLimit() and getDomainID(), and hasMore() reports the current resource's
 * own flag.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.FMRoomRepo;
import com.ixvobex.messenger.sdk.repository.constant.FMQuerySource;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseRoomsResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkRoomsResource;
import com.ixvobex.messenger.sdk.rooms.helpers.FMRoomObjectConverter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class FMRoomQuery extends FMQuery implements KoinComponent {
    /**
     * Only the Koin root scope is looked up while the object is built; the repository itself is
     * resolved on the first getFmRoomRepo() call and reused afterwards.
     */
    public final Lazy fmRoomRepo = LazyKt.lazy(
            new FMRoomRepoInjector(
                    getKoin().getScopeRegistry().getRootScope(),
                    null,
                    null
            )
    );

    /**
     * Stays the same instance across registrations, so an observer obtained from
     * registerCallback() keeps receiving pages after reset(); only its sources change.
     */
    public final MediatorLiveData<FMResult<List<FMRoom>>> result = new MediatorLiveData<>();

    public GetNetworkRoomsResource getRoomsResource;
    public GetDatabaseRoomsResource getDatabaseRoomsResource;
    /**
     * Passed to the server resource only, and read when that resource is created, so set it before
     * registerCallback() or reset(); it starts at 0.
     */
    public int amountOfMessages;
    /**
     * Cleared on every registration so the next loadNextPage() attaches the new collection instead
     * of paging the old one.
     */
    public boolean hasFetchedInitialPage;

    private FMRoomRepo getFmRoomRepo() {
        return (FMRoomRepo) fmRoomRepo.getValue();
    }

    public final int getAmountOfMessages() {
        return this.amountOfMessages;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Nullable
    public final Boolean hasMore() {
        // Returns null when the resource for the current source has not been created yet, for
        // example before registerCallback().
        return getSource() == FMQuerySource.SERVER ? (this.getRoomsResource != null ? this.getRoomsResource.hasMore() : null) : (this.getDatabaseRoomsResource != null ? this.getDatabaseRoomsResource.hasMore() : null);
    }

    public final void loadNextPage() {
        // Passes if either resource exists, even one built for the other source; if the source
        // changed since registering, the matching field is null and the throwNpe branch below
        // raises a NullPointerException.
        if (this.getRoomsResource == null && this.getDatabaseRoomsResource == null) {
            throw new IllegalStateException("Callback has not been registered");
        } else {
            // The flag is set before adding the source so the collection is attached once per
            // registration; adding the same LiveData again with a new observer would be rejected
            // by MediatorLiveData.
            if (!this.hasFetchedInitialPage) {
                this.hasFetchedInitialPage = true;
                if (getSource() == FMQuerySource.SERVER) {
                    MediatorLiveData mediator = this.result;
                    if (this.getRoomsResource == null) {
                        Intrinsics.throwNpe();
                    }

                    mediator.addSource(
                            this.getRoomsResource.getCollection(),
                            new Observer<FMResult<List<FMRoomObject>>>() {
                                @Override
                                public final void onChanged(FMResult<List<FMRoomObject>> it) {
                                    // SUCCESS data is converted from FMRoomObject to FMRoom; ERROR
                                    // keeps message, code and error body but drops the data;
                                    // LOADING carries no data; a status outside these cases posts
                                    // nothing.
                                    switch (it.status) {
                                        case SUCCESS:
                                            // postValue hands the value to the main thread, so if
                                            // several results arrive before it runs only the last
                                            // one is delivered.
                                            FMRoomQuery.this.result.postValue(FMResult.success(FMRoomObjectConverter.Companion.getInstance().convertList(it.data)));
                                            break;
                                        case ERROR:
                                            FMRoomQuery.this.result.postValue(FMResult.error(it.message, null, it.code, it.errorBody));
                                            break;
                                        case LOADING:
                                            FMRoomQuery.this.result.postValue(FMResult.loading(null));
                                            break;
                                    }

                                }
                            }
                    );
                } else {
                    MediatorLiveData mediator = this.result;
                    if (this.getDatabaseRoomsResource == null) {
                        Intrinsics.throwNpe();
                    }

                    mediator.addSource(
                            this.getDatabaseRoomsResource.getCollection(),
                            new Observer<FMResult<List<FMRoomObject>>>() {
                                @Override
                                public final void onChanged(FMResult<List<FMRoomObject>> it) {
                                    switch (it.status) {
                                        case SUCCESS:
                                            FMRoomQuery.this.result.postValue(FMResult.success(FMRoomObjectConverter.Companion.getInstance().convertList(it.data)));
                                            break;
                                        case ERROR:
                                            FMRoomQuery.this.result.postValue(FMResult.error(it.message, null, it.code, it.errorBody));
                                            break;
                                        case LOADING:
                                            FMRoomQuery.this.result.postValue(FMResult.loading(null));
                                            break;
                                    }
                                }
                            }
                    );
                }
            } else if (getSource() == FMQuerySource.SERVER) {
                if (this.getRoomsResource != null) {
                    this.getRoomsResource.fetchMore();
                }
            } else {
                if (this.getDatabaseRoomsResource != null) {
                    this.getDatabaseRoomsResource.fetchMore();
                }
            }
        }
    }

    @NotNull
    public final LiveData<FMResult<List<FMRoom>>> registerCallback() {
        // Detaches both old collections first so pages from a previous registration or source no
        // longer reach result.
        detachSources();
        // Only the field for the current source is replaced; the other keeps whatever resource it
        // held before.
        if (getSource() == FMQuerySource.SERVER) {
            this.getRoomsResource = getFmRoomRepo().getRoomsResource(getLimit(), getDomainID(), this.amountOfMessages);
        } else {
            this.getDatabaseRoomsResource = getFmRoomRepo().getRoomsDatabaseResource(getLimit(), getDomainID());
        }

        this.hasFetchedInitialPage = false;
        return this.result;
    }

    /**
     * Rebuilds the resource exactly as registerCallback() does but returns nothing; the caller
     * keeps using the LiveData it already holds.
     */
    public final void reset() {
        detachSources();
        if (getSource() == FMQuerySource.SERVER) {
            this.getRoomsResource = getFmRoomRepo().getRoomsResource(getLimit(), getDomainID(), this.amountOfMessages);
        } else {
            this.getDatabaseRoomsResource = getFmRoomRepo().getRoomsDatabaseResource(getLimit(), getDomainID());
        }

        this.hasFetchedInitialPage = false;
    }

    private void detachSources() {
        if (this.getRoomsResource != null) {
            this.result.removeSource(this.getRoomsResource.getCollection());
        }
        if (this.getDatabaseRoomsResource != null) {
            this.result.removeSource(this.getDatabaseRoomsResource.getCollection());
        }
    }

    public final void setAmountOfMessages(int amountOfMessages) {
        this.amountOfMessages = amountOfMessages;
    }
}
