/*
 * Holds the room list and rebuilds it whenever the workspace or its rooms change. Each room is
 * resolved asynchronously: group rooms go through processRoom, the rest through loadParticipants
 * and the participant observers. These paths end by writing a row into allRoomViews, mostly via
 * upsertRoomView, which posts a sorted or group-only copy to sortedRooms. roomViews forwards that
 * list only when its size reaches roomCount or the group filter is on, then clears loading.
 * Lookups registered with trackLookupSource are detached on each reload, and no source is observed
 * until roomViews has an active observer.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.ixvobex.messenger.sdk.main.FMAccountService;
import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.constant.FMSystemMessageType;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.FMSystemMessageMetaData;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.l4b.app.repository.constant.CustomMessageType;
import com.l4b.app.repository.constant.FMAttachmentType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.FMMessageCustomTypeMetaData;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomListViewModel extends ViewModel {

    /**
     * Source of the per-user LiveData lookups used for names and avatars.
     */
    public final UserRepository userRepository;
    public final Context context;
    /**
     * Its main-thread executor is what ParticipantsObserver uses to run each ParticipantsLoader.
     */
    public final AppExecutors appExecutors;
    /**
     * Mediator that holds every source in this class. Its value is the latest posted list: sorted
     * by recency under ALL, or group rows only otherwise.
     */
    public MediatorLiveData<List<RoomListViewModel.RoomView>> sortedRooms;
    @NotNull
    public MediatorLiveData<List<RoomListViewModel.RoomView>> roomViews;
    @NotNull
    public final MutableLiveData<Boolean> loading;
    /**
     * Working list of rows. upsertRoomView replaces a row with the same room id,
     * ParticipantsLoader appends to it directly, and each rooms emission clears it.
     */
    public final List<RoomListViewModel.RoomView> allRoomViews;
    /**
     * Size of the last rooms emission; roomViews publishes once a posted list reaches this size.
     */
    public int roomCount;
    @Nullable
    public LiveData<List<FMRoom>> roomsSource;
    @NotNull
    public final MutableLiveData<RoomListViewModel.RoomFilter> roomFilter;
    /**
     * Sources added through trackLookupSource, all detached together by removeLookupSources.
     */
    private final List<LiveData<?>> lookupSources = new ArrayList<>();

    @NotNull
    public final MutableLiveData<RoomListViewModel.RoomFilter> getRoomFilter() {
        return this.roomFilter;
    }

    public final void setRoomsSource(
        @Nullable LiveData<List<FMRoom>> roomsSource) {
        this.roomsSource = roomsSource;
    }

    /**
     * Classifies a message for the preview. An ATTACHMENT message with at least one attachment
     * maps its first attachment's type string, and an unmatched string maps to TEXT; with no
     * attachments it falls through to the later checks. A CUSTOM message maps its metadata type,
     * and TAG_ME, SOS and DELETED throw NotImplementedError to the caller. Otherwise a SYSTEM
     * sender gives SYSTEM, a LOCATION message gives LOCATION, and everything else gives TEXT.
     */
    public final AttachmentKind resolveContentType(FMMessage message) {
        if (message.getType() == FMMessageType.ATTACHMENT) {
            List<FMAttachment> attachments = message.getAttachments();
            if (attachments != null && !attachments.isEmpty()) {
                String attachmentType = CollectionsKt.first(attachments).getAttachmentType();
                return Intrinsics.areEqual(attachmentType, FMAttachmentType.IMAGE.getValue()) ? AttachmentKind.IMAGE
                        : Intrinsics.areEqual(attachmentType, FMAttachmentType.VIDEO.getValue()) ? AttachmentKind.VIDEO
                        : Intrinsics.areEqual(attachmentType, FMAttachmentType.FILE.getValue()) ? AttachmentKind.FILE
                        : Intrinsics.areEqual(attachmentType, FMAttachmentType.LOCATION.getValue()) ? AttachmentKind.LOCATION
                        : Intrinsics.areEqual(attachmentType, FMAttachmentType.AUDIO.getValue()) ? AttachmentKind.AUDIO
                        : Intrinsics.areEqual(attachmentType, FMAttachmentType.CONTACT.getValue()) ? AttachmentKind.CONTACT
                        : AttachmentKind.TEXT;
            }
        }
        if (message.getType() == FMMessageType.CUSTOM) {
            Gson gson = new Gson();
            JsonPrimitive metadataJson = message.getMetadata();
            // Gson returns null for a null string, which is why a missing metadata value is
            // replaced by a default object below.
            FMMessageCustomTypeMetaData metaData = (FMMessageCustomTypeMetaData) gson.fromJson(metadataJson != null
                    ? metadataJson.getAsString() : null, (Type) FMMessageCustomTypeMetaData.class);
            if (metaData == null) {
                metaData = new FMMessageCustomTypeMetaData();
            }

            CustomMessageType customType = metaData.getType();
            AttachmentKind contentType;
            switch (customType) {
                case TAG_ME:
                    throw new NotImplementedError();
                case SYSTEM:
                    contentType = AttachmentKind.SYSTEM;
                    break;
                case SOS:
                    throw new NotImplementedError();
                case CHANNEL:
                    contentType = AttachmentKind.CHANNEL_SHARE;
                    break;
                case CONTENT:
                    contentType = AttachmentKind.CONTENT_SHARE;
                    break;
                case LINK:
                    contentType = AttachmentKind.LINK;
                    break;
                case DELETED:
                    throw new NotImplementedError();
                case UNKNOWN:
                    contentType = AttachmentKind.TEXT;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return contentType;
        }
        return message.getSenderType() == FMMessageSenderType.SYSTEM ? AttachmentKind.SYSTEM
                : message.getType() == FMMessageType.LOCATION ? AttachmentKind.LOCATION : AttachmentKind.TEXT;
    }

    /**
     * Builds the sentence for a system message, with userName in front of the action, or "User"
     * when userName is null. Title and description updates append the new value: ROOM_TITLE_UPDATE
     * with "Kim" and title "Ops" gives "Kim Updated the room title to Ops". A null or unlisted
     * type gives "Unknown system message type".
     */
    public final String buildSystemMessageText(
        FMSystemMessageMetaData metadata,
        String userName) {
        FMSystemMessageType systemMessageType = metadata.getSystemMessageType();
        String text = "Unknown system message type";
        if (systemMessageType != null) {
            switch (systemMessageType) {
                case USER_JOINED_ROOM:
                    text = (userName != null ? userName : "User") + " Joined the room";
                    break;
                case USER_CREATED_ROOM:
                    text = (userName != null ? userName : "User") + " Created the room";
                    break;
                case USER_LEFT_ROOM:
                    text = (userName != null ? userName : "User") + " Left the room";
                    break;
                case ROOM_TITLE_UPDATE:
                    text = (userName != null ? userName : "User") + " Updated the room title to " + metadata.getRoomTitle();
                    break;
                case ROOM_DESCRIPTION_UPDATE:
                    text = (userName != null ? userName : "User") + " Updated the room description to " + metadata.getRoomDescription();
                    break;
                default:
                    text = "Unknown system message type";
            }
        }

        return text;
    }

    /**
     * Builds the one-line preview for a room. Media kinds show a fixed localized description
     * instead of the body. The sender prefix is added for every message that is not from SELF
     * and has a sender name.
     */
    public final String buildMessagePreview(FMMessage message,
        String senderName) {
        // Own messages and messages without a sender name get no prefix. For everyone else the
        // prefix is senderName followed by ": ", so "Kim" and an image give "Kim: " plus the image description.
        String prefix = (message != null ? message.getSenderType() : null) == FMMessageSenderType.SELF || senderName == null ? "" : senderName + ": ";
        String preview;
        if (message != null) {
            AttachmentKind contentType = this.resolveContentType(message);
            String text;
            Resources resources;
            switch (contentType) {
                case AUDIO:
                    resources = this.context.getResources();
                    text = resources.getString(R.string.notification_description_audio);
                    break;
                case VIDEO:
                    resources = this.context.getResources();
                    text = resources.getString(R.string.notification_description_video);
                    break;
                case IMAGE:
                    resources = this.context.getResources();
                    text = resources.getString(R.string.notification_description_image);
                    break;
                case LINK:
                    resources = this.context.getResources();
                    text = resources.getString(R.string.notification_description_link);
                    break;
                case CONTACT:
                    resources = this.context.getResources();
                    text = resources.getString(R.string.notification_description_contact);
                    break;
                case LOCATION:
                    resources = this.context.getResources();
                    text = resources.getString(R.string.notification_description_location);
                    break;
                case FILE:
                    resources = this.context.getResources();
                    text = resources.getString(R.string.notification_description_file);
                    break;
                // Every kind not listed above, such as TEXT, SYSTEM, CHANNEL_SHARE or
                // CONTENT_SHARE, shows the body, or the no-history string when the body is null.
                default:
                    String body = message.getBody();
                    if (body != null) {
                        text = body;
                        break;
                    }

                    text = this.context.getResources().getString(R.string.chat_message_no_history);
                    break;
            }

            preview = prefix + text;
        } else {
            // A room with no last message shows the no-history string without any prefix.
            preview = this.context.getResources().getString(R.string.chat_message_no_history);
        }

        return preview;
    }

    /**
     * Builds the row for a group room, titled with the room title and with no avatar. A system
     * last message shows the system sentence, naming the user from its metadata after a lookup
     * when an identifier is present. Any other last message shows a preview, prefixed with the
     * sender's name after a lookup of a non-blank sender id. Without an id, the row is written at
     * once.
     */
    public final void processRoom(final FMRoom room) {
        FMMessage lastMessage = room.getLastMessage();
        FMMessageSenderType senderType = lastMessage != null ? lastMessage.getSenderType() : null;
        if (senderType == FMMessageSenderType.SYSTEM) {
            Gson gson = new Gson();
            // The metadata arrives as a JSON string primitive and is parsed into
            // FMSystemMessageMetaData.
            JsonPrimitive metadataJson = room.getLastMessage().getMetadata();
            final FMSystemMessageMetaData metadata = gson.fromJson(metadataJson != null ? metadataJson.getAsString() : null,
                    FMSystemMessageMetaData.class);
            String userIdentifier = metadata.getUserThirdPartyIdentifier();
            if (!(userIdentifier == null || StringsKt.isBlank(userIdentifier))) {
                this.sortedRooms.addSource(this.trackLookupSource(this.userRepository.getUser(metadata.getUserThirdPartyIdentifier())),
                        new Observer<Resource<UserView>>() {
                    @Override
                    public void onChanged(Resource<UserView> resource) {
                        // Loading emissions are ignored, but ERROR still writes the row; the name
                        // is then null, so the sentence falls back to "User".
                        if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                            UserView user = resource.data;
                            Persona persona = user != null ? user.getPersona() : null;
                            String displayName = persona != null ? persona.getDisplayName() : null;
                            RoomListViewModel.this.upsertRoomView(new RoomListViewModel.RoomView(room.getTitle(), null,
                                    RoomListViewModel.this.buildSystemMessageText(metadata, displayName), room));
                        }
                    }
                });
            } else {
                RoomListViewModel.RoomView roomView = new RoomListViewModel.RoomView(room.getTitle(), null, this.buildSystemMessageText(metadata, null), room);
                this.upsertRoomView(roomView);
            }
        } else {
            // For non-system messages, the sender id decides whether a name lookup is needed; a
            // blank id counts as missing.
            String senderId = lastMessage != null ? lastMessage.getSenderId() : null;
            if (!(senderId == null || StringsKt.isBlank(senderId))) {
                this.sortedRooms.addSource(this.trackLookupSource(this.userRepository.getUser(
                        room.getLastMessage() != null ? room.getLastMessage()
                                .getSenderId() : null)), new Observer<Resource<UserView>>() {
                    @Override
                    public void onChanged(Resource<UserView> resource) {
                        // On ERROR the preview simply carries no sender prefix.
                        if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                            UserView user = resource.data;
                            Persona persona = user != null ? user.getPersona() : null;
                            String displayName = persona != null ? persona.getDisplayName() : null;
                            RoomListViewModel.this.upsertRoomView(new RoomListViewModel.RoomView(room.getTitle(), null,
                                    RoomListViewModel.this.buildMessagePreview(room.getLastMessage(), displayName), room));
                        }
                    }
                });
            } else {
                RoomListViewModel.RoomView roomView = new RoomListViewModel.RoomView(room.getTitle(), null, this.buildMessagePreview(room.getLastMessage(), null), room);
                this.upsertRoomView(roomView);
            }
        }

    }

    /**
     * Replaces any row with the same room id, matched by id rather than by RoomView equality, then
     * posts the list for the current filter. Under ALL it posts a new list sorted newest first.
     * For any other value, including null before the first ALL post lands, it posts the group rows
     * in allRoomViews order, unsorted.
     */
    public final void upsertRoomView(RoomListViewModel.RoomView roomView) {
        // replace an existing entry for the same room
        RoomListViewModel.RoomView existing = null;
        for (RoomListViewModel.RoomView candidate : this.allRoomViews) {
            if (Intrinsics.areEqual(candidate.getRoom().getRoomId(), roomView.getRoom().getRoomId())) {
                existing = candidate;
                break;
            }
        }

        if (existing != null) {
            // Removing before appending keeps one row per room; the new row goes to the end, which
            // matters only for the unsorted group list.
            this.allRoomViews.remove(existing);
        }

        this.allRoomViews.add(roomView);
        if (this.roomFilter.getValue() == RoomListViewModel.RoomFilter.ALL) {
            // postValue lets several upserts in a row collapse into a single delivery of the
            // latest list.
            this.sortedRooms.postValue(CollectionsKt.sortedWith(this.allRoomViews, new RoomRecencyComparator<RoomListViewModel.RoomView>()));
        } else {
            List<RoomListViewModel.RoomView> groupRooms = new ArrayList<>();
            for (RoomListViewModel.RoomView candidate : this.allRoomViews) {
                if (candidate.getRoom().getType() == FMRoomType.GROUP) {
                    groupRooms.add(candidate);
                }
            }

            this.sortedRooms.postValue(groupRooms);
        }
    }

    /**
     * Starts resolution of a non-group room. Its participants LiveData is tracked so it can be
     * detached on reload, and ParticipantsObserver schedules a ParticipantsLoader for each
     * emission.
     */
    public final void loadParticipants(FMRoom room) {
        this.sortedRooms.addSource(this.trackLookupSource(room.getParticipants()), new ParticipantsObserver(this, room));
    }

    <T> LiveData<T> trackLookupSource(LiveData<T> source) {
        this.lookupSources.add(source);
        return source;
    }

    /**
     * Detaches every tracked source from sortedRooms and forgets them, so observers from an
     * earlier room list stop upserting.
     */
    private void removeLookupSources() {
        for (LiveData<?> source : this.lookupSources) {
            this.sortedRooms.removeSource(source);
        }
        this.lookupSources.clear();
    }

    /**
     * Flips ALL to GROUP and anything else, including null, to ALL. postValue applies the change
     * later, and the roomFilter observer then reposts the list.
     */
    public final void toggleFilter() {
        if (this.roomFilter.getValue() == RoomListViewModel.RoomFilter.ALL) {
            this.roomFilter.postValue(RoomListViewModel.RoomFilter.GROUP);
        } else {
            this.roomFilter.postValue(RoomListViewModel.RoomFilter.ALL);
        }

    }

    @NotNull
    public final MediatorLiveData<List<RoomListViewModel.RoomView>> getRoomViews() {
        return this.roomViews;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @Nullable
    public final LiveData<List<FMRoom>> getRoomsSource() {
        return this.roomsSource;
    }

    /**
     * Wires the workspace id and the filter into sortedRooms, and sortedRooms into roomViews; the
     * rooms source itself is attached later by the workspace observer.
     */
    public RoomListViewModel(@NotNull UserRepository userRepo,
        @NotNull Context context, @NotNull AppExecutors appExecutors) {
        super();
        this.userRepository = userRepo;
        this.context = context;
        this.appExecutors = appExecutors;
        this.sortedRooms = new MediatorLiveData<>();
        this.roomViews = new MediatorLiveData<>();
        new MediatorLiveData<List<RoomListViewModel.RoomView>>();
        this.allRoomViews = new ArrayList<>();
        this.roomFilter = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        // reload the rooms whenever the workspace changes
        this.sortedRooms.addSource(AppPreferences.instance.getCurrentWorkspaceUuidLiveData(), new Observer<String>() {
            @Override
            public void onChanged(String workspaceId) {
                // The previous rooms source and all tracked lookups are removed first, so rooms
                // from the previous workspace stop feeding the list; the filter returns to ALL.
                RoomListViewModel.this.getRoomFilter().postValue(RoomListViewModel.RoomFilter.ALL);
                if (RoomListViewModel.this.getRoomsSource() != null) {
                    RoomListViewModel.this.sortedRooms.removeSource(RoomListViewModel.this.getRoomsSource());
                }
                RoomListViewModel.this.removeLookupSources();

                // The rooms LiveData is kept in roomsSource so that the next workspace change can
                // remove it.
                RoomListViewModel.this.setRoomsSource(FMRoomService.Companion.getShared().getRooms(FMAccountService.Companion.getShared().getActiveDomainId()));
                RoomListViewModel.this.sortedRooms.addSource(RoomListViewModel.this.getRoomsSource(), new Observer<List<FMRoom>>() {
                    @Override
                    public void onChanged(List<FMRoom> rooms) {
                        // Each emission rebuilds the list from scratch. Lookups attached earlier
                        // are detached first so they no longer upsert into the new list.
                        RoomListViewModel.this.removeLookupSources();
                        RoomListViewModel.this.allRoomViews.clear();
                        // An empty or null list posts the empty working list with roomCount 0, and
                        // the gate below publishes it because 0 equals 0. Setting roomCount after
                        // the post is still in time, since postValue delivers on a later
                        // main-thread pass.
                        if (rooms == null || rooms.isEmpty()) {
                            RoomListViewModel.this.sortedRooms.postValue(RoomListViewModel.this.allRoomViews);
                            RoomListViewModel.this.roomCount = 0;
                            return;
                        }

                        RoomListViewModel.this.roomCount = rooms.size();
                        // loading stays true until the gate below sees a list as long as
                        // roomCount.
                        RoomListViewModel.this.getLoading().postValue(true);
                        for (FMRoom room : rooms) {
                            // Group rooms are resolved directly; every other type needs its
                            // participants first.
                            if (room.getType() == FMRoomType.GROUP) {
                                RoomListViewModel.this.processRoom(room);
                            } else {
                                RoomListViewModel.this.loadParticipants(room);
                            }
                        }

                    }
                });
            }
        });
        this.sortedRooms.addSource(this.roomFilter, new Observer<RoomListViewModel.RoomFilter>() {
            @Override
            public void onChanged(RoomListViewModel.RoomFilter filter) {
                // Recomputes the list from allRoomViews on every filter change, using the same
                // rules as upsertRoomView.
                if (RoomListViewModel.this.getRoomFilter().getValue() == RoomListViewModel.RoomFilter.ALL) {
                    RoomListViewModel.this.sortedRooms.postValue(CollectionsKt.sortedWith(RoomListViewModel.this.allRoomViews, new RecencyComparator<RoomListViewModel.RoomView>()));
                } else {
                    List<RoomListViewModel.RoomView> groupRooms = new ArrayList<>();
                    for (RoomListViewModel.RoomView candidate : RoomListViewModel.this.allRoomViews) {
                        if (candidate.getRoom().getType() == FMRoomType.GROUP) {
                            groupRooms.add(candidate);
                        }
                    }

                    RoomListViewModel.this.sortedRooms.postValue(groupRooms);
                }

            }
        });
        // publish only once every room has been resolved, or when showing groups only
        this.roomViews.addSource(this.sortedRooms, new Observer<List<RoomListViewModel.RoomView>>() {
            @Override
            public void onChanged(List<RoomListViewModel.RoomView> roomViews) {
                // For example, with 3 rooms the lists of 1 and 2 rows are held back and the list
                // of 3 is published; under GROUP every list passes, whatever its size.
                if (roomViews.size() == RoomListViewModel.this.roomCount || RoomListViewModel.this.getRoomFilter().getValue() == RoomListViewModel.RoomFilter.GROUP) {
                    RoomListViewModel.this.getRoomViews().postValue(roomViews);
                    RoomListViewModel.this.getLoading().postValue(false);
                }

            }
        });
    }

    /**
     * One row of the list: title, avatar attachment, preview text and the room it stands for.
     * equals and hashCode cover all four fields.
     */
    public static final class RoomView {
        @Nullable
        public final String title;
        @Nullable
        public final Attachment attachment;
        @Nullable
        public String lastMessageText;
        @NotNull
        public final FMRoom room;

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final Attachment getAttachment() {
            return this.attachment;
        }

        @Nullable
        public final String getLastMessageText() {
            return this.lastMessageText;
        }

        @NotNull
        public final FMRoom getRoom() {
            return this.room;
        }

        public RoomView(@Nullable String title, @Nullable Attachment attachment,
            @Nullable String lastMessageText, @NotNull FMRoom room) {
            this.title = title;
            this.attachment = attachment;
            this.lastMessageText = lastMessageText;
            this.room = room;
        }

        @Override
        @NotNull
        public String toString() {
            return "RoomView(title=" + this.title + ", avatar=" + this.attachment + ", lastMessage=" + this.lastMessageText + ", room=" + this.room + ")";
        }

        @Override
        public int hashCode() {
            // A 31-multiplier hash over the same four fields that equals compares, with null
            // fields counting as 0.
            int result = this.title != null ? this.title.hashCode() : 0;
            result = result * 31 + (this.attachment != null ? this.attachment.hashCode() : 0);
            result = result * 31 + (this.lastMessageText != null ? this.lastMessageText.hashCode() : 0);
            return result * 31 + (this.room != null ? this.room.hashCode() : 0);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof RoomListViewModel.RoomView) {
                    if (Intrinsics.areEqual(this.title, ((RoomListViewModel.RoomView)other).title) && Intrinsics.areEqual(this.attachment, ((RoomListViewModel.RoomView)other).attachment) && Intrinsics.areEqual(this.lastMessageText, ((RoomListViewModel.RoomView)other).lastMessageText) && Intrinsics.areEqual(this.room, ((RoomListViewModel.RoomView)other).room)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * ALL shows every row sorted newest first; GROUP shows only group-room rows.
     */
    public enum RoomFilter {
        ALL("ALL"),
        GROUP("GROUP");

        RoomFilter(String value) {}
    }
}
