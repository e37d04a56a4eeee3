/*
 * Holds the state for choosing users: it queries users from a repository, merges and filters them
 * into displayedUsers, tracks chip selections in selectedUsers, and separately loads, filters and
 * invites channel followers. The constructor wires the user flow. usersResource waits for the
 * current workspace detail, records that user's uuid in workspaceUserUuids, and then starts
 * observing usersSource. Later changes to searchQuery or groupUuid rebuild usersSource through
 * reloadUsers. loadingState, hasUsers, displayedUsers and errorMessage each observe usersResource.
 * Every source hangs off a MediatorLiveData, so nothing runs until those mediators are observed,
 * and because all updates go through postValue, getValue can still return the previous value.
 */
package com.l4b.app.viewModel;

import unnamed.UserRepository;
import unnamed.Resource;
import unnamed.Logger2;
import unnamed.ChipItem;
import unnamed.ChannelRepository;
import unnamed.WorkspaceRepository;
import unnamed.GroupRepository;
import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.ChannelFollowerInvite;
import com.l4b.app.repository.models.ChannelFollowerInviteResult;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Two flows share searchQuery: the user flow runs through usersResource and the mediators derived
 * from it, and the follower flow through followersResource and the followers list; the three
 * toggle methods edit one selection regardless of which flow supplied the item.
 */
public final class NetworkUsersViewModel extends ViewModel {

    /**
     * Receives only loading and success copies of each usersSource result; it also hosts the
     * workspace detail, searchQuery and groupUuid observers that drive reloads, so it or a
     * mediator observing it must be observed before any loading starts.
     */
    @NotNull
    public final MediatorLiveData<Resource<List<User>>> usersResource;
    /**
     * Gets the current workspace user's uuid once the workspace detail settles; users with a uuid
     * in this list are kept out of displayedUsers and out of the outside users.
     */
    public final List<String> workspaceUserUuids;
    @NotNull
    public final MutableLiveData<String> searchQuery;
    /**
     * Posted both by the usersSource observers and by its own observer on usersResource, so a
     * LOADING delivery without data still sets it true directly.
     */
    @NotNull
    public final MediatorLiveData<Boolean> loadingState;
    /**
     * True only after a SUCCESS or ERROR value whose list is null or empty while selectable is
     * true, so it flags an empty result: SUCCESS with [] posts true, SUCCESS with three users
     * posts false.
     */
    @NotNull
    public final MediatorLiveData<Boolean> hasUsers;
    /**
     * Its first value is Kotlin's read-only empty list, set by postValue, so the toggle methods
     * copy into a new ArrayList before changing it; until that post is applied getValue returns
     * null.
     */
    @NotNull
    public MutableLiveData<List<ChipItem>> selectedUsers;

    @Nullable
    public List<ChipItem> selectedUserList;
    /**
     * Each usersResource value is merged onto the current value, so users stay listed across
     * deliveries until a null or empty searchQuery or a groupUuid change posts an empty list, or a
     * name filter narrows it.
     */
    @NotNull
    public MediatorLiveData<List<User>> displayedUsers;
    @NotNull
    public MediatorLiveData<Boolean> errorMessage;
    /**
     * Only toggleFollowerSelection posts here, and only true, when it adds a chip.
     */
    @NotNull
    public MutableLiveData<Boolean> hasSelectedUsers;
    public final UserRepository userRepo;
    @NotNull
    public final WorkspaceRepository workspaceRepo;
    public final ChannelRepository channelRepo;
    public final GroupRepository groupRepo;
    /**
     * The current repository query; it is replaced in reloadUsers, which removes the old one from
     * usersResource first so only one query feeds it.
     */
    public LiveData<Resource<List<User>>> usersSource;
    @NotNull
    public final List<User> newUsers;
    public final MediatorLiveData<Resource<List<ChannelFollower>>> followersResource;
    /**
     * Read once from the cached workspace detail; null if nothing is cached, in which case
     * removeCurrentUser drops a follower that has no user or no uuid.
     */
    @Nullable
    public final String currentUserUuid;
    /**
     * The last successful follower list as a mutable copy; the searchQuery observer filters from
     * it, so a query change before the first success yields an empty result.
     */
    public List<ChannelFollower> followers;
    @NotNull
    public final LiveData<Resource<List<Group>>> groupsResource;
    public MutableLiveData<String> groupUuid;
    /**
     * Defaults to true and is read only when hasUsers is computed, so a change takes effect on the
     * next usersResource value.
     */
    public boolean selectable;

