/*
 * Applies incoming chat events to the local database and to app notifications. handleEvent
 * switches on the event name and hands the event to one private handler, and handleEvents does
 * this for each list entry in order. Each handler acts only on version "v1" and parses the event's
 * data with Gson into a model. It then posts the database write to the disk executor and, after
 * that write, records the event id in CorePreferences: as the last event id when
 * storeAsLastArchive is set, otherwise among the received push ids. Message, room join and user
 * join events may also send a package-scoped broadcast with the FMNotification action for the host
 * app to show.
 */
package com.ixvobex.messenger.sdk.events;

import android.content.Intent;

import com.ixvobex.messenger.sdk.constants.FMConstants;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.FMAttachmentRepo;
import com.ixvobex.messenger.sdk.repository.FMRoomRepo;
import com.ixvobex.messenger.sdk.repository.constant.FMEventName;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;
import com.ixvobex.messenger.sdk.repository.constant.FMSenderType;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.dao.FMMessageDao;
import com.ixvobex.messenger.sdk.repository.dao.FMRoomDao;
import com.ixvobex.messenger.sdk.repository.dao.FMUserDao;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMParticipantsHolder;
import com.ixvobex.messenger.sdk.repository.models.FMRoomLeaveEvent;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import static com.ixvobex.messenger.sdk.constants.FMNotificationExtras.EXTRA_DESCRIPTION;
import static com.ixvobex.messenger.sdk.constants.FMNotificationExtras.EXTRA_EVENT_OBJECT;
import static com.ixvobex.messenger.sdk.constants.FMNotificationExtras.EXTRA_EVENT_TYPE;
import static com.ixvobex.messenger.sdk.constants.FMNotificationExtras.EXTRA_ROOM_UUID;
import static com.ixvobex.messenger.sdk.constants.FMNotificationExtras.EXTRA_THIRD_PARTY_ID;

/**
 * Holds only final collaborators set in the constructor, so one instance can serve many events;
 * per-event state lives in the Runnables each handler creates.
 */
public final class FMEventHandlerImpl implements FMEventHandler {

    /**
     * Supplies the diskIO executor for database writes and the mainThread executor for room
     * fetches and thumbnail downloads.
     */
    @NotNull
    public final AppExecutors appExecutors;
    /**
     * Source of the room, message and user DAOs; each task fetches the DAO it needs rather than
     * caching it.
     */
    @NotNull
    public final ChatServiceDatabase database;
    @NotNull
    public final FMAttachmentRepo attachmentRepo;
    /**
     * Used only to refresh a room from the network when a message names one.
     */
    @NotNull
    public final FMRoomRepo roomRepo;

    /**
     * Stores the collaborators as given; no work starts until an event is handled.
     */
    public FMEventHandlerImpl(@NotNull AppExecutors appExecutors, @NotNull ChatServiceDatabase database,
            @NotNull FMAttachmentRepo attachmentRepo, @NotNull FMRoomRepo roomRepo) {
        this.appExecutors = appExecutors;
        this.database = database;
        this.attachmentRepo = attachmentRepo;
        this.roomRepo = roomRepo;
    }

