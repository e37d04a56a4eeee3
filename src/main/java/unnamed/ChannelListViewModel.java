/*
 * Exposes a channel list and a loading flag to the UI, both derived from one repository stream.
 * The constructor wraps the channel repository, loads the channel stream once and registers two
 * observers on it. One copies each non-null channel list, sorts invited channels first and posts
 * it to myChannels. The other maps each Status to a posted true or false in loadingState.
 * filterChannels searches the last posted list, refresh asks the wrapper to reload, and leaving a
 * channel goes straight to the raw repository.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelListViewModel extends ViewModel implements BaseRepository<Channel> {
    /**
     * Wrapper through which loadChannels and refresh reach the repository; it must be assigned
     * before loadChannels runs in the constructor.
     */
    public final ChannelRepositoryWrapper channelsRepository;
    @NotNull
    public final MediatorLiveData<List<Channel>> myChannels;
    @NotNull
    public final MediatorLiveData<Boolean> loadingState;
    @NotNull
    public ChannelRepository repository;
    @NotNull
    public UserRepository userRepository;
    @Nullable
    public final LiveData<Resource<UserView>> userLiveData;
    public final LiveData<Resource<List<Channel>>> channelsLiveData;

    public ChannelListViewModel(@NotNull ChannelRepository channelRepository, @NotNull UserRepository userRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(channelRepository, "repository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        this.channelsRepository = new ChannelRepositoryWrapper(channelRepository);
        this.repository = channelRepository;
        this.userRepository = userRepository;
        // Loaded once and held in a final field that both mediators observe, so later data reaches
        // them only if it is emitted on this same LiveData.
        this.channelsLiveData = loadChannels();
        this.myChannels = new MediatorLiveData<>();
        this.loadingState = new MediatorLiveData<>();
        this.userLiveData = userRepository.getSelectedUser();
        this.myChannels.addSource(this.channelsLiveData, new Observer<Resource<? extends List<Channel>>>() {
            public final void onChanged(Resource<? extends List<Channel>> resource) {
                // A resource with null data leaves myChannels unchanged.
                List<Channel> channels = resource.data;
                if (channels != null) {
                    // toMutableList makes a new list, so the sort reorders the copy and not the
                    // repository's list.
                    List list = CollectionsKt.toMutableList((Collection) channels);
                    ChannelListViewModel.updateChannels(ChannelListViewModel.this, list);
                    // postValue delivers asynchronously, so getMyChannels().getValue() may still
                    // return the previous list right after this call.
                    ChannelListViewModel.this.getMyChannels().postValue(list);
                }
            }
        });
        this.loadingState.addSource(this.channelsLiveData, new Observer<Resource<? extends List<Channel>>>() {
            public final void onChanged(Resource<? extends List<Channel>> resource) {
                MutableLiveData<Boolean> loadingMutableLiveData;
                Status status = resource.status;
                // SUCCESS and ERROR both fall through to post false, LOADING posts true, and any
                // other status posts nothing.
                if (status == Status.SUCCESS || status == Status.ERROR) {
                    loadingMutableLiveData = ChannelListViewModel.this.getLoadingState();
                } else if (status == Status.LOADING) {
                    loadingMutableLiveData = ChannelListViewModel.this.getLoadingState();
                    loadingMutableLiveData.postValue(Boolean.TRUE);
                    return;
                } else {
                    return;
                }
                loadingMutableLiveData.postValue(Boolean.FALSE);
            }
        });
    }

    /**
     * Static helper used by the myChannels observer; it sorts the given list in place and returns
     * that same list.
     */
    public static final List updateChannels(ChannelListViewModel viewModel, List list) {
        viewModel.sortChannels(list);
        return list;
    }

    @Nullable
    public final LiveData<Resource<UserView>> getUserLiveData() {
        return this.userLiveData;
    }

    public final List<Channel> sortChannels(List<Channel> list) {
        // Lists of zero or one channel are already ordered, so the sort is skipped.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new ChannelMemberComparator());
        }
        return list;
    }

    @NotNull
    public LiveData<Resource<List<Channel>>> loadChannels() {
        return this.channelsRepository.getChannels();
    }

    /**
     * Returns a new list, never null. A null query yields a copy of every channel currently in
     * myChannels. Otherwise only channels whose title contains the query, ignoring case, are kept,
     * in their sorted order, and channels with a null title are dropped. If myChannels has no
     * value yet, the result is empty. Example: query "new" matches titles "News" and "Renewal" but
     * not "Team".
     */
    @Nullable
    public final List<Channel> filterChannels(@Nullable String query) {
        List<Channel> matchingChannels = new ArrayList<>();
        if (query != null) {
            List<Channel> value = this.myChannels.getValue();
            if (value != null) {
                for (Channel channel : value) {
                    String title = channel.getTitle();
                    if (title != null && StringsKt.contains((CharSequence) title,
                            (CharSequence) query.toString(), true)) {
                        matchingChannels.add(channel);
                    }
                }
            }
        } else if (this.myChannels.getValue() != null) {
            List<Channel> value2 = this.myChannels.getValue();
            if (value2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(value2, "myChannelsValue.value!!");
            matchingChannels.addAll(value2);
        }
        return matchingChannels;
    }

    @NotNull
    public final MediatorLiveData<List<Channel>> getMyChannels() {
        return this.myChannels;
    }

    /**
     * Delegates to leaveChannel on the raw repository, not the wrapper, and returns that call's
     * result stream.
     */
    @Nullable
    public final LiveData<Resource<Void>> getChannelMemberStatus(@NotNull String channelId) {
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        return this.repository.leaveChannel(channelId);
    }

    @NotNull
    public final MediatorLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    /**
     * New results reach myChannels and loadingState only if the wrapper emits them on
     * channelsLiveData, the stream the constructor observes.
     */
    public void refresh() {
        this.channelsRepository.refresh();
    }
}
