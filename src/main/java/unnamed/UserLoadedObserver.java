/*
 * Turns the lookup of a non-group room's other participant into a row when the room's last message
 * is a system message. It takes the first ICON attachment as the avatar, then either writes the
 * system text at once or looks up the user named in the system metadata, so that name can fill the
 * sentence. SenderPersonaObserver finishes rows whose participant has a display name and
 * FallbackSenderObserver those without; both read the metadata and loader through this object.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.FMSystemMessageMetaData;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;

import kotlin.text.StringsKt;

public final class UserLoadedObserver implements Observer<Resource<UserView>> {
    @Override
    public final void onChanged(Resource<UserView> resource) {
        // Any status other than SUCCESS writes nothing here.
        if (resource.status == Status.SUCCESS) {
            UserView user = resource.data;
            Persona persona = user != null ? user.getPersona() : null;
            Iterable<Attachment> attachments = persona != null ? persona.getAttachments() : null;
            Attachment attachment = null;
            if (attachments != null) {
                // The first ICON attachment wins; with none, the avatar stays null.
                for (Attachment candidate : attachments) {
                    if (candidate.getCategory() == AttachmentCategory.ICON) {
                        attachment = candidate;
                        break;
                    }
                }
            }

            String displayName = persona != null ? persona.getDisplayName() : null;
            RoomListViewModel viewModel = this.loader.participantsObserver.viewModel;
            FMRoom room = this.loader.participantsObserver.room;

            if (displayName != null) {
                FMMessage lastMessage = room.getLastMessage();
                String senderId;
                if (lastMessage != null) {
                    senderId = lastMessage.getSenderId();
                } else {
                    senderId = null;
                }

                // The branch depends on whether the last message has a sender id, but the user
                // fetched is the one named in the metadata; a null identifier is sent as the empty
                // string.
                if (!(senderId == null || StringsKt.isBlank(senderId))) {
                    String userIdentifier = this.metadata.getUserThirdPartyIdentifier();
                    viewModel.sortedRooms.addSource(
                            viewModel.userRepository.getUser(userIdentifier == null ? "" : userIdentifier),
                            new SenderPersonaObserver(this, resource, attachment));
                } else {
                    // resource.data is non-null here, since displayName came from its persona.
                    Persona senderPersona = resource.data.getPersona();
                    viewModel.upsertRoomView(
                            new RoomListViewModel.RoomView(
                                    senderPersona != null ? senderPersona.getDisplayName() : null,
                                    attachment,
                                    viewModel.buildSystemMessageText(this.metadata, null),
                                    room
                            )
                    );
                }
            } else {
                FMMessage lastMessage = room.getLastMessage();
                String senderId;
                if (lastMessage != null) {
                    senderId = lastMessage.getSenderId();
                } else {
                    senderId = null;
                }

                boolean senderBlank = senderId == null || StringsKt.isBlank(senderId);
                if (!senderBlank) {
                    String userIdentifier = this.metadata.getUserThirdPartyIdentifier();
                    viewModel.sortedRooms.addSource(
                            viewModel.userRepository.getUser(userIdentifier == null ? "" : userIdentifier),
                            new FallbackSenderObserver(this, attachment));
                } else {
                    // Without a looked-up name the sentence starts with "User", e.g. "User Created
                    // the room", under the title "An App User".
                    String text = viewModel.buildSystemMessageText(this.metadata, null);
                    viewModel.upsertRoomView(new RoomListViewModel.RoomView("An App User", attachment, text, room));
                }
            }
        }

    }

    /**
     * Parsed system-message metadata from ParticipantsLoader, also read by the second-stage
     * observers.
     */
    public final FMSystemMessageMetaData metadata;

    public UserLoadedObserver(ParticipantsLoader loader,
        FMSystemMessageMetaData metadata) {
        super();
        this.loader = loader;
        this.metadata = metadata;
    }

    /**
     * Path back to the view model and room for this row.
     */
    public final ParticipantsLoader loader;
}
