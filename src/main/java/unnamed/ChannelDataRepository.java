package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.view.ContentView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A channel's posts of the signed-in user (ChannelRepository's contributions pager, asked for
 * once here): the list, its next page, and a reload from the first page.
 */
public final class ChannelDataRepository {
    public final ChannelRepository repository;
    public final LiveData<Resource<List<ContentView>>> contents;

    public ChannelDataRepository(@NotNull ChannelRepository repository, @NotNull String channelId) {
        this.repository = repository;
        this.contents = repository.getContentViewList(channelId);
    }

    @NotNull
    public LiveData<Resource<List<ContentView>>> getContents() {
        return contents;
    }

    public void refresh() {
        repository.startPolling();
    }

    public void reload() {
        repository.retry();
    }
}
