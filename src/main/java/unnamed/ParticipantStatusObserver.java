/*
 * Turns the lookup of a non-group room's other participant into a row. It takes the first ICON
 * attachment of the participant's persona as the avatar, then either writes the row at once or
 * starts a second lookup for the last message's sender. The title comes from the participant's
 * display name, and the preview prefix comes from the sender's name. SenderNameObserver or
 * FallbackNameObserver write the second-stage rows, and both reach the view model and room through
 * the loader field.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;

import kotlin.text.StringsKt;

public final class ParticipantStatusObserver implements Observer<Resource<UserView>> {
    @Override
    public final void onChanged(Resource<UserView> resource) {
        // Any status other than SUCCESS writes nothing here.
        if (resource.status == Status.SUCCESS) {
            UserView user = resource.data;
            Persona persona = user != null ? user.getPersona() : null;
            Iterable<Attachment> attachments = persona != null ? persona.getAttachments() : null;
            Attachment attachment = null;
            if (attachments != null) {
                // Stops at the first ICON attachment; with none, or with no persona, the avatar
                // stays null.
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
            final RoomListViewModel.RoomView roomView;

            // A non-null display name here also means resource.data and its persona are non-null,
            // which the dereference below and SenderNameObserver both rely on.
            if (displayName != null) {
                FMMessage lastMessage = room.getLastMessage();
                String senderId;
                if (lastMessage != null) {
                    senderId = lastMessage.getSenderId();
                } else {
                    senderId = null;
                }

                // A sender id that is null, empty or only whitespace counts as missing; otherwise
                // the sender is looked up so that its name can prefix the preview.
                if (!(senderId == null || StringsKt.isBlank(senderId))) {
                    FMMessage currentMessage = room.getLastMessage();
                    viewModel.sortedRooms.addSource(
                            viewModel.userRepository.getUser(currentMessage != null ? currentMessage.getSenderId() : null),
                            new SenderNameObserver(this, resource, attachment)
                    );
                } else {
                    Persona senderPersona = resource.data.getPersona();
                    roomView = new RoomListViewModel.RoomView(senderPersona != null
                                    ? senderPersona.getDisplayName()
                                    : null,
                                    attachment,
                                    viewModel.buildMessagePreview(room.getLastMessage(), null),
                            room);
                    viewModel.upsertRoomView(roomView);
                }
            } else {
                FMMessage lastMessage = room.getLastMessage();
                String senderId;
                if (lastMessage != null) {
                    senderId = lastMessage.getSenderId();
                } else {
                    senderId = null;
                }

                boolean isBlank;
                if (senderId != null && !StringsKt.isBlank(senderId)) {
                    isBlank = false;
                } else {
                    isBlank = true;
                }

                // With no sender, the fallback name doubles as the prefix: an image from someone
                // else previews as "An App User: " plus the image description, while an own
                // message gets no prefix.
                if (isBlank) {
                    roomView = new RoomListViewModel.RoomView("An App User",
                            attachment,
                            viewModel.buildMessagePreview(room.getLastMessage(), "An App User"),
                            room);
                    viewModel.upsertRoomView(roomView);
                } else {
                    // FallbackNameObserver writes the row once this lookup reports SUCCESS or
                    // ERROR.
                    FMMessage currentMessage = room.getLastMessage();
                    LiveData<Resource<UserView>> sender = viewModel.userRepository
                            .getUser(currentMessage != null ? currentMessage.getSenderId() : null);
                    viewModel.sortedRooms.addSource(sender,
                            new FallbackNameObserver(this, attachment));
                }
            }
        }
    }

    public final ParticipantsLoader loader;

    public ParticipantStatusObserver(ParticipantsLoader loader) {
        super();
        this.loader = loader;
    }

}
