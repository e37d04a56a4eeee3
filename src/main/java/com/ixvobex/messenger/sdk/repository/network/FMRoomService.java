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

import unnamed.ax2;
import unnamed.fx2;
import unnamed.gx2;
import unnamed.jx2;
import unnamed.kx2;
import unnamed.uw2;
import unnamed.yw2;

public interface FMRoomService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @fx2("/v1/rooms")
    LiveData<ApiResponse<FMRoomHolder>> createRoom(@kx2(value = "distinct") boolean force, @uw2 @NotNull FMRoomPostHolder roomPostHolder);

    @NotNull
    @yw2("/v1/rooms/{uuid}")
    LiveData<ApiResponse<FMRoomHolder>> getRoom(@jx2(value = "uuid") @NotNull String roomId);

    @NotNull
    @yw2("/v1/rooms")
    LiveData<ApiResponse<Collection<FMRoomObject>>> getRooms(@kx2(value = "next") @Nullable String next,
                                                             @kx2(value = "domain_id") @Nullable String domain,
                                                             @kx2(value = "per_page") int perPage,
                                                             @kx2(value = "amount_of_messages") int messageLimit);


    @NotNull
    @ax2(hasBody = false, method = "DELETE", path = "/v1/rooms/{uuid}/leave")
    LiveData<ApiResponse<Void>> leaveRoom(@jx2(value = "uuid") @NotNull String roomId);

    @NotNull
    @gx2("/v1/rooms/{uuid}")
    LiveData<ApiResponse<FMRoomHolder>> updateRoom(@jx2(value = "uuid") @NotNull String roomId, @uw2 @NotNull FMRoomHolder roomHolder);

    @NotNull
    @gx2("/v1/rooms/{uuid}/participants/add")
    LiveData<ApiResponse<FMParticipantsHolder>> addRoomParticipants(@jx2(value = "uuid") @NotNull String roomId, @uw2 @NotNull FMParticipantsPostHolder participantsHolder);

    @NotNull
    @gx2("/v1/rooms/{uuid}/participants/remove")
    LiveData<ApiResponse<FMParticipantsHolder>> removeRoomParticipants(@jx2(value = "uuid") @NotNull String roomId, @uw2 @NotNull FMParticipantsPostHolder participantsHolder);

    @NotNull
    @gx2("/v1/participants/{uuid}")
    LiveData<ApiResponse<FMParticipantHolder>> updateParticipant(@jx2(value = "uuid") @NotNull String participantId, @uw2 @NotNull FMParticipantUpdatePost participantUpdatePost);
}
