/*
 * Builds the row for a non-group room once its participant list arrives, and runs on the main
 * thread through the executor that ParticipantsObserver uses. It picks the first participant not
 * marked as the current user, then branches on whether the room's last message is a system
 * message. For a system message it parses the JSON metadata and hands it to UserLoadedObserver;
 * for any other message it hands off to ParticipantStatusObserver. When no other participant
 * exists, it writes the row at once under the name "An App User".
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.FMSystemMessageMetaData;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.l4b.app.repository.models.view.UserView;

import java.util.List;

public final class ParticipantsLoader implements Runnable {

    /**
     * The participant list as emitted; it may contain the current user, who is skipped.
     */
    public final List<FMParticipant> participants;

    @Override
    public final void run() {
        // first participant that isn't the current user
        FMParticipant participant = null;
        for (FMParticipant candidate : this.participants) {
            if (!candidate.isMe()) {
                participant = candidate;
                break;
            }
        }

        FMMessage lastMessage = this.participantsObserver.room.getLastMessage();
        // A null last message counts as non-system.
        if ((lastMessage != null ? lastMessage.getSenderType() : null) == FMMessageSenderType.SYSTEM) {
            Gson gson = new Gson();
            JsonPrimitive metadataJson = this.participantsObserver.room.getLastMessage().getMetadata();
            FMSystemMessageMetaData metadata = gson.fromJson(metadataJson != null ? metadataJson.getAsString() : null,
                    FMSystemMessageMetaData.class);
            if (participant == null) {
                List<RoomListViewModel.RoomView> roomViews = this.participantsObserver.viewModel.allRoomViews;
                String text = this.participantsObserver.viewModel.buildSystemMessageText(metadata, null);
                // Added straight to allRoomViews with no upsert and no post, so this row appears
                // only in the next list that upsertRoomView or the filter observer posts.
                roomViews.add(new RoomListViewModel.RoomView("An App User", null, text, this.participantsObserver.room));
            } else {
                String identifier = participant.getIdentifier();
                // A null identifier is looked up as the empty string.
                LiveData<Resource<UserView>> user = this.participantsObserver.viewModel.userRepository.getUser(identifier == null ? "" : identifier);
                this.participantsObserver.viewModel.sortedRooms.addSource(this.participantsObserver.viewModel.trackLookupSource(user), new UserLoadedObserver(this, metadata));
            }
        } else {
            RoomListViewModel viewModel = this.participantsObserver.viewModel;
            if (participant == null) {
                List<RoomListViewModel.RoomView> roomViews = viewModel.allRoomViews;
                FMRoom room = this.participantsObserver.room;
                // With the fallback sender name, another user's text message previews as "An App
                // User: " followed by its body.
                String text = viewModel.buildMessagePreview(room.getLastMessage(), "An App User");
                roomViews.add(new RoomListViewModel.RoomView("An App User", null, text, this.participantsObserver.room));
            } else {
                LiveData<Resource<UserView>> user = viewModel.userRepository.getUser(participant.getIdentifier());
                this.participantsObserver.viewModel.sortedRooms.addSource(viewModel.trackLookupSource(user), new ParticipantStatusObserver(this));
            }
        }

    }

    public ParticipantsLoader(ParticipantsObserver participantsObserver, List<FMParticipant> participants) {
        super();
        this.participantsObserver = participantsObserver;
        this.participants = participants;
    }

    public final ParticipantsObserver participantsObserver;
}
