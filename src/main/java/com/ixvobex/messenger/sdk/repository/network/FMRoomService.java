/*
 * Declares the Retrofit endpoints for rooms and their participants: create, fetch one, page
 * through all, leave, update, add or remove participants, and update one participant. Every method
 * returns LiveData of ApiResponse, so they all rely on a LiveData call adapter on the Retrofit
 * instance. Participant edits use PUT with a holder body, and each reply carries the updated
 * participants.
 */
package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantHolder;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantUpdatePost;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantsHolder;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantsPostHolder;
import com.ixvobex.messenger.sdk.repository.models.FMRoomHolder;
import com.ixvobex.messenger.sdk.repository.models.FMRoomPostHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.GET;

public interface FMRoomService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @POST("/v1/rooms")
    LiveData<ApiResponse<FMRoomHolder>> createRoom(@Query(value = "distinct") boolean force, @Body @NotNull FMRoomPostHolder roomPostHolder);

    @NotNull
    @GET("/v1/rooms/{uuid}")
    LiveData<ApiResponse<FMRoomHolder>> getRoom(@Path(value = "uuid") @NotNull String roomId);

    /**
     * next and domain are dropped by Retrofit when null, giving the first page across all domains.
     * perPage and messageLimit are primitives and always sent, the latter as amount_of_messages.
     */
    @NotNull
    @GET("/v1/rooms")
    LiveData<ApiResponse<Collection<FMRoomObject>>> getRooms(@Query(value = "next") @Nullable String next,
                                                             @Query(value = "domain_id") @Nullable String domain,
                                                             @Query(value = "per_page") int perPage,
                                                             @Query(value = "amount_of_messages") int messageLimit);


    @NotNull
    @HTTP(hasBody = false, method = "DELETE", path = "/v1/rooms/{uuid}/leave")
    LiveData<ApiResponse<Void>> leaveRoom(@Path(value = "uuid") @NotNull String roomId);

    /**
     * Sends the whole FMRoomHolder with PUT and expects the updated holder back.
     */
    @NotNull
    @PUT("/v1/rooms/{uuid}")
    LiveData<ApiResponse<FMRoomHolder>> updateRoom(@Path(value = "uuid") @NotNull String roomId, @Body @NotNull FMRoomHolder roomHolder);

    /**
     * Adding and removing share the FMParticipantsPostHolder body type and differ only in the
     * final path segment.
     */
    @NotNull
    @PUT("/v1/rooms/{uuid}/participants/add")
    LiveData<ApiResponse<FMParticipantsHolder>> addRoomParticipants(@Path(value = "uuid") @NotNull String roomId, @Body @NotNull FMParticipantsPostHolder participantsHolder);

    @NotNull
    @PUT("/v1/rooms/{uuid}/participants/remove")
    LiveData<ApiResponse<FMParticipantsHolder>> removeRoomParticipants(@Path(value = "uuid") @NotNull String roomId, @Body @NotNull FMParticipantsPostHolder participantsHolder);

    /**
     * The {uuid} here is a participant id, not a room id, since the path sits under
     * /v1/participants.
     */
    @NotNull
    @PUT("/v1/participants/{uuid}")
    LiveData<ApiResponse<FMParticipantHolder>> updateParticipant(@Path(value = "uuid") @NotNull String participantId, @Body @NotNull FMParticipantUpdatePost participantUpdatePost);
}