    /**
     * Handles ROOM_PARTICIPANTS_ADD: parses an FMParticipantsHolder and adds its participants to
     * one room on the disk executor. Parsing happens on the caller's thread, so malformed data
     * makes Gson throw there before anything is queued.
     */
    private void handleAddParticipantsEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        // Events of any other version are skipped entirely, including the event-id bookkeeping, so
        // they are neither stored as last event nor marked as received.
        if ((Objects.equals(fmEvent.getVersion(), "v1")) ) {
            final FMParticipantsHolder participants = new Gson().fromJson(String.valueOf(fmEvent.getData()), FMParticipantsHolder.class);
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    // The room id comes from the first participant, so the list must be non-empty
                    // and all entries are written under that room.
                    String roomId = ((FMParticipant) participants.getParticipants().get(0)).getRoomId();

                    FMEventHandlerImpl.this.getDatabase().fmRoomDao().addParticipantsToRoom(roomId, participants.getParticipants());
                    // The id is recorded after the DAO call, so it is saved only once the write
                    // has returned; an exception above leaves it unrecorded. With
                    // storeAsLastArchive the id becomes the stored last event id; otherwise a
                    // non-null id is added to the received push ids.
                    if(storeAsLastArchive){
                        CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                    }else if (fmEvent.getEventId() != null) {
                        CorePreferences preferences = CorePreferences.INSTANCE;
                        String eventId = fmEvent.getEventId();
                        if (eventId == null) {
                            throw new NullPointerException();
                        }
                        preferences.addReceivedPushEventId(eventId);
                    }
                }
            });
        }
    }

    /**
     * Handles MESSAGE: parses an FMMessage, refreshes its room, stores it, downloads attachment
     * thumbnails and may notify the app. The room fetch runs on the main executor, the store on
     * the disk executor and the broadcast on the caller's thread, so their relative order is not
     * fixed.
     */
    private void handleMessageEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        if ((Objects.equals(fmEvent.getVersion(), "v1")) ) {
            // The data object is turned into text with String.valueOf before parsing, so its
            // string form must be the JSON of an FMMessage.
            final FMMessage fmMessage = new Gson().fromJson(String.valueOf(fmEvent.getData()), FMMessage.class);
            // A message without a room id skips the network refresh but is still stored below.
            if (fmMessage.getRoomId() != null) {
                appExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public final void run() {
                        FMRoomRepo roomRepo = FMEventHandlerImpl.this.getRoomRepo();
                        String roomId = fmMessage.getRoomId();
                        if (roomId == null) {
                            throw new NullPointerException();
                        }
                        roomRepo.fetchRoomFromNetwork(roomId);
                    }
                });
            }
            // Messages whose sender type is SELF are marked SENT here, before the disk task runs,
            // so the stored row carries that state.
            if (fmMessage.getSenderType() == FMMessageSenderType.SELF) {
                fmMessage.setState(FMMessageState.SENT);
            }
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    FMMessageDao dao = FMEventHandlerImpl.this.getDatabase().fmMessageDao();
                    FMMessage message = fmMessage;
                    // Incoming is decided from the event's sender type, not the message's: any
                    // event sender type other than SELF, including null, counts as incoming.
                    boolean isIncoming = false;
                    if (fmEvent.getSenderType() != FMSenderType.SELF) {
                        isIncoming = true;
                    }
                    dao.addMessageWithRelations(message, isIncoming);
                    if(storeAsLastArchive){
                        CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                    }else if (fmEvent.getEventId() != null) {
                        CorePreferences preferences = CorePreferences.INSTANCE;
                        String eventId = fmEvent.getEventId();
                        if (eventId == null) {
                            throw new NullPointerException();
                        }
                        preferences.addReceivedPushEventId(eventId);
                    }
                    // Thumbnail downloads are queued to the main executor from inside the disk
                    // task, so they start only after addMessageWithRelations has returned.
                    FMEventHandlerImpl.this.getAppExecutors().mainThread().execute(new Runnable() {
                        @Override
                        public final void run() {
                            // A null attachment list means no downloads; each attachment gets its
                            // own async download request.
                            Iterable attachments = fmMessage.getAttachments();
                            if (attachments != null) {
                                Iterator it = attachments.iterator();
                                while (it.hasNext()) {
                                    FMEventHandlerImpl.this.getAttachmentRepo().downloadThumbnailAsync((FMAttachment) it.next());
                                }
                            }
                        }
                    });
                }
            });

            // The broadcast needs all three conditions: the event not sent by SELF, the message
            // not SYSTEM, and its room not the one CorePreferences reports as current. For
            // example, a message for room A while room A is current sends nothing, while the same
            // message with room B current is broadcast.
            if (fmEvent.getSenderType() != FMSenderType.SELF &&
                    fmMessage.getSenderType() != FMMessageSenderType.SYSTEM &&
                    (!Objects.equals(fmMessage.getRoomId(), CorePreferences.INSTANCE.getCurrentRoomId()))) {
                Intent intent = new Intent();
                intent.setAction(FMConstants.FMNotification.getAction());
                // Setting the package limits delivery to receivers inside the host app.
                intent.setPackage(CorePreferences.INSTANCE.getApplicationContext().getPackageName());
                intent.putExtra(EXTRA_THIRD_PARTY_ID.getValue(), fmMessage.getSenderId());
                // The whole message goes out as JSON so the receiver can rebuild it, and the body
                // serves as the description text.
                intent.putExtra(EXTRA_EVENT_OBJECT.getValue(), new Gson().toJson(fmMessage));
                intent.putExtra(EXTRA_ROOM_UUID.getValue(), fmMessage.getRoomId());
                intent.putExtra(EXTRA_EVENT_TYPE.getValue(), FMEventName.MESSAGE.getValue());
                intent.putExtra(EXTRA_DESCRIPTION.getValue(), fmMessage.getBody());
                CorePreferences.INSTANCE.getApplicationContext().sendBroadcast(intent);
            }
        }
    }
    /**
     * Handles ROOM_PARTICIPANTS_REMOVE, mirroring the add handler but calling
     * removeParticipantsFromRoom.
     */
    private void handleRemoveParticipantsEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        if ((Objects.equals(fmEvent.getVersion(), "v1")) ) {
            final FMParticipantsHolder participants = new Gson().fromJson(String.valueOf(fmEvent.getData()), FMParticipantsHolder.class);
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    // As with additions, the first participant's room id is used for the whole
                    // list, which therefore must not be empty.
                    String roomId = ((FMParticipant) participants.getParticipants().get(0)).getRoomId();

                    FMEventHandlerImpl.this.getDatabase().fmRoomDao().removeParticipantsFromRoom(roomId, participants.getParticipants());
                    if(storeAsLastArchive){
                        CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                    }else if (fmEvent.getEventId() != null) {
                        CorePreferences preferences = CorePreferences.INSTANCE;
                        String eventId = fmEvent.getEventId();
                        if (eventId == null) {
                            throw new NullPointerException();
                        }
                        preferences.addReceivedPushEventId(eventId);
                    }
                }
            });
        }
    }

    /**
     * Handles ROOM_JOIN: stores the parsed FMRoomObject with its relations and, unless SELF sent
     * the event, tells the app it was added to the room.
     */
    private void handleRoomJoinEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        if ((Objects.equals(fmEvent.getVersion(), "v1")) ) {
            final FMRoomObject room = new Gson().fromJson(String.valueOf(fmEvent.getData()), FMRoomObject.class);
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    FMRoomDao dao = FMEventHandlerImpl.this.getDatabase().fmRoomDao();
                    FMRoomObject roomObject = room;

                    dao.addRoomWithRelations(roomObject);
                    if(storeAsLastArchive){
                        CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                    }else if (fmEvent.getEventId() != null) {
                        CorePreferences preferences = CorePreferences.INSTANCE;
                        String eventId = fmEvent.getEventId();
                        if (eventId == null) {
                            throw new NullPointerException();
                        }
                        preferences.addReceivedPushEventId(eventId);
                    }
                }
            });

            // This broadcast is sent from the caller's thread right after the write is queued, so
            // a receiver can run before the room row exists.
            if (fmEvent.getSenderType() != FMSenderType.SELF) {
                Intent intent = new Intent();
                intent.setAction(FMConstants.FMNotification.getAction());
                intent.setPackage(CorePreferences.INSTANCE.getApplicationContext().getPackageName());
                intent.putExtra(EXTRA_EVENT_OBJECT.getValue(), new Gson().toJson(room));
                intent.putExtra(EXTRA_EVENT_TYPE.getValue(), FMEventName.ROOM_JOIN.getValue());
                intent.putExtra(EXTRA_ROOM_UUID.getValue(), room.getRoomId());
                // The description embeds the room title; by string concatenation a null title
                // appears as the text null.
                intent.putExtra(EXTRA_DESCRIPTION.getValue(), "You have been added to room: " + room.getTitle());
                CorePreferences.INSTANCE.getApplicationContext().sendBroadcast(intent);
            }
        }
    }

    /**
     * Handles ROOM_LEAVE: removes the room locally through leaveRoom when the payload names one;
     * without a room id only the event id is recorded.
     */
    private void handleRoomLeaveEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        if ((Objects.equals(fmEvent.getVersion(), "v1")) ) {
            // FMRoomLeaveEvent is read only for its room id.
            final FMRoomLeaveEvent roomLeaveEvent = new Gson().fromJson(String.valueOf(fmEvent.getData()), FMRoomLeaveEvent.class);
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    if (roomLeaveEvent.getRoomId() != null) {
                        FMRoomDao dao = FMEventHandlerImpl.this.getDatabase().fmRoomDao();
                        String roomId = roomLeaveEvent.getRoomId();
                        if (roomId == null) {
                            throw new NullPointerException();
                        }
                        dao.leaveRoom(roomId);
                    }
                    if(storeAsLastArchive){
                        CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                    }else if (fmEvent.getEventId() != null) {
                        CorePreferences preferences = CorePreferences.INSTANCE;
                        String eventId = fmEvent.getEventId();
                        if (eventId == null) {
                            throw new NullPointerException();
                        }
                        preferences.addReceivedPushEventId(eventId);
                    }
                }
            });
        }
    }

    /**
     * Handles ROOM_PARTIAL_UPDATE by applying only the fields the payload actually fills to the
     * stored room.
     */
    private void handleRoomPartialUpdateEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        if ((Objects.equals(fmEvent.getVersion(), "v1"))){
            final FMRoomObject room = new Gson().fromJson(String.valueOf(fmEvent.getData()), FMRoomObject.class);
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    String roomId = room.getRoomId();

                    // Only non-blank fields are applied to the stored room
                    String title = room.getTitle();
                    boolean hasTitle = false;
                    if (title != null && !StringsKt.isBlank(title)) {
                        hasTitle = true;
                    }
                    if (hasTitle) {
                        FMRoomDao dao = FMEventHandlerImpl.this.getDatabase().fmRoomDao();
                        String title1 = room.getTitle();
                        if (title1 == null) {
                            throw new NullPointerException();
                        }
                        dao.updateRoomTitle(roomId, title1);
                    }
                        // Title and description are checked independently, so a payload with a
                        // blank title and description "News" updates only the description, and one
                        // with both blank changes nothing but still has its event id recorded.
                        String description = room.getDescription();
                        boolean descriptionBlank;
                        if (description != null && !StringsKt.isBlank(description)) {
                            descriptionBlank = false;
                        } else {
                            descriptionBlank = true;
                        }
                        if (!descriptionBlank) {
                            FMRoomDao dao = FMEventHandlerImpl.this.getDatabase().fmRoomDao();
                            String description2 = room.getDescription();
                            if (description2 == null) {
                                throw new NullPointerException();
                            }
                            dao.updateRoomDescription(roomId, description2);
                        }
                        if(storeAsLastArchive){
                            CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                        }else if (fmEvent.getEventId() != null) {
                            CorePreferences preferences = CorePreferences.INSTANCE;
                            String eventId = fmEvent.getEventId();
                            if (eventId == null) {
                                throw new NullPointerException();
                            }
                            preferences.addReceivedPushEventId(eventId);
                        }
                }
            });
        }
    }

    /**
     * Handles ROOM_PARTICIPANTS_UPDATED: the payload is a single FMParticipant, written through
     * addParticipantsToRoom as a one-item list, so an update reuses the add path.
     */
    private void handleUpdateParticipantsEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        if ((Objects.equals(fmEvent.getVersion(), "v1"))) {
            final FMParticipant participant = new Gson().fromJson(String.valueOf(fmEvent.getData()), FMParticipant.class);
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    String roomId = participant.getRoomId();

                    FMEventHandlerImpl.this.getDatabase().fmRoomDao().addParticipantsToRoom(roomId, CollectionsKt.listOf(participant));
                    if(storeAsLastArchive){
                        CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                    }else if (fmEvent.getEventId() != null) {
                        CorePreferences preferences = CorePreferences.INSTANCE;
                        String eventId = fmEvent.getEventId();
                        if (eventId == null) {
                            throw new NullPointerException();
                        }
                        preferences.addReceivedPushEventId(eventId);
                    }
                }
            });
        }
    }
    /**
     * Handles USER_JOINED_DOMAIN: stores the user with its relations and, if SELF did not send the
     * event, broadcasts it.
     */
    private void handleUserJoinedDomainEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        if ((Objects.equals(fmEvent.getVersion(), "v1"))) {
            final FMUser fmUser = new Gson().fromJson(String.valueOf(fmEvent.getData()), FMUser.class);
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    FMUserDao dao = FMEventHandlerImpl.this.getDatabase().fmUserDao();
                    FMUser user = fmUser;

                    dao.addUserWithRelations(user);
                    if(storeAsLastArchive){
                        CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                    }else if (fmEvent.getEventId() != null) {
                        CorePreferences preferences = CorePreferences.INSTANCE;
                        String eventId = fmEvent.getEventId();
                        if (eventId == null) {
                            throw new NullPointerException();
                        }
                        preferences.addReceivedPushEventId(eventId);
                    }
                    // Unlike the room and message broadcasts, this one is sent from the disk
                    // thread after the user is stored and the id recorded, and it carries no room
                    // id or description.
                    if (fmEvent.getSenderType() != FMSenderType.SELF) {
                        Intent intent = new Intent();
                        intent.setAction(FMConstants.FMNotification.getAction());
                        intent.setPackage(CorePreferences.INSTANCE.getApplicationContext().getPackageName());
                        intent.putExtra(EXTRA_EVENT_OBJECT.getValue(), new Gson().toJson(fmUser));
                        intent.putExtra(EXTRA_EVENT_TYPE.getValue(), FMEventName.USER_JOINED_DOMAIN.getValue());
                        CorePreferences.INSTANCE.getApplicationContext().sendBroadcast(intent);
                    }
                }
            });
        }
    }

    /**
     * Handles USER_LEFT_DOMAIN without reading the payload or changing any table; it only records
     * the event id on the disk executor, so the id is still tracked.
     */
    private void handleUserLeftDomainEvent(FMEvent fmEvent, boolean storeAsLastArchive) {
        if ((Objects.equals(fmEvent.getVersion(), "v1"))) {
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public final void run() {
                    if(storeAsLastArchive){
                        CorePreferences.INSTANCE.setLastEventId(fmEvent.getEventId());
                    }else if (fmEvent.getEventId() != null) {
                        CorePreferences preferences = CorePreferences.INSTANCE;
                        String eventId = fmEvent.getEventId();
                        if (eventId == null) {
                            throw new NullPointerException();
                        }
                        preferences.addReceivedPushEventId(eventId);
                    }
                }
            });
        }
    }

    /**
     * The accessors let the anonymous Runnables reach the collaborators through
     * FMEventHandlerImpl.this.
     */
    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }


    @NotNull
    public final FMAttachmentRepo getAttachmentRepo() {
        return this.attachmentRepo;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }


    @NotNull
    public final FMRoomRepo getRoomRepo() {
        return this.roomRepo;
    }

    /**
     * Routes by event name; a null name or a name without a case here is ignored and no event id
     * is recorded. Handlers only queue work, so this returns before the database write finishes.
     */
    @Override
    public void handleEvent(@NotNull FMEvent fmEvent, boolean storeAsLastArchive) {
        FMEventName eventName = fmEvent.getEventName();
        if (eventName != null) {
            switch (eventName) {
                case MESSAGE:
                    handleMessageEvent(fmEvent, storeAsLastArchive);
                    return;
                case ROOM_JOIN:
                    handleRoomJoinEvent(fmEvent, storeAsLastArchive);

                    return;
                case ROOM_LEAVE:
                    handleRoomLeaveEvent(fmEvent, storeAsLastArchive);

                    return;
                case ROOM_PARTIAL_UPDATE:
                    handleRoomPartialUpdateEvent(fmEvent, storeAsLastArchive);

                    return;
                case ROOM_PARTICIPANTS_REMOVE:
                    handleRemoveParticipantsEvent(fmEvent, storeAsLastArchive);

                    return;
                case ROOM_PARTICIPANTS_ADD:
                    handleAddParticipantsEvent(fmEvent, storeAsLastArchive);

                    return;
                case ROOM_PARTICIPANTS_UPDATED:
                    handleUpdateParticipantsEvent(fmEvent, storeAsLastArchive);

                    return;
                case USER_JOINED_DOMAIN:
                    handleUserJoinedDomainEvent(fmEvent, storeAsLastArchive);
                    return;
                case USER_LEFT_DOMAIN:
                    handleUserLeftDomainEvent(fmEvent, storeAsLastArchive);

                    return;
            }
        }
    }

    /**
     * Dispatches each event in list order, with the same storeAsLastArchive flag for all of them.
     * With last-event recording, the id stored last comes from whichever disk task finished last,
     * which follows list order only if the disk executor runs tasks one at a time.
     */
    @Override
    public void handleEvents(@NotNull List<FMEvent> fmEvents, boolean storeAsLastArchive) {
        for (FMEvent fmEvent : fmEvents) {
            handleEvent(fmEvent, storeAsLastArchive);
        }
    }

}
