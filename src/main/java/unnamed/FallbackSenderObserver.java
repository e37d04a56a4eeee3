/*
 * Finishes the row for a non-group room whose last message is a system message and whose other
 * participant has no display name. After the lookup of the user named in the system metadata
 * settles, it writes a row titled "An App User" whose text names that user.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;

public final class FallbackSenderObserver implements Observer<Resource<UserView>> {
    @Override
    public final void onChanged(Resource<UserView> resource) {
        // ERROR is handled like SUCCESS; with no data the system text starts with "User", e.g.
        // "User Left the room".
        if (resource.status != Status.SUCCESS && resource.status != Status.ERROR) {
            return;
        }
        RoomListViewModel viewModel = this.userLoaded.loader.participantsObserver.viewModel;
        UserView sender = resource.data;
        Persona senderPersona = sender != null ? sender.getPersona() : null;
        viewModel.upsertRoomView(new RoomListViewModel.RoomView("An App User",
                this.attachment,
                viewModel.buildSystemMessageText(this.userLoaded.metadata,
                        senderPersona != null ? senderPersona.getDisplayName() : null),
                this.userLoaded.loader.participantsObserver.room
        ));
    }

    public final UserLoadedObserver userLoaded;

    public final Attachment attachment;

    public FallbackSenderObserver(UserLoadedObserver userLoaded, Attachment attachment) {
        super();
        this.userLoaded = userLoaded;
        this.attachment = attachment;
    }

}
