/*
 * Exposes a room's stored messages, each with its attachments filled in, as a LiveData list that
 * grows one page at a time. The observable paging helper asks loadFromDb for page n. loadFromDb
 * returns a fresh MediatorLiveData fed by one database query covering every message from the start
 * through the end of that page. Whenever the query emits, the rows are unwrapped, attachments are
 * set on each message, and the list is posted. The helper also receives the room's message count
 * as LiveData. The result field is shared between loads, and each load replaces it.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.FMMessageWithAttachments;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class GetDatabaseMessagesPaginatedResource implements NetworkBoundResourceForCollections<FMMessage> {
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final ChatServiceDatabase database;
    public final int perPage;
    @NotNull
    public final String roomID;
    /**
     * Holds the mediator returned by the most recent loadFromDb. The instance created in the
     * constructor is replaced at the first load.
     */
    @NotNull
    public MediatorLiveData<List<FMMessage>> result;
    public FMDatabaseObservableResourceWithPaging<FMMessage> networkBoundResource;

    public GetDatabaseMessagesPaginatedResource(@NotNull AppExecutors appExecutors, @NotNull ChatServiceDatabase database, int perPage, @NotNull String roomID) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(roomID, "roomID");
        this.appExecutors = appExecutors;
        this.database = database;
        this.perPage = perPage;
        this.roomID = roomID;

        this.result = new MediatorLiveData<>();
        this.networkBoundResource = new FMDatabaseObservableResourceWithPaging<FMMessage>(this.getAppExecutors()) {
            @Override
            public int getResourcePerPage() {
                // Page size for the helper; it must match the perPage used to compute the query
                // limit below.
                return GetDatabaseMessagesPaginatedResource.this.getPerPage();
            }

            @Override
            @NotNull
            public LiveData<Integer> getTotalEntries() {
                // Returned as LiveData, so the count for this room can update as messages are
                // inserted or deleted.
                return GetDatabaseMessagesPaginatedResource.this.getDatabase().fmMessageDao().getTotalRoomMessagesCount(GetDatabaseMessagesPaginatedResource.this.getRoomID());
            }

            @Override
            @NotNull
            public LiveData<List<FMMessage>> loadFromDb(int page) {
                // A new MediatorLiveData is created for each load before the source is attached, so each call
                // returns its own object.
                GetDatabaseMessagesPaginatedResource.this.setResult(new MediatorLiveData<>());
                // Loads every message up to and including the requested page
                int limit = page * GetDatabaseMessagesPaginatedResource.this.getPerPage() + GetDatabaseMessagesPaginatedResource.this.getPerPage();
                // Worked example: page 2 with perPage 25 gives limit 2*25+25 = 75, so one query
                // returns the first 75 messages of the room, with no offset.
                LiveData lvResult = GetDatabaseMessagesPaginatedResource.this.getDatabase().fmMessageDao().getFmMessagesForRoomPaginated(GetDatabaseMessagesPaginatedResource.this.getRoomID(), limit);
                // MediatorLiveData observes an added source only while the mediator itself has
                // active observers, so this callback runs only while someone watches the returned
                // LiveData.
                GetDatabaseMessagesPaginatedResource.this.getResult().addSource(lvResult, new Observer() {
                    @Override
                    public void onChanged(Object dbResult) {
                        List items = new ArrayList();
                        // Throws if the query ever emits null, rather than iterating over it.
                        Intrinsics.checkExpressionValueIsNotNull(dbResult, "dbResult");

                        // Attach each message's attachments to the message itself
                        Iterator iterator = ((Iterable) dbResult).iterator();

                        while (iterator.hasNext()) {
                            // The query yields message-with-attachments rows; each is unwrapped
                            // into its message.
                            FMMessageWithAttachments messageWithAttachments = (FMMessageWithAttachments) iterator.next();
                            FMMessage message = messageWithAttachments.getMessage();
                            // Mutates the message object from the query row itself, so the posted
                            // list shares those instances with the row.
                            message.setAttachments(messageWithAttachments.getAttachments());
                            items.add(message);
                        }

                        // postValue lets this run off the main thread. If several posts arrive
                        // before the main thread dispatches, only the latest list is delivered.
                        GetDatabaseMessagesPaginatedResource.this.getResult().postValue(items);
                    }
                });
                // Returns the mediator just created above, not one from an earlier page.
                return GetDatabaseMessagesPaginatedResource.this.getResult();
            }
        };
    }

    @Override
    public boolean hasOlder() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }

    @Override
    public boolean hasMore() {
        return this.networkBoundResource.hasMore();
    }

    @Override
    public void fetchMore() {
        this.networkBoundResource.fetchNextPage();
    }

    @Override
    public void refresh() {
        this.networkBoundResource.refresh();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }

    @Override
    @NotNull
    public LiveData<FMResult<List<FMMessage>>> getCollection() {
        LiveData data = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    public final int getPerPage() {
        return this.perPage;
    }

    @NotNull
    public final String getRoomID() {
        return this.roomID;
    }

    @NotNull
    public final MediatorLiveData<List<FMMessage>> getResult() {
        return this.result;
    }

    /**
     * Replaces the shared mediator. loadFromDb calls this before attaching its new source.
     */
    public final void setResult(@NotNull MediatorLiveData<List<FMMessage>> result) {
        Intrinsics.checkParameterIsNotNull(result, "<set-?>");
        this.result = result;
    }
}
