/*
 * Fetches the messages of one room from the message service in pages, filtered by message types
 * and attachment types, and stores each page in the local database. The constructor sets up an
 * anonymous FMNetworkResourceWithPaging and passes the last received message uuid as its third
 * argument. Its createCall turns the two filter lists into comma-joined strings and sends them
 * with the room id, page token and page size. Its saveCallResult writes the returned messages
 * through the message DAO. The collection methods forward to that paging object, and all
 * constructor values are final.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.interfaces.NetworkBoundResourceForCollections;
import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.network.FMMessageService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NotImplementedError;

/**
 * A NetworkBoundResource impl class used to fetch FMMessage stored in the backend server.
 *
 * This class sends API Request to backend server and stores in the local database.
 * LiveData related methods will be added in the parent class.
 *
 * This class does not have any impl of cache policy.
 */
public final class GetNetworkMessagesResource implements NetworkBoundResourceForCollections<FMMessage> {

    public FMNetworkResourceWithPaging<FMMessage> networkBoundResource;

    @NotNull
    public final AppExecutors appExecutors;

    @NotNull
    public final FMMessageService fmMessageService;

    @NotNull
    public final ChatServiceDatabase database;

    /**
     * Room whose messages are requested; it is sent as the first argument of every page call.
     */
    @NotNull
    public final String roomID;

    public final int perPage;

    /**
     * May be null; it is handed straight to the paging object at construction and is not read
     * again by createCall.
     */
    @Nullable
    public final String lastMessageReceivedUuid;

    /**
     * Read on every page request to build the types filter string.
     */
    @NotNull
    public final List<FMMessageType> messageTypes;

    @NotNull
    public final List<String> attachmentTypes;

    public GetNetworkMessagesResource(@NotNull final AppExecutors appExecutors,
                                      @NotNull final FMMessageService fmMessageService,
                                      @NotNull final ChatServiceDatabase database,
                                      @NotNull final String roomID,
                                      final int perPage,
                                      @Nullable final String lastMessageReceivedUuid,
                                      @NotNull final List<? extends FMMessageType> messageTypes,
                                      @NotNull final List<String> attachmentTypes) {

        this.appExecutors = appExecutors;
        this.fmMessageService = fmMessageService;
        this.database = database;
        this.roomID = roomID;
        this.perPage = perPage;
        this.lastMessageReceivedUuid = lastMessageReceivedUuid;
        // The wildcard list is cast to List<FMMessageType> without copying; it is only read
        // afterwards, in createCall.
        this.messageTypes = (List<FMMessageType>) messageTypes;
        this.attachmentTypes = attachmentTypes;

        this.networkBoundResource = new FMNetworkResourceWithPaging<FMMessage>(appExecutors, false, this.lastMessageReceivedUuid) {
            @NotNull
            @Override
            public LiveData<ApiResponse<Collection<FMMessage>>> createCall(@Nullable String nextPage) {

                // Rebuilt from the final lists on every page request, so later pages use the same
                // filter. Each value is followed by a comma: two types whose getValue() results
                // are x and y produce "x,y,", and an empty list adds no characters.
                String types = "";
                for (FMMessageType value : GetNetworkMessagesResource.this.getMessageTypes()) {
                    types = types + value.getValue() + ",";
                }

                // Same joining rule for attachment types, so [p, q] becomes "p,q,". This local
                // string shadows the field name but is separate from the list.
                String attachmentTypes = "";
                for (String attachmentType : GetNetworkMessagesResource.this.getAttachmentTypes()) {
                    attachmentTypes = attachmentTypes + attachmentType + ",";
                }

                // The argument order is room id, page token, types string, attachment types
                // string, then page size.
                return GetNetworkMessagesResource.this.getFmMessageService().getMessages(
                        GetNetworkMessagesResource.this.getRoomID(),
                        nextPage, types, attachmentTypes, GetNetworkMessagesResource.this.getPerPage()
                );
            }

            @Override
            public void saveCallResult(@NotNull Collection<FMMessage> item) {
                // Only the page's message data is persisted.
                getDatabase().fmMessageDao().addMessagesWithRelations(item.getData());
            }
        };

    }

    @Override
    public boolean hasMore() {
        return this.networkBoundResource.hasMore();
    }

    @Override
    public boolean hasOlder() {
        throw new NotImplementedError("An operation is not implemented: " + "Not implemented");
    }

    @Override
    public void refresh() {
        this.networkBoundResource.refresh();
    }

    @Override
    public void fetchMore() {
        // Requests the next page with the same room and filters, since createCall rebuilds them
        // from final fields each time.
        this.networkBoundResource.fetchNextPage();
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

    @NotNull
    @Override
    public LiveData<FMResult<List<FMMessage>>> getCollection() {
        return this.networkBoundResource.asLiveData();
    }

    /**
     * GETTER & SETTER
     */

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final FMMessageService getFmMessageService() {
        return this.fmMessageService;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final String getRoomID() {
        return this.roomID;
    }

    public final int getPerPage() {
        return this.perPage;
    }

    @Nullable
    public final String getLastMessageReceivedUuid() {
        return this.lastMessageReceivedUuid;
    }

    @NotNull
    public final List<FMMessageType> getMessageTypes() {
        return this.messageTypes;
    }

    @NotNull
    public final List<String> getAttachmentTypes() {
        return this.attachmentTypes;
    }
}
