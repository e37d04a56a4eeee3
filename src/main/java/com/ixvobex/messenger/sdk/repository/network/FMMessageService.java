/*
 * Declares the Retrofit endpoints for posting a message to a room and for reading a room's
 * messages page by page. Both take the room id as the {uuid} path segment. Creation sends and
 * receives the same FMMessageHolder type.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMMessageHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.GET;

public interface FMMessageService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @POST("/v1/rooms/{uuid}/messages")
    LiveData<ApiResponse<FMMessageHolder>> createMessage(@Path(value = "uuid") @NotNull String roomId,
                                                         @Body @NotNull FMMessageHolder message);

    /**
     * Each nullable filter is dropped from the query by Retrofit when null, so passing null for
     * cursor, messageTypes and attachmentTypes requests an unfiltered first page. The types arrive
     * as single strings, so any joining of several values happens before this call. per_page is
     * always sent.
     */
    @NotNull
    @GET("/v1/rooms/{uuid}/messages")
    LiveData<ApiResponse<Collection<FMMessage>>> getMessages(@Path (value = "uuid") @NotNull String roomId,
                                                             @Query(value = "cursor") @Nullable String cursor,
                                                             @Query(value = "message_types") @Nullable String messageTypes,
                                                             @Query(value = "attachment_types") @Nullable String attachmentTypes,
                                                             @Query(value = "per_page") int perPage);
}
