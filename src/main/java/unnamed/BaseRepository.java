package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A list screen's source of items (ChannelListViewModel): the list as a Resource, and a reload from
 * the server.
 */
public interface BaseRepository<T> {
    @NotNull
    LiveData<Resource<List<T>>> loadChannels();

    void refresh();
}