    /**
     * This and the static helpers after it only forward to the instance member they name, for use
     * by the anonymous observers; this one returns the same list after changing it in place.
     */
    public static final List removeCurrentUserFrom(NetworkUsersViewModel viewModel, List list) {
        viewModel.removeCurrentUser(list);
        return list;
    }

    public static final MutableLiveData getGroupUuid(NetworkUsersViewModel viewModel) {
        return viewModel.groupUuid;
    }

    public static final MediatorLiveData getFollowersResource(NetworkUsersViewModel viewModel) {
        return viewModel.followersResource;
    }

    public static final void setFollowers(NetworkUsersViewModel viewModel, List value) {
        viewModel.followers = value;
    }

    public static final List getFollowers(NetworkUsersViewModel viewModel) {
        return viewModel.followers;
    }

    public static final List getWorkspaceUserUuids(NetworkUsersViewModel viewModel) {
        return viewModel.workspaceUserUuids;
    }

    /**
     * Rebuilds usersSource from the current searchQuery and groupUuid values.
     */
    public static final void triggerReload(NetworkUsersViewModel viewModel) {
        viewModel.reloadUsers();
    }

    /**
     * Returns followersResource itself, which gets a loading value now and a success or error
     * value once the repository query settles; afterwards each searchQuery change re-filters the
     * stored followers.
     */
    @NotNull
    public final LiveData<Resource<List<ChannelFollower>>> loadChannelFollowers(@NotNull String channelUuid, final boolean replaceFollowers) {
        // MediatorLiveData rejects adding the same source again with a different observer, so the
        // searchQuery observer from an earlier call is detached before this call attaches its own.
        this.followersResource.removeSource(this.searchQuery);
        this.followersResource.addSource(this.searchQuery, new Observer() {
            public final void onChanged(@Nullable String value) {
                // Rebuilt from the whole followers list on each query change, so widening the
                // query restores followers; matching is a case-insensitive substring test on the
                // user's display name, e.g. query "an" keeps "Anna" and "Dan", and followers
                // without a user or display name never match.
                List<ChannelFollower> followers1 = new ArrayList<>();
                List<ChannelFollower> allFollowers = NetworkUsersViewModel.getFollowers(NetworkUsersViewModel.this);
                if (allFollowers != null) {
                    for (ChannelFollower follower : allFollowers) {
                        User user = follower.getUser();
                        if (user != null) {
                            String fullName = user.getDisplayName();
                            if (fullName != null && StringsKt.contains((CharSequence) fullName,
                                    (CharSequence) String.valueOf(NetworkUsersViewModel.this.getSearchQuery().getValue()), true)) {
                                followers1.add(follower);
                            }
                        }
                    }
                }
                NetworkUsersViewModel.getFollowersResource(NetworkUsersViewModel.this).postValue(Resource.success(followers1));
            }

            @Override
            public void onChanged(Object value) {
                onChanged((String) value);
            }
        });
        // Posted before the query so observers see LOADING; LOADING values from the repository
        // itself are ignored below.
        this.followersResource.postValue(Resource.loading(null));
        final LiveData channelFollowersSource = this.channelRepo.getChannelFollowers(channelUuid, (ChannelFollowerRole) null, (ChannelMemberState) null);
        this.followersResource.addSource(channelFollowersSource, new Observer() {
            public final void onChanged(Resource<List<ChannelFollower>> it) {
                Status status = it.status;
                switch (status) {
                    case SUCCESS: {
                        // Detached on the first SUCCESS or ERROR, so each call delivers one result
                        // and later repository updates do not overwrite a filtered list.
                        NetworkUsersViewModel.getFollowersResource(NetworkUsersViewModel.this).removeSource(channelFollowersSource);
                        List<ChannelFollower> data = it.data;
                        // A mutable copy is needed because removeCurrentUser deletes from it in
                        // place; a null data list stays null.
                        NetworkUsersViewModel.setFollowers(NetworkUsersViewModel.this, data != null ? CollectionsKt.toMutableList((Collection) data) : null);
                        // The current user's follower is dropped only when replaceFollowers is
                        // false, e.g. [A, Me, B] becomes [A, B].
                        if (!replaceFollowers) {
                            NetworkUsersViewModel viewModel = NetworkUsersViewModel.this;
                            List current = NetworkUsersViewModel.getFollowers(viewModel);
                            NetworkUsersViewModel.removeCurrentUserFrom(viewModel, current);
                            NetworkUsersViewModel.setFollowers(viewModel, current);
                        }
                        // The full list is posted without the current searchQuery applied;
                        // filtering happens only when searchQuery next changes.
                        NetworkUsersViewModel.getFollowersResource(NetworkUsersViewModel.this)
                                .postValue(Resource.success(NetworkUsersViewModel.getFollowers(NetworkUsersViewModel.this)));
                        break;
                    }
                    case ERROR:
                        NetworkUsersViewModel.getFollowersResource(NetworkUsersViewModel.this).removeSource(channelFollowersSource);
                        // Only the message is passed on, and followers keeps whatever it held
                        // before.
                        NetworkUsersViewModel.getFollowersResource(NetworkUsersViewModel.this).postValue(Resource.error(it.message, null));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object value) {
                onChanged((Resource) value);
            }
        });
        return this.followersResource;
    }

    /**
     * Removes the follower that belongs to the current user from the given list.
     */
    public final List<ChannelFollower> removeCurrentUser(List<ChannelFollower> list) {
        if (list == null) {
            Logger2.debug("Found 1 nothing in userChannelData ");
            return list;
        }
        // removableIndex works as a found flag; index counts items up to and including the first
        // follower whose user uuid equals currentUserUuid, then stops growing.
        int removableIndex = 0;
        int index = 0;
        for (ChannelFollower it : list) {
            User witData = it.getUser();
            Logger2.debug("Found follower with id " + (witData != null ? witData.getUserUuid() : null));
            if (removableIndex == 0) {
                ++index;
            }

            User user = it.getUser();
            // Objects.equals treats two nulls as equal, so with currentUserUuid null a follower
            // with no user or no uuid matches.
            if (Objects.equals(user != null ? user.getUserUuid() : null, this.currentUserUuid)) {
                removableIndex = 1;
            }
        }

        // Worked example: for [A, Me, B] index reaches 2 at Me and stays there, so remove(1) drops
        // Me; with no match nothing is removed, and only the first match is ever removed. The list
        // must support removal.
        if (removableIndex != 0 && index > 0) {
            list.remove(index - 1);
        }

        return list;
    }

    @NotNull
    public final LiveData<Resource<ChannelFollowerInviteResult>> inviteUsers(@NotNull List<String> userUuids, @NotNull String channelUuid) {
        // Each uuid becomes one VIEWER invite with a null first argument, and the whole batch goes
        // in one repository call whose LiveData is returned as is.
        List<ChannelFollowerInvite> users = new ArrayList<>();
        for (String it : userUuids) {
            users.add(new ChannelFollowerInvite(null, it, ChannelFollowerRole.VIEWER));
        }
        return this.channelRepo.inviteFollowers(channelUuid, users);
    }

    public final void syncSelectedUsers() {
        // Null until the initial post is applied, in which case nothing happens; otherwise each
        // chip whose user exists and is not marked deleted is written back through updateUser, one
        // call per chip.
        List<ChipItem> items = this.selectedUsers.getValue();
        if (items != null) {
            for (ChipItem it : items) {
                if (it.getUser() != null) {
                    User nObj = it.getUser();
                    if (!nObj.getDeleted()) {
                        this.userRepo.updateUser(it.getUser());
                    }
                }
            }
        }
    }

    public final void toggleFollowerSelection(@NotNull ChannelFollower userView) {
        // Finds the chip whose user uuid equals the follower's user uuid: index ends at its
        // position, or -1 when none match, and indexObj stays null when there is no list.
        List<ChipItem> items = this.selectedUsers.getValue();
        Integer indexObj;
        if (items != null) {
            int index = 0;
            Iterator<ChipItem> iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                User nObj = iterator.next().getUser();
                User followerUser = userView.getUser();
                // Two null uuids count as equal here, so a follower without a user matches a chip
                // without one.
                if (Objects.equals(nObj != null ? nObj.getUserUuid() : null,
                        followerUser != null ? followerUser.getUserUuid() : null)) {
                    break;
                }
                ++index;
            }
            indexObj = index;
        } else {
            indexObj = null;
        }

        // A match removes that chip; no match, or no list, adds a new selected chip for the
        // follower's user and posts true to hasSelectedUsers, while removal posts nothing there.
        if (indexObj != null && indexObj.intValue() != -1) {
            if (indexObj.intValue() > -1) {
                // A copy is posted rather than the list changed in place, since the first value is
                // read-only and observers hold the current list; postValue applies later, so a
                // second toggle before then still reads the old selection.
                List<ChipItem> updated = new ArrayList<>();
                updated.addAll(this.selectedUsers.getValue());
                updated.remove(indexObj.intValue());
                this.selectedUsers.postValue(updated);
            }
        } else {
            ChipItem item = new ChipItem();
            item.setSelected(true);
            item.setUser(userView.getUser());
            List<ChipItem> updated = new ArrayList<>();
            updated.addAll(this.selectedUsers.getValue());
            updated.add(item);
            this.selectedUsers.postValue(updated);
            this.hasSelectedUsers.postValue(true);
        }
    }

