/*
 * Removes a list of participants from a room on the server, then applies the server's answer to
 * the local database. createCall wraps the stored list in an FMParticipantsPostHolder and sends it
 * with the room id. saveCallResult takes the parsed response body and removes from the stored room
 * the participants the server returned, which is not necessarily the list that was sent. Both
 * methods read only constructor fields, which are final and set once.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantsHolder;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantsPostHolder;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Network resource that removes participants from a room through [FMRoomService]
 * and, on success, removes them from the locally stored room.
 */
public final class RemoveRoomParticipantsNetworkResource extends FMNetworkResource<FMParticipantsHolder> {
   public final ChatServiceDatabase $database;
   public final String $roomUuid;
   /**
    * Raw list sent as the participants to remove; despite its name, createCall puts it in the
    * removal request.
    */
   public final List $participantsToAdd;
   public final FMRoomService $roomService;
   public final AppExecutors $appExecutors;

   public RemoveRoomParticipantsNetworkResource(ChatServiceDatabase $database, String $roomUuid, List $participantsToAdd, FMRoomService $roomService, AppExecutors $appExecutors, AppExecutors resourceExecutors) {
      // resourceExecutors goes to the FMNetworkResource base; RemoveRoomParticipantsResource
      // passes the same AppExecutors instance here and as $appExecutors.
      super(resourceExecutors);
      this.$database = $database;
      this.$roomUuid = $roomUuid;
      this.$participantsToAdd = $participantsToAdd;
      this.$roomService = $roomService;
      this.$appExecutors = $appExecutors;
   }

   @Override
   @NotNull
   public LiveData<ApiResponse<FMParticipantsHolder>> createCall() {
      FMParticipantsPostHolder postHolder = new FMParticipantsPostHolder();
      postHolder.setParticipants(this.$participantsToAdd);
      // Room id and body go to removeRoomParticipants, whose LiveData of ApiResponse is handed
      // back unchanged as this resource's call.
      return this.$roomService.removeRoomParticipants(this.$roomUuid, postHolder);
   }

   @Override
   public void saveCallResult(@Nullable FMParticipantsHolder item) {
      FMLog.INSTANCE.i("Successfully created room");
      // A null body or a null participant list leaves the database untouched. Removal uses the
      // server's returned participants, so if three are sent and two come back, only those two
      // leave the local room.
      if (item != null && item.getParticipants() != null) {
         this.$database.fmRoomDao().removeParticipantsFromRoom(this.$roomUuid, item.getParticipants());
      }

   }
}
