package unnamed;

import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;

import java.util.List;

/**
 * Observes a non-group room's participant list on behalf of RoomListViewModel.
 */
public final class ParticipantsObserver implements Observer<List<FMParticipant>> {
    @Override
    public final void onChanged(List<FMParticipant> participants) {
        // Each emission starts a new ParticipantsLoader, posted to the main thread: it adds sources
        // to the observed sortedRooms, which LiveData allows only there (as the group rows do).
        this.viewModel.appExecutors.mainThread().execute(new ParticipantsLoader(this, participants));
    }

    public final FMRoom room;

    public final RoomListViewModel viewModel;

    public ParticipantsObserver(RoomListViewModel viewModel, FMRoom room) {
        this.viewModel = viewModel;
        this.room = room;
    }
}
