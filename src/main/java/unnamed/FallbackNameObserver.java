/*
 * Finishes the row for a non-group room whose other participant has no display name. Once the
 * lookup of the last message's sender settles, it writes a row titled "An App User" with the
 * avatar found earlier and a preview prefixed by the sender's name. It reaches the view model and
 * room through the ParticipantStatusObserver that created it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;

public final class FallbackNameObserver implements Observer<Resource<UserView>> {
    @Override
    public final void onChanged(Resource<UserView> resource) {
        // Loading emissions are skipped, but ERROR still writes the row; the sender name is then
        // null, so the preview gets no prefix.
        if (resource.status != Status.SUCCESS && resource.status != Status.ERROR) {
            return;
        }
        RoomListViewModel viewModel = this.statusObserver.loader.participantsObserver.viewModel;
        FMRoom room = this.statusObserver.loader.participantsObserver.room;
        UserView sender = resource.data;
        Persona senderPersona = sender != null ? sender.getPersona() : null;
        viewModel.upsertRoomView(
                new RoomListViewModel.RoomView("An App User",
                        this.attachment,
                        viewModel.buildMessagePreview(room.getLastMessage(),
                                senderPersona != null ? senderPersona.getDisplayName() : null),
                        room));
    }

    public final ParticipantStatusObserver statusObserver;

    public final Attachment attachment;

    public FallbackNameObserver(ParticipantStatusObserver statusObserver, Attachment attachment) {
        super();
        this.statusObserver = statusObserver;
        this.attachment = attachment;
    }

}
