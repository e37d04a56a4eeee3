package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Channel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The user's own channels as the channel list screens read them from the channel repository: the
 * list of the current workspace, and its reload.
 */
public final class ChannelRepositoryWrapper {
    @NotNull
    private final ChannelRepository repository;

    public ChannelRepositoryWrapper(@NotNull ChannelRepository repository) {
        this.repository = repository;
    }

    @NotNull
    public LiveData<Resource<List<Channel>>> getChannels() {
        return repository.getChannels();
    }

    public void refresh() {
        repository.refreshMyChannels();
    }
}
