package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelHolder;

import org.jetbrains.annotations.NotNull;

/**
 * One channel by uuid (GET v5.0/channels/{uuid}.json): the stored row is shown while loading, the
 * server's channel is saved (keeping the local unread count) and shown, then the stored row as it
 * changes. A failed request reports its message with the stored row.
 */
public final class ChannelLoader {
    @NotNull
    private final AppExecutors appExecutors;
    @NotNull
    private final ChannelDatabase db;
    @NotNull
    private final ContentApi channelService;
    @NotNull
    private final String channelUuid;
    private final MediatorLiveData<Resource<Channel>> result = new MediatorLiveData<>();
    private final LiveData<Channel> stored;
    private int generation;

    public ChannelLoader(@NotNull AppExecutors appExecutors, @NotNull ChannelDatabase db,
            @NotNull ContentApi channelService, @NotNull String channelUuid) {
        this.appExecutors = appExecutors;
        this.db = db;
        this.channelService = channelService;
        this.channelUuid = channelUuid;
        this.stored = db.channelDao().observeChannel(channelUuid);
        reload();
    }

    /** Fetches the channel again; observers see loading, then the saved channel or the error. */
    public void reload() {
        final int current = ++generation;
        result.removeSource(stored);
        result.addSource(stored, channel -> result.setValue(Resource.loading(channel)));
        final LiveData<ApiResult<ChannelHolder>> call = channelService.getChannel(channelUuid);
        result.addSource(call, response -> {
            result.removeSource(call);
            if (current != generation) {
                return;
            }
            result.removeSource(stored);
            ChannelHolder holder = response.isSuccessful() ? response.data : null;
            if (holder != null && holder.getChannel() != null) {
                final Channel channel = holder.getChannel();
                appExecutors.getDiskIO().execute(() -> {
                    db.channelDao().mergeChannel(channel);
                    appExecutors.getMainThread().execute(() -> {
                        if (current != generation) {
                            return;
                        }
                        result.setValue(Resource.success(channel));
                        // Later changes of the stored row (a read mark, a new post) follow.
                        result.addSource(stored, saved -> {
                            if (saved != null && !sameButFetchTime(saved)) {
                                result.setValue(Resource.success(saved));
                            }
                        });
                    });
                });
            } else {
                result.addSource(stored, saved -> result.setValue(Resource.error(response.getErrorMessage(), saved)));
            }
        });
    }

    /**
     * A merge stamps the fetch time even when nothing else changed (another screen loading the
     * same channel): such a row is not passed on again, or every screen that opens on a loaded
     * channel would load it anew, without end.
     */
    private boolean sameButFetchTime(@NotNull Channel saved) {
        Resource<Channel> shown = result.getValue();
        if (shown == null || shown.data == null) {
            return false;
        }
        java.util.Date fetchedAt = saved.getFetchedAt();
        saved.setFetchedAt(shown.data.getFetchedAt());
        boolean same = saved.equals(shown.data);
        saved.setFetchedAt(fetchedAt);
        return same;
    }

    @NotNull
    public LiveData<Resource<Channel>> load() {
        return result;
    }

    @NotNull
    public LiveData<Resource<Channel>> asLiveData() {
        return result;
    }
}
