/*
 * Writes the row for a non-group room whose last message is a system message, once the user named
 * in the system metadata has been looked up. The title is the other participant's name from the
 * captured resource. The text is the system sentence naming the looked-up user, such as "Kim
 * Joined the room".
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;

public final class SenderPersonaObserver implements Observer<Resource<UserView>> {
    @Override
    public final void onChanged(Resource<UserView> resource) {
        // ERROR is treated like SUCCESS; without data, the sentence starts with "User".
        if (resource.status != Status.SUCCESS && resource.status != Status.ERROR) {
            return;
        }
        RoomListViewModel viewModel = this.userLoaded.loader.participantsObserver.viewModel;
        Persona persona = this.userResource.data.getPersona();
        String displayName;
        // A missing persona or name falls back to "An App User" as the title.
        if (persona == null || (displayName = persona.getDisplayName()) == null) {
            displayName = "An App User";
        }
        UserView sender = resource.data;
        Persona senderPersona = sender != null ? sender.getPersona() : null;
        String text = viewModel.buildSystemMessageText(this.userLoaded.metadata,
                senderPersona != null ? senderPersona.getDisplayName() : null);
        viewModel.upsertRoomView(
                new RoomListViewModel.RoomView(displayName,
                        this.attachment,
                        text,
                        this.userLoaded.loader.participantsObserver.room
                )
        );
    }

    public final Resource<UserView> userResource;

    public final Attachment attachment;

    public SenderPersonaObserver(UserLoadedObserver userLoaded, Resource<UserView> userResource,
        Attachment attachment) {
        super();
        this.userLoaded = userLoaded;
        this.userResource = userResource;
        this.attachment = attachment;
    }

    public final UserLoadedObserver userLoaded;

}
