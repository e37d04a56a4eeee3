/*
 * Sends a changed room to the server and stores the room the server returns. createCall puts the
 * caller's room object in an FMRoomHolder and addresses the request by that object's room id.
 * saveCallResult marks the returned room as created and saves it with its relations through the
 * room DAO, so the local copy follows the server's version, not the one sent.
 */
package com.ixvobex.messenger.sdk.repository.resource;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomCreationStatus;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMRoomHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.network.FMRoomService;
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Network resource that updates a room through [FMRoomService] and stores the
 * returned room, marked as created, with its relations.
 */
public final class UpdateRoomNetworkResource extends FMNetworkResource<FMRoomHolder> {
   public final ChatServiceDatabase $database;
   /**
    * Serves as both the request body and the source of the room id in the request path.
    */
   public final FMRoomObject $roomObject;
   public final FMRoomService $roomService;
   public final AppExecutors $appExecutors;

   /**
    * resourceExecutors goes to the FMNetworkResource base; UpdateRoomResource passes the same
    * AppExecutors instance for both.
    */
   public UpdateRoomNetworkResource(ChatServiceDatabase $database, FMRoomObject $roomObject, FMRoomService $roomService, AppExecutors $appExecutors, AppExecutors resourceExecutors) {
      super(resourceExecutors);
      this.$database = $database;
      this.$roomObject = $roomObject;
      this.$roomService = $roomService;
      this.$appExecutors = $appExecutors;
   }

   @Override
   @NotNull
   public LiveData<ApiResponse<FMRoomHolder>> createCall() {
      FMRoomHolder updateHolder = new FMRoomHolder();
      updateHolder.setRoomObject(this.$roomObject);
      return this.$roomService.updateRoom(this.$roomObject.getRoomId(), updateHolder);
   }

   @Override
   public void saveCallResult(@Nullable FMRoomHolder item) {
      FMLog.INSTANCE.i("Successfully created room");
      // A null body or a null room object skips the database write.
      if (item != null && item.getRoomObject() != null) {
         FMRoomObject roomObject = item.getRoomObject();
         // Re-checks the getter's result after the outer check; only a getter that returns null on
         // its second call reaches throwNpe.
         if (roomObject == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         // Status is forced to CREATED before saving, so the stored room reads as created whatever
         // status the response carried.
         roomObject.setStatus(FMRoomCreationStatus.CREATED);
         this.$database.fmRoomDao().addRoomWithRelations(roomObject);
      }

   }
}
