/*
 * Changes one participant's role on the server and stores the participant the server sends back.
 * createCall posts the role's value for the given participant uuid. saveCallResult reads the
 * returned participant, takes its room id from that participant, and writes it into that room as a
 * one-element list through addParticipantsToRoom. The room to update therefore comes from the
 * response, not from the caller.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.dao.FMRoomDao;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantHolder;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantUpdatePost;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Network resource that updates a participant's role in a room through [FMRoomService]
 * and stores the returned participant in its local room.
 */
public final class UpdateParticipantRoleNetworkResource extends FMNetworkResource<FMParticipantHolder> {
   public final ChatServiceDatabase $database;
   /**
    * Only its getValue() result is sent; the enum itself never enters the request.
    */
   public final FMParticipantRole $newRole;
   public final FMRoomService $roomService;
   public final String $participantUuid;
   public final AppExecutors $appExecutors;

   /**
    * resourceExecutors goes to the FMNetworkResource base; UpdateParticipantRoleResource passes
    * the same AppExecutors instance for both executor parameters.
    */
   public UpdateParticipantRoleNetworkResource(ChatServiceDatabase $database, FMParticipantRole $newRole, FMRoomService $roomService, String $participantUuid, AppExecutors $appExecutors, AppExecutors resourceExecutors) {
      super(resourceExecutors);
      this.$database = $database;
      this.$newRole = $newRole;
      this.$roomService = $roomService;
      this.$participantUuid = $participantUuid;
      this.$appExecutors = $appExecutors;
   }

   @Override
   @NotNull
   public LiveData<ApiResponse<FMParticipantHolder>> createCall() {
      FMParticipantUpdatePost updatePost = new FMParticipantUpdatePost();
      updatePost.setRole(this.$newRole.getValue());
      // The participant uuid identifies the target; no room id is sent, because the server's
      // response supplies it.
      return this.$roomService.updateParticipant(this.$participantUuid, updatePost);
   }

   @Override
   public void saveCallResult(@Nullable FMParticipantHolder item) {
      FMLog.INSTANCE.i("Successfully created room");
      // A null body or a null participant skips the database write entirely.
      if (item != null && item.getParticipant() != null) {
         FMRoomDao dao = this.$database.fmRoomDao();
         // getParticipant() is read again after the outer check, and roomId comes from this read
         // while the stored object comes from the next one.
         FMParticipant participant = item.getParticipant();
         if (participant != null) {
            String roomId = participant.getRoomId();
            participant = item.getParticipant();
            if (participant != null) {
               FMParticipant updated = participant;
               // Wraps the single returned participant in a one-element list so the list-based DAO
               // method can store it.
               dao.addParticipantsToRoom(roomId, CollectionsKt.listOf(updated));
               return;
            }
         }

         // Reached only if a re-read of getParticipant() returns null after the outer check
         // passed; throws NullPointerException, and the following throw never runs but ends the
         // path for Java's flow analysis.
         Intrinsics.throwNpe();
         throw null;
      }

   }
}
