/*
 * Writes the row for a non-group room after the last message's sender has been looked up, for a
 * participant who has a display name. The title is that participant's name, taken from the
 * resource captured by ParticipantStatusObserver, and the preview is prefixed with the sender's
 * name.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;

public final class SenderNameObserver implements Observer<Resource<UserView>> {
    @Override
    public final void onChanged(Resource<UserView> resource) {
        // ERROR is treated like SUCCESS; with no sender data, the preview carries no prefix.
        if (resource.status != Status.SUCCESS && resource.status != Status.ERROR) {
            return;
        }
        RoomListViewModel viewModel = this.statusObserver.loader.participantsObserver.viewModel;
        FMRoom room = this.statusObserver.loader.participantsObserver.room;
        // userResource.data is non-null here because this observer is created only when the
        // participant's display name was found.
        Persona persona = this.userResource.data.getPersona();
        String title = persona != null ? persona.getDisplayName() : null;
        UserView sender = resource.data;
        Persona senderPersona = sender != null ? sender.getPersona() : null;
        viewModel.upsertRoomView(
                new RoomListViewModel.RoomView(title,
                        this.attachment,
                        viewModel.buildMessagePreview(room.getLastMessage(),
                                senderPersona != null ? senderPersona.getDisplayName() : null),
                        room));
    }

    public final ParticipantStatusObserver statusObserver;

    /**
     * The participant's SUCCESS resource; only its persona name is read.
     */
    public final Resource<UserView> userResource;

    public final Attachment attachment;

    public SenderNameObserver(ParticipantStatusObserver statusObserver, Resource<UserView> userResource,
        Attachment attachment) {
        super();
        this.statusObserver = statusObserver;
        this.userResource = userResource;
        this.attachment = attachment;
    }

}
