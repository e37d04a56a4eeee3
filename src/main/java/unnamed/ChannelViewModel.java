/*
 * Backs a channel screen by building one display list from the channel's content, a posting header
 * and a history-limit footer, and passes content and follower actions through to delegates. The
 * constructor wires LiveData chains. The fetched channel feeds refresh, which sets canPost,
 * canView and isJoining, and it also feeds isPostingAllowed. isPostingAllowed and the content list
 * both feed items through refreshItems. currentUserView mirrors the first user with data and
 * supplies the role that picks the footer. MediatorLiveData observes its sources only while it has
 * observers, so these chains run only once the UI observes items, refresh or currentUserView.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ActionModel;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.ContentType;
import com.l4b.app.repository.constant.NotificationSubscriptionObjectType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.constant.UserRole;
import com.l4b.app.repository.models.Action;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelFollowerHolder;
import com.l4b.app.repository.models.ChannelSetting;
import com.l4b.app.repository.models.ContentAction;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.ContentFollowerHolder;
import com.l4b.app.repository.models.ContentLimit;
import com.l4b.app.repository.models.Data;
import com.l4b.app.repository.models.Notification;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ChannelViewModel extends ViewModel implements ChannelFollowerRepo, ChatRepository, ValueMarker<ContentView> {
    /**
     * canPost, canView and isJoining stay false until the refresh observer sees a channel with
     * data, and then they are set together from its member state.
     */
    public boolean canPost;
    public boolean canView;
    public boolean isJoining;
    /**
     * These three delegates are bound to the channelUuid given to the constructor, and
     * setChannelUuid does not rebind them.
     */
    public final ChannelFollowerRepoImpl followerRepo;
    public final ContentRepositoryDelegate contentRepo;
    public final ChannelTaskRequest contentListRepo;
    @NotNull
    public final Application application;
    @NotNull
    public ChannelRepository repositoryImpl;
    @NotNull
    public UserRepository userRepository;
    @NotNull
    public WorkspaceRepository workspaceRepo;
    public CacheStore notificationRepo;
    public ChannelSync launcherBadgeController;
    @NotNull
    public String channelUuid;
    @NotNull
    public LiveData<Resource<Channel>> channel;
    /**
     * The combined display list. It emits each Resource built by refreshItems, starting with a
     * loading Resource whose data is null.
     */
    @NotNull
    public MediatorLiveData<Resource<List<Object>>> items;
    /**
     * Emits null once for each loaded channel, to signal that canPost, canView and isJoining were
     * just updated.
     */
    @NotNull
    public MediatorLiveData<Void> refresh;
    @Nullable
    public final String workspaceUuid;
    public final LiveData<Resource<UserView>> currentUser;
    @NotNull
    public final MediatorLiveData<UserView> currentUserView;
    /**
     * The latest content-list response. It starts as loading with null data, so refreshItems can
     * run before the first page arrives.
     */
    public Resource<List<ContentView>> savedResponse;
    /**
     * True only when the loaded channel has a setting with posting enabled. It decides whether
     * refreshItems puts a ContentAction at the head of the list.
     */
    public final MediatorLiveData<Boolean> isPostingAllowed;
    /**
     * A working list reused by every refreshItems call. Each posted Resource holds this same
     * instance, so its contents change when the list is next rebuilt.
     */
    public final List<Object> items_;

    public ChannelViewModel(@NotNull Application context, @NotNull ChannelRepository repositoryImpl,
            @NotNull AccountRepository sessionRepo, @NotNull UserRepository userRepository,
            @NotNull WorkspaceRepository workspaceRepo, @NotNull CacheStore notificationRepo,
            @NotNull ChannelSync launcherBadgeController, @NotNull String channelUuid) {
        super();
        followerRepo = new ChannelFollowerRepoImpl(repositoryImpl, channelUuid);
        contentRepo = new ContentRepositoryDelegate(repositoryImpl);
        contentListRepo = new ChannelTaskRequest(repositoryImpl, channelUuid, ContentType.ALL);
        application = context;
        this.repositoryImpl = repositoryImpl;
        this.userRepository = userRepository;
        this.workspaceRepo = workspaceRepo;
        this.notificationRepo = notificationRepo;
        this.launcherBadgeController = launcherBadgeController;
        this.channelUuid = channelUuid;
        // Needs this.repositoryImpl and this.channelUuid assigned above. The returned LiveData is
        // the one source shared by refresh and isPostingAllowed.
        channel = this.repositoryImpl.fetchChannel(this.channelUuid);
        items = new MediatorLiveData<>();
        refresh = new MediatorLiveData<>();
        // Read once here, so a later change to the cached workspace does not update this field.
        workspaceUuid = this.workspaceRepo.getCachedWorkspaceUuid();
        currentUser = this.userRepository.getCurrentUser();
        currentUserView = new MediatorLiveData<>();
        savedResponse = Resource.loading(null);
        isPostingAllowed = new MediatorLiveData<>();

        items.postValue(Resource.loading(null));
        // Copies the first user Resource that carries data and then detaches. Later changes to the
        // current user are not mirrored, so refreshItems keeps using the role first seen.
        currentUserView.addSource(currentUser, user -> {
            if (user.data != null) {
                getCurrentUserView().postValue(user.data);
                currentUserView.removeSource(currentUser);
            }
        });

        // Any member state other than APPROVED or PENDING, null included, sets canPost true and
        // canView and isJoining false; APPROVED or PENDING sets the opposite. A Resource without
        // data, such as a loading one, leaves the flags unchanged and posts nothing.
        refresh.addSource(channel, channelResponse -> {
            Logger2.log("channel loaded");
            if ((channelResponse != null ? channelResponse.data : null) != null) {
                Channel loadedChannel = channelResponse.data;
                if (loadedChannel.getChannelMemberState() != ChannelMemberState.APPROVED
                        && loadedChannel.getChannelMemberState() != ChannelMemberState.PENDING) {
                    canPost = true;
                    canView = false;
                    isJoining = false;
                } else {
                    canPost = false;
                    canView = true;
                    isJoining = true;
                }
                getRefresh().postValue(null);
            }
        });

        // A loading or error Resource with null data yields false, so the header is dropped while
        // the channel has no data.
        isPostingAllowed.addSource(channel, resource -> {
            Channel loadedChannel = resource.data;
            boolean postingEnabled = true;
            ChannelSetting channelSetting;
            if (loadedChannel == null || (channelSetting = loadedChannel.getChannelSetting()) == null
                    || !channelSetting.getPostingEnabled()) {
                postingEnabled = false;
            }
            isPostingAllowed.postValue(postingEnabled);
        });

        // Each change in posting permission rebuilds the list, adding or dropping the header.
        items.addSource(isPostingAllowed, allowed -> refreshItems());

        // Seeds false, so the header stays hidden until the channel's setting is known.
        isPostingAllowed.postValue(false);

        // Each response is stored before the rebuild, because refreshItems reads savedResponse
        // rather than the emitted value.
        items.addSource(getContentList(), response -> {
            savedResponse = response;
            refreshItems();
        });

        // Runs followerRepo.refreshFollowers for the constructor's channel as soon as the model is
        // built.
        refreshFollowers();
        // MediatorLiveData calls the sources above only once items has an observer, which can only
        // happen after construction, so refreshItems never sees this field unset.
        items_ = new ArrayList<>();
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> unfollowContent(@NotNull String contentUuid) {
        return contentRepo.unfollowContent(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ReactionHolder>> reactToContent(@NotNull String contentUuid, @Nullable ContentActionType type) {
        return contentRepo.reactToContent(contentUuid, type);
    }

    @Override
    @NotNull
    public LiveData<Resource<TaskHolder>> updateTaskState(@NotNull String channelUuid, @NotNull String taskUuid,
            @NotNull TaskState taskState) {
        return contentRepo.updateTaskState(channelUuid, taskUuid, taskState);
    }

    /**
     * Goes to followerRepo, which is bound to the constructor's channel, not to the current
     * channelUuid field.
     */
    public void refreshFollowers() {
        followerRepo.refreshFollowers();
    }

    @Override
    @Nullable
    public Object getFollowers(@NotNull kotlin.coroutines.Continuation<? super LiveData<Resource<ChannelFollowerHolder>>> continuation) {
        return followerRepo.getFollowers(continuation);
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> getFollowersLiveData() {
        return followerRepo.getFollowersLiveData();
    }

    /**
     * Rebuilds items_ in a fixed order: an optional ContentAction header, then the content, then
     * an optional ContentLimit footer. It then posts the list in a Resource whose kind follows
     * savedResponse.status. For example, with posting allowed, three loaded posts and no limit,
     * the list has four entries: the header, then the three posts.
     */
    public final void refreshItems() {
        this.items_.clear();
        // Boolean.TRUE.equals treats a null value as false, which covers the time before any
        // posting state is dispatched.
        if (Boolean.TRUE.equals(isPostingAllowed.getValue())) {
            this.items_.add(new ContentAction());
        }

        List<ContentView> content = this.savedResponse.data;
        if (content != null && !content.isEmpty()) {
            this.items_.addAll(content);
        }

        Status status = this.savedResponse.status;
        Resource<List<Object>> action;
        // ERROR keeps the response message and still carries the assembled list, and LOADING also
        // carries it. Every other status, such as SUCCESS or CACHE, becomes a success Resource.
        switch (status) {
            case ERROR:
                action = Resource.error(this.savedResponse.message, this.items_);
                break;
            case LOADING:
                action = Resource.loading(this.items_);
                break;
            default: {
                Boolean dataLimited = this.savedResponse.dataLimited;
                // The footer is added only when the response is both limited and has more pages,
                // and only once the current user is known; otherwise the list ends with the
                // content.
                if (dataLimited && this.savedResponse.hasMore && currentUserView.getValue() != null) {
                    UserView userView = currentUserView.getValue();
                    User user;
                    UserRole role;
                    if (userView != null && (user = userView.getUser()) != null) {
                        role = user.getRole();
                    } else {
                        role = null;
                    }
                    ContentLimit limit;
                    // Owners and admins get the upgrade texts with the flag true. Any other role,
                    // or a user with no role, gets the contact texts with false.
                    if (role == UserRole.PRIMARY_OWNER
                            || role == UserRole.SECONDARY_OWNER
                            || role == UserRole.ADMIN) {
                        // Upgrade Plan
                        limit = new ContentLimit(
                                application.getString(R.string.channels_content_history_limit_title_clo),
                                application.getString(R.string.channels_content_history_limit_description),
                                application.getString(R.string.channels_content_history_limit_action_upgrade),
                                true);
                    } else {
                        // Contact Admin
                        limit = new ContentLimit(
                                application.getString(R.string.channels_content_history_limit_title_user),
                                application.getString(R.string.channels_content_history_limit_description),
                                application.getString(R.string.channels_content_history_limit_action_contact),
                                false);
                    }
                    this.items_.add(limit);
                }

                // hasMore and nextPage pass through unchanged, so paging works on the combined
                // list.
                action = Resource.success(this.items_, !this.savedResponse.hasMore, this.savedResponse.nextPage);
                break;
            }
        }
        // postValue hands the Resource to the main thread, so this can be called from any thread;
        // if it is called repeatedly before dispatch, only the last value is delivered.
        items.postValue(action);
    }

    /**
     * Clears notifications tied to one channel. A notification matches when its action data names
     * the channel, or when its action model is CHANNEL with that model uuid. Each match is
     * removed, and then the launcher badge is updated. A null channelUuid makes the callback do
     * nothing, badge included.
     */
    public final void onNotificationsForChannel(@Nullable String channelUuid) {
        notificationRepo.getNotifications(list -> {
            if (channelUuid != null) {
                ArrayList<Notification> toRemove = new ArrayList<>();
                for (Notification notification : list) {
                    Action action = notification.getAction();
                    Data data = action != null ? action.getData() : null;
                    String notificationChannelUuid = data != null ? data.getChannelUuid() : null;
                    if (notificationChannelUuid != null && notificationChannelUuid.equals(channelUuid)) {
                        toRemove.add(notification);
                    }
                    // A null action yields null here, so getModelUuid below is reached only with a
                    // non-null action. This check runs apart from the data match, so a
                    // notification matching both is added to toRemove twice and removed twice.
                    if ((action != null ? action.getModel() : null) == ActionModel.CHANNEL) {
                        if (channelUuid.equals(action.getModelUuid())) {
                            toRemove.add(notification);
                        }
                    }
                }

                for (Notification notification : toRemove) {
                    notificationRepo.removeNotification(notification);
                }

                // Called once per callback, after every removal has been requested.
                updateLauncherBadge();
            }
        });
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> deleteContent(@NotNull String contentUuid) {
        return contentRepo.deleteContent(contentUuid);
    }

    public void refreshContent() {
        contentListRepo.retry();
    }

    @NotNull
    public final LiveData<Resource<Channel>> getChannel() {
        return channel;
    }

    @NotNull
    public final String getChannelUuid() {
        return channelUuid;
    }

    /**
     * Changes only the uuid used by subscribeToChannel and unsubscribeFromChannel; channel, items
     * and the delegates keep the original channel.
     */
    public final void setChannelUuid(@NotNull String channelUuid) {
        this.channelUuid = channelUuid;
    }

    /**
     * Typed as MutableLiveData, which MediatorLiveData extends. Observing it activates the
     * isPostingAllowed and content-list chains.
     */
    @NotNull
    public final MutableLiveData<Resource<List<Object>>> getItems() {
        return items;
    }

    @NotNull
    public LiveData<Resource<List<ContentView>>> getContentList() {
        return contentListRepo.getContentLiveData();
    }

    @Override
    @NotNull
    public LiveData<Resource<ContentActionHolder>> getContentAction(@NotNull String contentUuid) {
        return contentRepo.getContentAction(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ContentFollowerHolder>> getContentFollower(@NotNull String contentUuid) {
        return contentRepo.getContentFollower(contentUuid);
    }

    @NotNull
    public final MutableLiveData<Void> getRefresh() {
        return refresh;
    }

    @NotNull
    public final MutableLiveData<UserView> getCurrentUserView() {
        return currentUserView;
    }

    @Nullable
    public final String getWorkspaceUuid() {
        return workspaceUuid;
    }

    /**
     * Takes no page argument, and the nextPage carried in items is not passed here;
     * contentListRepo decides what loads next.
     */
    public void loadMoreContent() {
        contentListRepo.invalidate();
    }

    public final void updateLauncherBadge() {
        launcherBadgeController.updateBadge();
    }

    public final void subscribeToChannel() {
        repositoryImpl.subscribe(NotificationSubscriptionObjectType.CHANNEL, channelUuid);
    }

    public final void unsubscribeFromChannel() {
        repositoryImpl.unsubscribe(NotificationSubscriptionObjectType.CHANNEL, channelUuid);
    }
}
