/*
 * Pages the messages of one room, from either the server or the local database as chosen by the
 * inherited source, and exposes them through one MediatorLiveData. registerCallback or reset must
 * run first to build the resource for a room. The first loadNextPage after that attaches the
 * resource's collection to result, and later calls ask the resource for more. Every value the
 * collection emits is reposted to result.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.FMMessageRepo;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.constant.FMQuerySource;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseMessagesPaginatedResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkMessagesResource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class FMMessageQuery extends FMQuery implements KoinComponent {
    @Nullable
    public FMMessage lastMessageReceived;
    /**
     * Cleared by registerCallback and reset. loadNextPage reads it to choose between attaching the
     * collection and fetching more.
     */
    public boolean hasFetchedInitialPage;
    /**
     * Resolved from the Koin root scope on first use, so the repository is not looked up until a
     * resource is built.
     */
    public final Lazy fmMessageRepo$delegate;
    /**
     * These filters, like attachmentTypes, go only to the network resource; the database resource
     * is built from roomID and limit alone.
     */
    public List<FMMessageType> messageTypes;
    public List<String> attachmentTypes;
    /**
     * The same object is returned by every registerCallback, so observers stay attached across
     * room switches while only its sources change.
     */
    public final MediatorLiveData<FMResult<List<FMMessage>>> result;
    /**
     * Built by registerCallback or reset when the source is SERVER; null until then. The database
     * resource below is built the same way for the other source.
     */
    public GetNetworkMessagesResource getMessagesNetworkResource;
    public GetDatabaseMessagesPaginatedResource getMessagesDatabaseResource;

    private final FMMessageRepo getFmMessageRepo() {
        return (FMMessageRepo) this.fmMessageRepo$delegate.getValue();
    }

    @Nullable
    public final FMMessage getLastMessageReceived() {
        return this.lastMessageReceived;
    }

    public final void setLastMessageReceived(@Nullable FMMessage lastMessageReceived) {
        this.lastMessageReceived = lastMessageReceived;
    }

    @Nullable
    public final Boolean hasMore() {
        // Returns null, not false, until a resource for the current source exists, so null means
        // unknown rather than no more pages.
        FMQuerySource source = this.getSource();
        if (source == FMQuerySource.SERVER) {
            GetNetworkMessagesResource networkResource = this.getMessagesNetworkResource;
            if (networkResource == null) {
                return null;
            }
            return networkResource.hasMore();
        }

        GetDatabaseMessagesPaginatedResource databaseResource = this.getMessagesDatabaseResource;
        if (databaseResource == null) {
            return null;
        }
        return databaseResource.hasMore();
    }

    public final void loadNextPage() {
        // Either resource being present counts as registered. Otherwise the method throws, so
        // registerCallback must come before the first page.
        if (this.getMessagesNetworkResource != null || this.getMessagesDatabaseResource != null) {
            // The first call after registration only attaches the collection and does not call
            // fetchMore; only later calls request more.
            if (!this.hasFetchedInitialPage) {
                this.hasFetchedInitialPage = true;
                if (this.getSource() == FMQuerySource.SERVER) {
                    LiveData collection = this.getMessagesNetworkResource.getCollection();
                    this.result.addSource(collection, new Observer<FMResult<List<FMMessage>>>() {
                        @Override
                        public void onChanged(FMResult<List<FMMessage>> it) {
                            // postValue can be called from any thread. Values posted in quick
                            // succession may merge into the latest one before the main thread
                            // delivers it.
                            FMMessageQuery.this.result.postValue(it);
                        }
                    });
                } else {
                    LiveData collection = this.getMessagesDatabaseResource.getCollection();
                    this.result.addSource(collection, new Observer<FMResult<List<FMMessage>>>() {
                        @Override
                        public void onChanged(FMResult<List<FMMessage>> it) {
                            FMMessageQuery.this.result.postValue(it);
                        }
                    });
                }
            } else {
                if (this.getSource() == FMQuerySource.SERVER) {
                    GetNetworkMessagesResource networkResource = this.getMessagesNetworkResource;
                    // The null check covers a source switched to SERVER after only a database
                    // resource was built.
                    if (networkResource != null) {
                        networkResource.fetchMore();
                    }
                } else {
                    GetDatabaseMessagesPaginatedResource databaseResource = this.getMessagesDatabaseResource;
                    if (databaseResource != null) {
                        databaseResource.fetchMore();
                    }
                }
            }

        } else {
            throw new IllegalStateException("Callback has not been registered");
        }
    }

    /**
     * Removes the collections of both resources, whichever source is current, so a previous room
     * stops feeding result. Removing a source that was never added does nothing in
     * MediatorLiveData.
     */
    private void detachCollections() {
        if (this.getMessagesNetworkResource != null) {
            this.result.removeSource(this.getMessagesNetworkResource.getCollection());
        }
        if (this.getMessagesDatabaseResource != null) {
            this.result.removeSource(this.getMessagesDatabaseResource.getCollection());
        }
    }

    @NotNull
    public final LiveData<FMResult<List<FMMessage>>> registerCallback(@NotNull String roomID) {
        // Detaching has to come first: once the fields are replaced, the old collections can no
        // longer be reached to remove them.
        this.detachCollections();
        if (this.getSource() == FMQuerySource.SERVER) {
            this.getMessagesNetworkResource = this.getFmMessageRepo().getNetworkMessagesResource(roomID, this.getLimit(), this.lastMessageReceived, this.messageTypes, this.attachmentTypes);
        } else {
            this.getMessagesDatabaseResource = this.getFmMessageRepo().getDatabaseMessagesResource(roomID, this.getLimit());
        }

        // Cleared so the next loadNextPage attaches the new collection instead of fetching more
        // from it.
        this.hasFetchedInitialPage = false;
        return this.result;
    }

    /**
     * Does the same as registerCallback but returns nothing. Callers keep observing the result
     * they already hold.
     */
    public final void reset(@NotNull String roomID) {
        this.detachCollections();
        if (this.getSource() == FMQuerySource.SERVER) {
            this.getMessagesNetworkResource = this.getFmMessageRepo().getNetworkMessagesResource(roomID, this.getLimit(), this.lastMessageReceived, this.messageTypes, this.attachmentTypes);
        } else {
            this.getMessagesDatabaseResource = this.getFmMessageRepo().getDatabaseMessagesResource(roomID, this.getLimit());
        }

        this.hasFetchedInitialPage = false;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public FMMessageQuery() {
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        // The lookup is deferred. This line only captures the root scope, which still needs Koin
        // to be started when the query is constructed.
        this.fmMessageRepo$delegate = LazyKt.lazy(new FMMessageRepoProvider(rootScope, null, null));
        this.result = new MediatorLiveData<>();
        this.messageTypes = new ArrayList<>();
        this.attachmentTypes = new ArrayList<>();
    }
}
