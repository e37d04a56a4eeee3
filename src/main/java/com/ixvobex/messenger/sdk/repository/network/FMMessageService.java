package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.Collection;
import com.ixvobex.messenger.sdk.repository.models.FMMessageHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.fx2;
import unnamed.jx2;
import unnamed.kx2;
import unnamed.uw2;
import unnamed.yw2;

/**
 * Room message endpoints. Both take the room id in the {uuid} path segment.
 */
public interface FMMessageService {

// ==============================================================================================
//  REST
// ==============================================================================================
    @NotNull
    @fx2("/v1/rooms/{uuid}/messages")
    LiveData<ApiResponse<FMMessageHolder>> createMessage(@jx2(value = "uuid") @NotNull String roomId,
                                                         @uw2 @NotNull FMMessageHolder message);

    @NotNull
    @yw2("/v1/rooms/{uuid}/messages")
    LiveData<ApiResponse<Collection<FMMessage>>> getMessages(@jx2 (value = "uuid") @NotNull String roomId,
                                                             @kx2(value = "cursor") @Nullable String cursor,
                                                             @kx2(value = "message_types") @Nullable String messageTypes,
                                                             @kx2(value = "attachment_types") @Nullable String attachmentTypes,
                                                             @kx2(value = "per_page") int perPage);
}
