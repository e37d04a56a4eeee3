package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseRoomsResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkRoomsResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two ways to get results appear here. Methods that return LiveData stay observable. The
 * RepoCallback overloads of getRoomFromUuid, getRoomByParticipantThirdPartyId and
 * getParticipantsForRoom report back once through the callback.
 */
public interface FMRoomRepo {

    /**
     * To bring room from network
     * @param uuid room id
     */
    public void fetchRoomFromNetwork(@NotNull String uuid);
    /**
     * Observe the room with the given uuid.
     *
     * @param uuid room uuid to be populated
     */
    @NotNull
    public LiveData<FMRoomObject> getRoomFromUuid(@NotNull String uuid);
    /**
     * Get the room with the given uuid.
     *
     * @param uuid room uuid to be populated
     * @param callback to notify the results back to caller
     */
    public void getRoomFromUuid(@NotNull String uuid, @NotNull RepoCallback<FMRoomObject> callback);

    /**
     * Get the room of the given type that has a participant with the given third party id
     *
     * @param thirdPartyId third party id of the participant
     * @param roomType type of room
     * @param callback to notify the results back to caller
     */
    public void getRoomByParticipantThirdPartyId(@NotNull String thirdPartyId, @NotNull FMRoomType roomType, @NotNull RepoCallback<FMRoomObject> callback);


    /**
     * fetch and observe the paginated rooms list from server
     *
     * @param page selected page index
     * @param roomType type of room
     * @param limit page size of one page
     * @return resource which will have the rooms
     */
    @NotNull
    public GetNetworkRoomsResource getRoomsResource(final int page, @Nullable String roomType, int limit);

    /**
     * fetch and observe the paginated rooms list from database
     *
     * @param page selected page index
     * @param roomType type of room
     * @return resource which will have the rooms
     */
    @NotNull
    public GetDatabaseRoomsResource getRoomsDatabaseResource(final int page, @Nullable String roomType);
    /**
     * @param thirdPartyId third party id of the participant
     * @param roomType type of room
     * @return LiveData associated with a room
     */
    @NotNull
    public LiveData<FMRoomObject> getRoomByParticipantThirdPartyId(@NotNull String thirdPartyId, @NotNull FMRoomType roomType);

    /**
     * Fetch rooms.
     * @return LiveData object which gives list of rooms
     */
    @NotNull
    public LiveData<FMResult<List<FMRoomObject>>> getRooms(final int page, @Nullable String roomType, int limit);

    /**
     * Method to observe the database rooms
     */
    @NotNull
    public LiveData<List<FMRoomObject>> getAllRoomsFromDatabase(@Nullable String roomType);

    /**
     * Fetch room details
     * @param roomId {@link FMRoomObject} id
     * @return LiveData associated with a room
     */
    @NotNull
    public LiveData<FMResult<FMRoomObject>> getRoom(@NotNull String roomId);


    /**
     * delete {@link FMRoomObject}. Callback will be triggered on completion
     * @param roomId {@link FMRoomObject} id to be deleted
     * @param callback to get notified with result
     */
    public void deleteRoom(@NotNull final String roomId, @NotNull final RepoCallback<Boolean> callback);

    /**
     * Delete a failed room.
     * @param roomID room ID to be removed
     */
    public void deleteFailedRoom( @NotNull  String roomID);
    /**
     * Clears the unread badges of a room
     */
    public void clearBadges(@NotNull String roomId);

    /**
     * @param roomId {@link FMRoomObject} id
     * @return LiveData of list of the {@link FMParticipant} in a room
     */
    @NotNull
    public LiveData<List<FMParticipant>> getParticipantsForRoom(@NotNull String roomId);
    /**
     * @param roomId {@link FMRoomObject} id
     * @param callback method to notify the participants
     */
    public void getParticipantsForRoom(@NotNull String roomId,
                                                      @NotNull RepoCallback<List<FMParticipant>> callback);

    /**
     * @return Unread counts badges
     */
    @NotNull
    public LiveData<Integer> getRoomsBadgeCount(@Nullable String roomType);

    /**
     * Adds one or more users as room participants.
     *
     * To get currently added users of the room use {@link FMRoomRepo#getParticipantsForRoom(String)}
     *
     * @param roomId {@link FMRoomObject} id
     * @param participants list of {@link FMParticipant}
     */

    @NotNull
    public LiveData<FMResult<Void>> addRoomParticipants(@NotNull String roomId, @NotNull List<FMParticipant> participants);

    /**
     * Remove the given participants from the room
     * @param roomId room ID
     * @param participants list of {@link FMParticipant}
     */

    @NotNull
    public LiveData<FMResult<Void>> removeRoomParticipants(@NotNull String roomId, @NotNull List<FMParticipant> participants);

    /**
     * Updates the role of a participant
     *
     * @param participantId {@link FMParticipant} internal Id
     * @param role {@link FMParticipantRole} role of participant
     */
    @NotNull
    public LiveData<FMResult<FMParticipant>> updateParticipantRole(@NotNull String participantId, @NotNull FMParticipantRole role);

    /**
     * Creates a room.
     * @param room room Object
     * @param roomID room ID
     * @return LiveData state of the room creation
     */
    @NotNull
    public LiveData<FMResult<FMRoomObject>> createRoom(@NotNull FMRoomObject room, @Nullable String roomID);

    /**
     * Allow user to leave room
     *
     * @param roomId {@link FMRoomObject} id
     */
    @NotNull
    public LiveData<FMResult<Void>> leaveRoom(@NotNull String roomId);
    /**
     * Update the room data
     *
     * @param room {@link FMRoomObject} to be updated
     */
    @NotNull
    public LiveData<FMResult<Void>> updateRoom(@NotNull FMRoomObject room);
}
