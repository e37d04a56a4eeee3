/*
 * Loads the channel for the given uuid when constructed and, once it arrives, sends a network
 * request to follow it, reporting progress through one MediatorLiveData of
 * Resource<ChannelFollowerHolder>. The result starts as a success with null data. The load source
 * is detached when it reports SUCCESS or ERROR. An error or a null channel becomes an error
 * result, while a non-null channel adds the join call's LiveData as a new source whose values
 * ChannelJoinForwarder copies into the result. When the join succeeds, saveCallResult marks the
 * channel APPROVED and stores it in the database only if a user id is present.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.l4b.app.repository.constant.CacheNameChannel;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelFollowerCreatePostHolder;
import com.l4b.app.repository.models.ChannelFollowerHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ChannelJoinRepository {

    public final @NotNull DiskNetworkMainExecutors appExecutors;

    public final @NotNull ChannelDatabase database;
    public final @NotNull ContentApi channelService;
    public final @Nullable String userId;

    /**
     * The single output that observers watch; sources are attached and removed inside the
     * constructor's callback, and MediatorLiveData only observes them while this has active
     * observers.
     */
    public final @NotNull MediatorLiveData<Resource<ChannelFollowerHolder>> result;
    public final @NotNull String channelUuid;

    public ChannelJoinRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db,
                                 @NotNull ContentApi channelService, @Nullable String userId,
                                 @NotNull String channelUuid) {
        this.appExecutors = appExecutors;
        this.database = db;
        this.channelService = channelService;
        this.userId = userId;
        this.channelUuid = channelUuid;
        result = new MediatorLiveData<>();
        // Gives observers a non-error state with no data before the channel load reports anything.
        result.postValue(Resource.success((ChannelFollowerHolder) null));

        LiveData<Resource<Channel>> source = this.loadChannel(channelUuid);
        result.addSource(source, resource -> {
            MediatorLiveData<Resource<ChannelFollowerHolder>> mediatorLiveData;
            // Any other status takes the empty default and keeps the load source attached, so a
            // later SUCCESS or ERROR is still handled.
            switch (resource.status) {
                case SUCCESS:
                    mediatorLiveData = ChannelJoinRepository.this.getResult();
                    // Detaching the load source first means later emissions from it cannot add a
                    // second join source.
                    mediatorLiveData.removeSource(source);
                    Channel channel = (Channel) resource.data;
                    if (channel == null) {
                        mediatorLiveData = ChannelJoinRepository.this.getResult();
                        mediatorLiveData.postValue(Resource.error("Something went wrong, please try again later", (ChannelFollowerHolder) null));
                        return;
                    }
                    mediatorLiveData = ChannelJoinRepository.this.getResult();
                    // The join source is never removed here; ChannelJoinForwarder posts each
                    // Resource it emits unchanged into result.
                    mediatorLiveData.addSource(joinChannelFor(ChannelJoinRepository.this, channel), (Observer) (new ChannelJoinForwarder(ChannelJoinRepository.this)));
                    return;
                case ERROR:
                    mediatorLiveData = ChannelJoinRepository.this.getResult();
                    mediatorLiveData.removeSource(source);
                    mediatorLiveData = ChannelJoinRepository.this.getResult();
                    // The loader's message is passed on unchanged, with no data.
                    mediatorLiveData.postValue(Resource.error(resource.message, (ChannelFollowerHolder) null));
                    return;
                default:
            }
        });
    }

    /**
     * Static helper used by the constructor's callback; it only delegates to joinChannel.
     */
    public static final LiveData joinChannelFor(final ChannelJoinRepository repository, final Channel channel) {
        return repository.joinChannel(channel);
    }

    public final LiveData<Resource<ChannelFollowerHolder>> joinChannel(final Channel channel) {
        NetworkOnlyResource<ChannelFollowerHolder> networkBoundResource = new NetworkOnlyResource<ChannelFollowerHolder>(this.appExecutors) {
            @Override
            public void saveCallResult(@Nullable ChannelFollowerHolder item) {
                Logger2.info("Successfully joined channel, id=%s", ChannelJoinRepository.this.getChannelUuid());
                Channel ch = channel;
                // Changes the Channel object handed in, the one the load produced, before it is
                // saved.
                ch.setChannelMemberState(ChannelMemberState.APPROVED);
                // With a null user id nothing is written to the database, though the state change
                // on the object remains.
                if (ChannelJoinRepository.this.getUserId() != null) {
                    ChannelJoinRepository.this.getDatabase().channelDao().saveChannelToCache(ChannelJoinRepository.this.getUserId(), CacheNameChannel.MY, channel);
                    ChannelJoinRepository.this.getDatabase().channelDao().saveChannel(channel);
                }

            }

            @Override
            @NotNull
            public LiveData<ApiResult<ChannelFollowerHolder>> createCall() {
                ChannelFollowerCreatePostHolder post = new ChannelFollowerCreatePostHolder();
                // The request body is built from the repository's channelUuid, not from the loaded
                // channel's fields.
                post.getChannelFollowerCreatePost().setChannelUuid(ChannelJoinRepository.this.getChannelUuid());
                LiveData<ApiResult<ChannelFollowerHolder>> call = ChannelJoinRepository.this.getChannelService().createChannelFollower(post);
                return call;
            }
        };
        // A new NetworkOnlyResource is built on each call, so separate calls do not share state.
        LiveData<Resource<ChannelFollowerHolder>> liveData = networkBoundResource.asLiveData();
        return liveData;
    }

    public final LiveData<Resource<Channel>> loadChannel(String channelUuid) {
        ChannelLoader loader = new ChannelLoader(this.appExecutors, this.database, this.channelService, channelUuid);
        return loader.load();
    }

    @NotNull
    public final ContentApi getChannelService() {
        return this.channelService;
    }

    @NotNull
    public final String getChannelUuid() {
        return this.channelUuid;
    }

    @NotNull
    public final ChannelDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final MediatorLiveData<Resource<ChannelFollowerHolder>> getResult() {
        return this.result;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }
}