    public final void toggleUserSelection(@NotNull User user) {
        // Same search as toggleFollowerSelection but keyed on the given user's uuid, and it never
        // posts to hasSelectedUsers.
        List<ChipItem> items = this.selectedUsers.getValue();
        Integer indexObj;
        if (items != null) {
            int index = 0;
            Iterator<ChipItem> iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                User nObj = iterator.next().getUser();
                if (Objects.equals(nObj != null ? nObj.getUserUuid() : null, user.getUserUuid())) {
                    break;
                }
                ++index;
            }
            indexObj = index;
        } else {
            indexObj = null;
        }

        List<ChipItem> updated;
        // A match removes that chip and no match adds a new selected chip; both paths post one new
        // list at the end.
        if (indexObj != null && indexObj.intValue() != -1) {
            if (indexObj.intValue() <= -1) {
                return;
            }
            updated = new ArrayList<>();
            updated.addAll(this.selectedUsers.getValue());
            updated.remove(indexObj.intValue());
        } else {
            ChipItem item = new ChipItem();
            item.setSelected(true);
            item.setUser(user);
            updated = new ArrayList<>();
            updated.addAll(this.selectedUsers.getValue());
            updated.add(item);
        }
        this.selectedUsers.postValue(updated);
    }

    public final void setSelectedUsers(@NotNull List<ChipItem> value) {
        this.selectedUsers.postValue(value);
    }

    public final void toggleSelectedUser(@NotNull ChipItem selectedUser) {
        // Unlike the other toggles, adds the passed chip object itself rather than a new one;
        // chips are matched by user uuid, so two chips whose users both lack a uuid count as the
        // same.
        List<ChipItem> items = this.selectedUsers.getValue();
        Integer indexObj;
        if (items != null) {
            int index = 0;
            Iterator<ChipItem> iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                User itemUser = iterator.next().getUser();
                User selected = selectedUser.getUser();
                if (Objects.equals(itemUser != null ? itemUser.getUserUuid() : null,
                        selected != null ? selected.getUserUuid() : null)) {
                    break;
                }
                ++index;
            }
            indexObj = index;
        } else {
            indexObj = null;
        }

        if (indexObj != null && indexObj.intValue() != -1) {
            List<ChipItem> updated = new ArrayList<>();
            updated.addAll(this.selectedUsers.getValue());
            updated.remove(indexObj.intValue());
            this.selectedUsers.postValue(updated);
        } else {
            List<ChipItem> updated = new ArrayList<>();
            updated.addAll(this.selectedUsers.getValue());
            updated.add(selectedUser);
            this.selectedUsers.postValue(updated);
        }
    }

    public final void setSelectable(boolean value) {
        this.selectable = value;
    }

    /**
     * Only asks the user repository to stop syncing; it starts no reload.
     */
    public final void refreshUsers() {
        this.userRepo.stopSync();
    }

    /**
     * Once applied, the groupUuid observer set up in the constructor clears displayedUsers and
     * newUsers and reloads.
     */
    public final void setGroupUuid(@NotNull String groupUuids) {
        this.groupUuid.postValue(groupUuids);
    }

    /**
     * Attaches the existing usersSource to usersResource without building a new query; the
     * workspace observer calls this once the workspace detail settles.
     */
    public final void observeUsers() {
        // MediatorLiveData rejects adding the same source again with a new observer, so it is
        // removed first.
        if (this.usersSource != null) {
            this.usersResource.removeSource(this.usersSource);
        }

        this.usersResource.addSource(this.usersSource, new Observer() {
            public final void onChanged(Resource<List<User>> it) {
                Collection<User> data = it.data;
                // Non-empty data is forwarded as loading(data) whatever the status, so partial
                // results show while loading; for ERROR with data, usersResource receives only
                // this loading copy.
                if (data != null && !data.isEmpty()) {
                    NetworkUsersViewModel.this.getUsersResource().postValue(Resource.loading(it.data));
                }

                Status status = it.status;
                switch (status) {
                    case SUCCESS:
                        Logger2.debug("Users loading SUCCESS");
                        NetworkUsersViewModel.this.getLoadingState().postValue(false);
                        // Posted after the loading copy; if both are still pending, postValue
                        // delivers only the later one.
                        NetworkUsersViewModel.this.getUsersResource().postValue(Resource.success(it.data));
                        break;
                    case ERROR:
                        Logger2.debug("Users loading ERROR");
                        // Set directly because an error without data posts nothing to
                        // usersResource.
                        NetworkUsersViewModel.this.getLoadingState().postValue(false);
                        break;
                    case LOADING:
                        Logger2.debug("Users loading LOADING");
                        // Set directly so loading shows even when a LOADING delivery has no data
                        // and so never reaches usersResource.
                        NetworkUsersViewModel.this.getLoadingState().postValue(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object value) {
                onChanged((Resource) value);
            }
        });
    }

    /**
     * Builds a new query from the current searchQuery and groupUuid values plus
     * workspaceUserUuids, then feeds it into usersResource with the same handling as observeUsers.
     */
    public final void reloadUsers() {
        if (this.usersSource != null) {
            this.usersResource.removeSource(this.usersSource);
        }

        // getValue sees only posts already applied; the searchQuery and groupUuid observers call
        // this after their new value is set, so they read it.
        this.usersSource = this.userRepo.searchUsersFiltered(this.searchQuery.getValue(), this.workspaceUserUuids, null, this.groupUuid.getValue(), new String());
        this.usersResource.addSource(this.usersSource, new Observer() {
            public final void onChanged(Resource<List<User>> it) {
                Collection<User> data = it.data;
                if (data != null && !data.isEmpty()) {
                    NetworkUsersViewModel.this.getUsersResource().postValue(Resource.loading(it.data));
                }

                Status status = it.status;
                switch (status) {
                    case SUCCESS:
                        Logger2.debug("Users loading SUCCESS");
                        NetworkUsersViewModel.this.getLoadingState().postValue(false);
                        NetworkUsersViewModel.this.getUsersResource().postValue(Resource.success(it.data));
                        break;
                    case ERROR:
                        Logger2.debug("Users loading ERROR");
                        NetworkUsersViewModel.this.getLoadingState().postValue(false);
                        break;
                    case LOADING:
                        Logger2.debug("Users loading LOADING");
                        NetworkUsersViewModel.this.getLoadingState().postValue(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object value) {
                onChanged((Resource) value);
            }
        });
    }

    @Nullable
    public final List<ChipItem> getSelectedUserList() {
        return this.selectedUserList;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getHasUsers() {
        return this.hasUsers;
    }

    @NotNull
    public final List<User> getNewUsers() {
        return this.newUsers;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getErrorMessage() {
        return this.errorMessage;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    @NotNull
    public final MutableLiveData<Boolean> getHasSelectedUsers() {
        return this.hasSelectedUsers;
    }

    @NotNull
    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    @NotNull
    public final MutableLiveData<List<ChipItem>> getSelectedUsers() {
        return this.selectedUsers;
    }

    @NotNull
    public final MediatorLiveData<List<User>> getDisplayedUsers() {
        return this.displayedUsers;
    }

    @NotNull
    public final MediatorLiveData<Resource<List<User>>> getUsersResource() {
        return this.usersResource;
    }

    @NotNull
    public final LiveData<Resource<List<Group>>> getGroupsResource() {
        return this.groupsResource;
    }

    public final boolean isSelectable() {
        return this.selectable;
    }

    /**
     * Sets up every observer; none runs until usersResource or a mediator observing it is itself
     * observed.
     */
    public NetworkUsersViewModel(@NotNull UserRepository userRepo, @NotNull WorkspaceRepository workspaceRepo, @NotNull ChannelRepository channelRepo, @NotNull GroupRepository groupRepo) {
        super();
        this.userRepo = userRepo;
        this.workspaceRepo = workspaceRepo;
        this.channelRepo = channelRepo;
        this.groupRepo = groupRepo;
        this.usersResource = new MediatorLiveData<>();
        this.workspaceUserUuids = new ArrayList<>();
        this.searchQuery = new MutableLiveData<>();
        this.loadingState = new MediatorLiveData<>();
        this.hasUsers = new MediatorLiveData<>();
        this.selectedUsers = new MutableLiveData<>();
        this.selectedUserList = new ArrayList<>();
        this.displayedUsers = new MediatorLiveData<>();
        new MutableLiveData<>();
        this.errorMessage = new MediatorLiveData<>();
        this.hasSelectedUsers = new MutableLiveData<>();
        this.newUsers = new ArrayList<>();
        this.followersResource = new MediatorLiveData<>();
        // Groups are searched once with an empty query, and nothing here refreshes them.
        this.groupsResource = this.groupRepo.searchGroups("");
        this.groupUuid = new MutableLiveData<>();
        this.selectable = true;
        com.l4b.app.repository.models.entity.WorkspaceDetail cachedDetail = this.workspaceRepo.getCachedWorkspaceDetail();
        // Read synchronously from the cache and stored in a final field, so a detail not cached
        // yet leaves currentUserUuid null for this instance's lifetime.
        this.currentUserUuid = cachedDetail != null ? cachedDetail.getUserUuid() : null;
        final LiveData workspaceDetails = this.workspaceRepo.getCurrentWorkspaceDetailView();
        // Waits for the first SUCCESS or ERROR workspace detail and then detaches, so the body
        // runs once; LOADING values are only logged.
        this.usersResource.addSource(workspaceDetails, new Observer() {
            public final void onChanged(Resource<WorkspaceDetailView> it) {
                Status status = it.status;
                switch (status) {
                    case SUCCESS:
                    case ERROR: {
                        Logger2.debug("workspaceDetailsResource %s", it.status);
                        NetworkUsersViewModel.this.getUsersResource().removeSource(workspaceDetails);
                        WorkspaceDetailView details;
                        UserView userView;
                        User workspaceUser;
                        // A missing data, user view or user leaves workspaceUserUuids empty, so no
                        // user is then excluded as the workspace user.
                        if (it != null && (details = it.data) != null && (userView = details.getUser()) != null) {
                            workspaceUser = userView.getUser();
                        } else {
                            workspaceUser = null;
                        }
                        if (workspaceUser != null) {
                            NetworkUsersViewModel.getWorkspaceUserUuids(NetworkUsersViewModel.this).add(workspaceUser.getUserUuid());
                        }
                        // usersSource is attached only here, so user results start flowing after
                        // the workspace uuid is recorded.
                        NetworkUsersViewModel.this.observeUsers();
                        break;
                    }
                    case LOADING:
                        Logger2.debug("workspaceDetailsResource LOADING");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object value) {
                onChanged((Resource) value);
            }
        });
        // A null or empty query first clears displayedUsers so the merge starts fresh instead of
        // keeping earlier results; every query change then rebuilds the user query.
        this.usersResource.addSource(this.searchQuery, new Observer() {
            public final void onChanged(@Nullable String it) {
                if (it == null || it.length() == 0) {
                    NetworkUsersViewModel.this.getDisplayedUsers().postValue(CollectionsKt.emptyList());
                }
                NetworkUsersViewModel.triggerReload(NetworkUsersViewModel.this);
            }

            @Override
            public void onChanged(Object value) {
                onChanged((String) value);
            }
        });
        // A group change resets both displayedUsers and newUsers before reloading, because both
        // accumulate across deliveries.
        this.usersResource.addSource(this.groupUuid, new Observer() {
            public final void onChanged(String it) {
                NetworkUsersViewModel.this.getDisplayedUsers().postValue(CollectionsKt.emptyList());
                NetworkUsersViewModel.this.getNewUsers().clear();
                NetworkUsersViewModel.triggerReload(NetworkUsersViewModel.this);
            }

            @Override
            public void onChanged(Object value) {
                onChanged((String) value);
            }
        });
        // Maps SUCCESS and ERROR to false and LOADING to true; any other status leaves
        // loadingState untouched.
        this.loadingState.addSource(this.usersResource, new Observer() {
            public final void onChanged(Resource<List<User>> it) {
                Status status = it.status;
                boolean loading;
                switch (status) {
                    case SUCCESS:
                    case ERROR:
                        loading = false;
                        break;
                    case LOADING:
                        loading = true;
                        break;
                    default:
                        return;
                }
                NetworkUsersViewModel.this.getLoadingState().postValue(loading);
            }

            @Override
            public void onChanged(Object value) {
                onChanged((Resource) value);
            }
        });
        // LOADING always posts false; SUCCESS or ERROR posts true only for a null or empty list
        // while selectable is true.
        this.hasUsers.addSource(this.usersResource, new Observer() {
            public final void onChanged(Resource<List<User>> it) {
                Status status = it.status;
                switch (status) {
                    case SUCCESS:
                    case ERROR: {
                        Collection<User> data = it.data;
                        NetworkUsersViewModel.this.getHasUsers().postValue(
                                (data == null || data.isEmpty()) && NetworkUsersViewModel.this.isSelectable());
                        break;
                    }
                    case LOADING:
                        NetworkUsersViewModel.this.getHasUsers().postValue(false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object value) {
                onChanged((Resource) value);
            }
        });
        // Built while searchQuery and groupUuid still hold null, and attached later by
        // observeUsers.
        this.usersSource = this.userRepo.searchUsersFiltered(this.searchQuery.getValue(), this.workspaceUserUuids, null, this.groupUuid.getValue(), new String());
        // Gives the toggle methods a list to copy from once applied.
        this.selectedUsers.postValue(CollectionsKt.emptyList());
        // Runs for each usersResource value, including loading copies, and merges its users into
        // what is already displayed.
        this.displayedUsers.addSource(this.usersResource, new Observer() {
            public final void onChanged(Resource<List<User>> it) {
                // outsideUsers gets every user whose uuid is not in workspaceUserUuids; addedUsers
                // gets those that are also not already displayed.
                ArrayList<User> addedUsers = new ArrayList<>();
                ArrayList<User> outsideUsers = new ArrayList<>();
                List<User> data = it.data;
                if (data != null) {
                    for (User user : data) {
                        // users that are not workspace users are collected separately
                        if (!NetworkUsersViewModel.getWorkspaceUserUuids(NetworkUsersViewModel.this).contains(user.getUserUuid())) {
                            outsideUsers.add(user);
                        }
                        if (NetworkUsersViewModel.this.getDisplayedUsers().getValue() != null) {
                            List<User> shown = NetworkUsersViewModel.this.getDisplayedUsers().getValue();
                            // shown.contains uses User.equals, while the merge below compares
                            // uuids, so a user with a displayed uuid that is not equal by equals
                            // is caught there.
                            if (shown.contains(user)
                                    || NetworkUsersViewModel.getWorkspaceUserUuids(NetworkUsersViewModel.this).contains(user.getUserUuid())) {
                                continue;
                            }
                        } else if (NetworkUsersViewModel.getWorkspaceUserUuids(NetworkUsersViewModel.this).contains(user.getUserUuid())) {
                            continue;
                        }
                        addedUsers.add(user);
                    }
                }

                // merge the already displayed users with the new ones, skipping duplicate uuids
                ArrayList<User> mergedUsers = new ArrayList<>();
                // Example: displayed [A, B] and delivery [B, C, W], where W holds the workspace
                // uuid, give outsideUsers [B, C], addedUsers [C] and merged [A, B, C].
                if (NetworkUsersViewModel.this.getDisplayedUsers().getValue() != null) {
                    mergedUsers.addAll(NetworkUsersViewModel.this.getDisplayedUsers().getValue());
                }
                for (User user : addedUsers) {
                    boolean isNew = true;
                    for (User existing : mergedUsers) {
                        if (Objects.equals(user.getUserUuid(), existing.getUserUuid())) {
                            isNew = false;
                        }
                    }
                    if (isNew) {
                        mergedUsers.add(user);
                    }
                }

                // While a group is set, outside users from every delivery are appended to newUsers,
                // skipping uuids it already holds. With no query, the newUsers list object itself is
                // posted, so a later clear() from the group observer empties the posted list too.
                if (mergedUsers.size() > 0) {
                    // With a group set the result comes from this branch, which returns early; an
                    // empty merge skips all filtering and posts the empty list at the end.
                    if (NetworkUsersViewModel.getGroupUuid(NetworkUsersViewModel.this).getValue() != null) {
                        if (!outsideUsers.isEmpty()) {
                            for (User user : outsideUsers) {
                                boolean isNew = true;
                                for (User existing : NetworkUsersViewModel.this.getNewUsers()) {
                                    if (Objects.equals(user.getUserUuid(), existing.getUserUuid())) {
                                        isNew = false;
                                    }
                                }
                                if (isNew) {
                                    NetworkUsersViewModel.this.getNewUsers().add(user);
                                }
                            }
                        }
                        // Only a null query skips filtering; an empty string reaches the filter,
                        // where it matches every user that has a persona display name.
                        if (NetworkUsersViewModel.this.getSearchQuery().getValue() == null) {
                            NetworkUsersViewModel.this.getDisplayedUsers().postValue(NetworkUsersViewModel.this.getNewUsers());
                            return;
                        }
                        // Filters the merged list rather than newUsers: a user stays when its
                        // persona display name contains the query ignoring case, e.g. "jo" keeps
                        // "John" and "Majo"; users without a persona or display name are dropped.
                        List<User> matches = new ArrayList<>();
                        for (User user : mergedUsers) {
                            Persona persona = user.getPersona();
                            String displayName;
                            boolean matched;
                            if (persona != null && (displayName = persona.getDisplayName()) != null) {
                                matched = StringsKt.contains((CharSequence) displayName,
                                        (CharSequence) String.valueOf(NetworkUsersViewModel.this.getSearchQuery().getValue()), true);
                            } else {
                                matched = false;
                            }
                            if (matched) {
                                matches.add(user);
                            }
                        }
                        // The matches become displayedUsers, so the next merge starts from them.
                        NetworkUsersViewModel.this.getDisplayedUsers().postValue(matches);
                        return;
                    }
                    // Without a group, the same persona name filter applies whenever a query value
                    // is set.
                    if (NetworkUsersViewModel.this.getSearchQuery().getValue() != null) {
                        List<User> matches = new ArrayList<>();
                        for (User user : mergedUsers) {
                            Persona persona = user.getPersona();
                            String displayName;
                            boolean matched;
                            if (persona != null && (displayName = persona.getDisplayName()) != null) {
                                matched = StringsKt.contains((CharSequence) displayName,
                                        (CharSequence) String.valueOf(NetworkUsersViewModel.this.getSearchQuery().getValue()), true);
                            } else {
                                matched = false;
                            }
                            if (matched) {
                                matches.add(user);
                            }
                        }
                        NetworkUsersViewModel.this.getDisplayedUsers().postValue(matches);
                        return;
                    }
                }
                // Reached with no group and a null query, or with an empty merge, and posts the
                // merged list unfiltered.
                NetworkUsersViewModel.this.getDisplayedUsers().postValue(mergedUsers);
            }

            @Override
            public void onChanged(Object value) {
                onChanged((Resource) value);
            }
        });
        // Mirrors whether each usersResource value is an error, including the loading copies.
        this.errorMessage.addSource(this.usersResource, new Observer() {
            public final void onChanged(Resource<List<User>> it) {
                NetworkUsersViewModel.this.getErrorMessage().postValue(it.status == Status.ERROR);
            }

            @Override
            public void onChanged(Object value) {
                onChanged((Resource) value);
            }
        });
    }
}
