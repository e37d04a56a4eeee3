/*
 * loadUsers or reloadUsersData ask userRepo for a filtered search and attach its LiveData as the
 * one source of usersResult, dropping the previous one. Each emission is re-posted into
 * usersResult, and four observers derive loading, the empty flag, the merged totalUsers list and
 * the error flag from it. Changes to searchQuery, nameFilter and groupFilter reset totalUsers as
 * needed and call reloadUsersData. Every update made here uses postValue, so values land later on
 * the main thread in posting order. MediatorLiveData follows its sources only while it has active
 * observers, so none of this runs until the screen observes at least one of these values.
 */
package com.l4b.app.viewModel;

import unnamed.ChannelRepository;
import unnamed.ChipItem;
import unnamed.Logger2;
import unnamed.Resource;
import unnamed.UserRepository;
import unnamed.WorkspaceRepository;
import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;

import java.util.ArrayList;
import java.util.Iterator;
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

/**
 * Backs a user picker. A search feeds usersResult, which drives loading, the empty state, the
 * merged user list and the error value. Selected users are held separately as chip items.
 */
public final class NetworkUsersAllViewModel extends ViewModel {
    /**
     * Only this repository is kept from the constructor; every search and the retry go through it.
     */
    public final UserRepository userRepo;
    /**
     * The source currently attached to usersResult, null until the first load. It is replaced, not
     * reused, on every load, so only the latest search feeds the list.
     */
    public LiveData<Resource<List<User>>> usersSource;
    @NotNull
    public final MediatorLiveData<Resource<List<User>>> usersResult = new MediatorLiveData<>();
    /**
     * Uuids kept out of the list: they are passed to the search itself and filtered again during
     * the merge.
     */
    public final List<String> excludedUuids = new ArrayList();
    @NotNull
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    @NotNull
    public final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();
    @NotNull
    public final MediatorLiveData<Boolean> emptyState = new MediatorLiveData<>();

    /**
     * Starts with no value, which the add path of toggleUserSelection does not accept; loadUsers
     * posts an empty list that supplies one.
     */
    @NotNull
    public MutableLiveData<List<ChipItem>> selectedUsers = new MutableLiveData<>();

    @Nullable
    public List<ChipItem> selectedItems = new ArrayList();

    /**
     * The list shown. Each result is merged into its previous value, so it grows across reloads
     * until something posts an empty list.
     */
    @NotNull
    public MediatorLiveData<List<User>> totalUsers = new MediatorLiveData<>();
    @NotNull
    public MediatorLiveData<Boolean> errorMessage = new MediatorLiveData<>();

    /**
     * Raw results gathered while a name filter is set, one entry per uuid; cleared whenever
     * nameFilter changes.
     */
    @NotNull
    public final List<User> cachedUsers = new ArrayList();
    public MutableLiveData<String> nameFilter = new MutableLiveData<>();
    public MutableLiveData<String> groupFilter = new MutableLiveData<>();
    /**
     * Starts true and is only read in this class; emptyState can turn true only while it holds.
     */
    public boolean hasMoreUsers = true;

    /**
     * Registers all observers once. The three filter inputs and usersResult have no value or
     * source yet, so nothing loads until loadUsers, reloadUsersData or a filter change.
     */
    public NetworkUsersAllViewModel(@NotNull UserRepository userRepo, @NotNull WorkspaceRepository workspaceRepo, @NotNull ChannelRepository channelRepo) {
        Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
        Intrinsics.checkParameterIsNotNull(workspaceRepo, "workspaceRepo");
        Intrinsics.checkParameterIsNotNull(channelRepo, "channelRepo");
        this.userRepo = userRepo;
        new MutableLiveData<>();
        // An empty or null query resets the list with f82.a() before reloading. A non-empty query
        // reloads, and the new results merge into the current list.
        this.usersResult.addSource(this.searchQuery, new Observer<String>() {
            @Override
            public final void onChanged(String query) {
                if (query == null || query.length() == 0) {
                    NetworkUsersAllViewModel.this.getTotalUsers().postValue(CollectionsKt.emptyList());
                }
                // Runs for empty queries too, so clearing the search also reloads.
                NetworkUsersAllViewModel.refreshUsers(NetworkUsersAllViewModel.this);
            }
        });
        // A name filter change resets the list and also clears cachedUsers, so cached results from
        // the previous filter are not mixed in.
        this.usersResult.addSource(this.nameFilter, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                NetworkUsersAllViewModel.this.getTotalUsers().postValue(CollectionsKt.emptyList());
                NetworkUsersAllViewModel.this.getCachedUsers().clear();
                NetworkUsersAllViewModel.refreshUsers(NetworkUsersAllViewModel.this);
            }
        });
        // Unlike the name filter, this resets the list but leaves cachedUsers as they are.
        this.usersResult.addSource(this.groupFilter, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                NetworkUsersAllViewModel.this.getTotalUsers().postValue(CollectionsKt.emptyList());
                NetworkUsersAllViewModel.refreshUsers(NetworkUsersAllViewModel.this);
            }
        });
        // Any status other than LOADING, SUCCESS and ERROR leaves loading as it was. The source
        // observers post loading too, so both paths set it for the same emission.
        this.loading.addSource(this.usersResult, new Observer<Resource<List<User>>>() {
            @Override
            public final void onChanged(Resource<List<User>> resource) {
                // status is read with no null check, so every resource posted to usersResult must
                // be non-null.
                Status status = resource.status;
                switch (status) {
                    case LOADING:
                        NetworkUsersAllViewModel.this.getLoading().postValue(true);
                        return;
                    case SUCCESS:
                    case ERROR:
                        NetworkUsersAllViewModel.this.getLoading().postValue(false);
                        return;
                    default:
                        return;
                }
            }
        });
        // The empty state is posted true only when the result list is null or empty and
        // hasMoreUsers is true. While loading it is always false.
        this.emptyState.addSource(this.usersResult, new Observer<Resource<List<User>>>() {
            @Override
            public final void onChanged(Resource<List<User>> resource) {
                Status status = resource.status;
                switch (status) {
                    case LOADING:
                        NetworkUsersAllViewModel.this.getEmptyState().postValue(false);
                        return;
                    case SUCCESS:
                    case ERROR:
                        List<User> list = resource.data;
                        // E.g. SUCCESS with [] gives true while hasMoreUsers holds; SUCCESS with
                        // [A] gives false.
                        NetworkUsersAllViewModel.this.getEmptyState().postValue((list == null || list.isEmpty()) && NetworkUsersAllViewModel.this.isHasMoreUsers());
                        return;
                    default:
                        return;
                }
            }
        });
        // Merges each new result into the current list. Users already in it (by equals) or whose
        // uuid is in excludedUuids are dropped. The rest are appended unless their uuid is already
        // listed. E.g. current [A, B] and data [B, C, X] with X excluded give [A, B, C].
        this.totalUsers.addSource(this.usersResult, new Observer<Resource<List<User>>>() {
            @Override
            public final void onChanged(Resource<List<User>> resource) {
                // Set for each new user by the uuid scan below: true when no user in mergedUsers
                // shares its uuid.
                boolean uuidNotListed;
                ArrayList<User> newUsers = new ArrayList();
                List<User> list = resource.data;
                if (list != null) {
                    for (User user : list) {
                        // With no current list, only the excluded uuids filter the incoming users.
                        if (NetworkUsersAllViewModel.this.getTotalUsers().getValue() == null) {
                            if (!NetworkUsersAllViewModel.getExcludedUuids(NetworkUsersAllViewModel.this).contains(user.getUserUuid())) {
                                newUsers.add(user);
                            }
                        } else {
                            List<User> value = NetworkUsersAllViewModel.this.getTotalUsers().getValue();
                            // contains uses User.equals here; the uuid check comes later, when
                            // appending.
                            Boolean alreadyListed = value != null ? Boolean.valueOf(value.contains(user)) : null;
                            if (alreadyListed == null) {
                                Intrinsics.throwNpe();
                            }
                            if (!alreadyListed.booleanValue() && !NetworkUsersAllViewModel.getExcludedUuids(NetworkUsersAllViewModel.this).contains(user.getUserUuid())) {
                                newUsers.add(user);
                            }
                        }
                    }
                }
                // Starts from a copy of the current list; new users go after the existing ones,
                // keeping their result order.
                ArrayList<User> mergedUsers = new ArrayList();
                if (NetworkUsersAllViewModel.this.getTotalUsers().getValue() != null) {
                    List<User> value2 = NetworkUsersAllViewModel.this.getTotalUsers().getValue();
                    if (value2 == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(value2, "totalUsers.value!!");
                    mergedUsers.addAll(value2);
                }
                // newUsers are already filtered, so this pass only guards against a second user
                // with a listed uuid, including two with the same uuid in one result.
                for (User newUser : newUsers) {
                    Iterator<User> it = mergedUsers.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            uuidNotListed = true;
                            break;
                        }
                        // Uuids are compared with null-aware equality, so two users without a uuid
                        // count as the same.
                        if (Intrinsics.areEqual(newUser.getUserUuid(), it.next().getUserUuid())) {
                            uuidNotListed = false;
                            break;
                        }
                    }
                    if (uuidNotListed) {
                        mergedUsers.add(newUser);
                    }
                }
                // With the merged list non-empty, a set search query narrows it to users whose
                // display name rd2.a matches against the query. Users without a persona or display
                // name are left out.
                if (mergedUsers.size() > 0) {
                    // When a name filter is set, the raw result data is appended to cachedUsers
                    // unfiltered, skipping uuids already cached. With no search query,
                    // cachedUsers itself is then posted instead of the merged list.
                    if (NetworkUsersAllViewModel.getNameFilter(NetworkUsersAllViewModel.this).getValue() != null) {
                        // Only this emission's raw data is added, not the merged list.
                        if (resource.data != null) {
                            // All of resource.data is cached, excluded uuids included, since this
                            // loop makes no exclusion check.
                            for (User cachedCandidate : resource.data) {
                                boolean alreadyCached = false;
                                for (User cached : NetworkUsersAllViewModel.this.getCachedUsers()) {
                                    if (Intrinsics.areEqual(cached.getUserUuid(), cachedCandidate.getUserUuid())) {
                                        alreadyCached = true;
                                        break;
                                    }
                                }
                                if (!alreadyCached) {
                                    NetworkUsersAllViewModel.this.getCachedUsers().add(cachedCandidate);
                                }
                            }
                        }
                        if (NetworkUsersAllViewModel.this.getSearchQuery().getValue() != null) {
                            MutableLiveData<List<User>> totalUsers = NetworkUsersAllViewModel.this.getTotalUsers();
                            ArrayList<User> matchingUsers = new ArrayList();
                            // Matching ignores case and takes the query as a plain substring, e.g.
                            // "an" keeps "Anna" and "Brian"; an empty query keeps everyone with a
                            // display name.
                            for (User t : mergedUsers) {
                                Persona persona = t.getPersona();
                                String displayName = persona != null ? persona.getDisplayName() : null;
                                if (displayName != null && StringsKt.contains((CharSequence) displayName, (CharSequence) String.valueOf(NetworkUsersAllViewModel.this.getSearchQuery().getValue()), true)) {
                                    matchingUsers.add(t);
                                }
                            }
                            // Returns right after posting, so the unfiltered merged list is not
                            // posted.
                            totalUsers.postValue(matchingUsers);
                            return;
                        }
                        // This posts the cachedUsers list itself, so later additions to
                        // cachedUsers also change the list observers already hold.
                        NetworkUsersAllViewModel.this.getTotalUsers().postValue(NetworkUsersAllViewModel.this.getCachedUsers());
                        return;
                    } else if (NetworkUsersAllViewModel.this.getSearchQuery().getValue() != null) {
                        // Same substring match as above, used when no name filter is set.
                        MutableLiveData<List<User>> totalUsers2 = NetworkUsersAllViewModel.this.getTotalUsers();
                        ArrayList<User> matchingUsers = new ArrayList();
                        for (User t2 : mergedUsers) {
                            Persona persona2 = t2.getPersona();
                            String displayName = persona2 != null ? persona2.getDisplayName() : null;
                            if (displayName != null && StringsKt.contains((CharSequence) displayName, (CharSequence) String.valueOf(NetworkUsersAllViewModel.this.getSearchQuery().getValue()), true)) {
                                matchingUsers.add(t2);
                            }
                        }
                        totalUsers2.postValue(matchingUsers);
                        return;
                    }
                }
                // Reached when the merged list is empty, or when neither the name filter nor the
                // query is set.
                NetworkUsersAllViewModel.this.getTotalUsers().postValue(mergedUsers);
            }
        });
        // True only for an ERROR result; every other status clears the flag.
        this.errorMessage.addSource(this.usersResult, new Observer<Resource<List<User>>>() {
            @Override
            public final void onChanged(Resource<List<User>> resource) {
                NetworkUsersAllViewModel.this.getErrorMessage().postValue(resource.status == Status.ERROR);
            }
        });
    }

    public static final MutableLiveData<String> getNameFilter(NetworkUsersAllViewModel viewModel) {
        return viewModel.nameFilter;
    }

    public static final List<String> getExcludedUuids(NetworkUsersAllViewModel viewModel) {
        return viewModel.excludedUuids;
    }

    /**
     * Used by the filter observers; it keeps the current selection, unlike loadUsers.
     */
    public static final void refreshUsers(NetworkUsersAllViewModel viewModel) {
        viewModel.reloadUsersData();
    }

    /**
     * Only calls userRepo.stopSync(); it posts nothing and attaches no new source.
     */
    public final void retry() {
        this.userRepo.stopSync();
    }

    @Nullable
    public final List<ChipItem> getSelectedItems() {
        return this.selectedItems;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getEmptyState() {
        return this.emptyState;
    }

    @NotNull
    public final List<User> getCachedUsers() {
        return this.cachedUsers;
    }

    @NotNull
    public final MutableLiveData<Boolean> getErrorMessage() {
        return this.errorMessage;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getLoading() {
        return this.loading;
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
    public final MediatorLiveData<List<User>> getTotalUsers() {
        return this.totalUsers;
    }

    @NotNull
    public final MediatorLiveData<Resource<List<User>>> getUsersResult() {
        return this.usersResult;
    }

    /**
     * Adds the user as a selected chip, or removes the chip with the same uuid. Matching is by
     * uuid, not by equals.
     */
    public final void toggleUserSelection(@NotNull User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // A null list leaves chipIndex null, which sends the call to the add path.
        List<ChipItem> selected = this.selectedUsers.getValue();
        Integer chipIndex;
        if (selected != null) {
            Iterator<ChipItem> it = selected.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                User user2 = it.next().getUser();
                // A chip without a user compares as a null uuid, so it matches a user whose uuid
                // is null.
                if (Intrinsics.areEqual(user2 != null ? user2.getUserUuid() : null, user.getUserUuid())) {
                    break;
                }
                i++;
            }
            // i is the first matching position, or -1 when none matches; e.g. chips for uuids [u1,
            // u2] and user u2 give 1.
            chipIndex = i;
        } else {
            chipIndex = null;
        }
        // Here chipIndex is 0 or more, so the matching chip is removed.
        if (chipIndex != null && chipIndex.intValue() != -1) {
            if (chipIndex.intValue() <= -1) {
                return;
            }
            // Copies into a new list before changing it, so the list posted to selectedUsers is
            // never the one it already holds.
            ArrayList<ChipItem> updatedChips = new ArrayList();
            List<ChipItem> value = this.selectedUsers.getValue();
            if (value == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(value, "selectedUsers.value!!");
            updatedChips.addAll(value);
            // Removal is by position, the index found above.
            updatedChips.remove(chipIndex.intValue());
            this.selectedUsers.postValue(updatedChips);
            return;
        }
        // This path expects selectedUsers to already hold a list. A null value reaches nb2.c().
        ChipItem chipItem = new ChipItem();
        chipItem.setSelected(true);
        chipItem.setUser(user);
        ArrayList<ChipItem> updatedChips = new ArrayList();
        List<ChipItem> value2 = this.selectedUsers.getValue();
        if (value2 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(value2, "selectedUsers.value!!");
        updatedChips.addAll(value2);
        // The new chip goes last, after all existing chips.
        updatedChips.add(chipItem);
        this.selectedUsers.postValue(updatedChips);
    }

    /**
     * Starts a fresh search: clears the group filter, resets the selection and the list, then
     * subscribes to the new source.
     */
    public final void loadUsers() {
        // clearGroupFilter posts, so groupFilter.getValue() below still returns the previous
        // group; when the posted empty string lands, the groupFilter observer clears the list and
        // reloads again while usersResult is observed.
        clearGroupFilter();
        // The old source must be passed to usersResult.a before usersSource is reassigned, or the
        // reference to it is lost.
        if (this.usersSource != null) {
            this.usersResult.removeSource(this.usersSource);
        }
        // The query, exclusions and filters are read once here; later changes need another load.
        // The third argument is null in every call from this class.
        this.usersSource = this.userRepo.searchUsersFiltered(this.searchQuery.getValue(), this.excludedUuids, null, this.nameFilter.getValue(), this.groupFilter.getValue());
        // Both resets are posted, so observers see them only after this method returns.
        this.selectedUsers.postValue(CollectionsKt.emptyList());
        // Emptying the list means the next merge starts with no earlier users, which
        // reloadUsersData does not do.
        this.totalUsers.postValue(CollectionsKt.emptyList());
        MediatorLiveData<Resource<List<User>>> mediatorLiveData = this.usersResult;
        LiveData<Resource<List<User>>> liveData = this.usersSource;
        if (liveData == null) {
            Intrinsics.throwNpe();
        }
        // Non-empty data is posted as cached on every emission, whatever its status. SUCCESS then
        // posts it again as success, so observers may see the same data twice.
        mediatorLiveData.addSource(liveData, new Observer<Resource<List<User>>>() {
            @Override
            public final void onChanged(Resource<List<User>> resource) {
                List<User> list = resource.data;
                if (!(list == null || list.isEmpty())) {
                    NetworkUsersAllViewModel.this.getUsersResult().postValue(Resource.cached(resource.data));
                }
                Status status = resource.status;
                switch (status) {
                    // The source's LOADING is not re-posted to usersResult; loading is set here
                    // directly.
                    case LOADING:
                        Logger2.info("Users loading LOADING");
                        NetworkUsersAllViewModel.this.getLoading().postValue(true);
                        return;
                    case SUCCESS:
                        Logger2.info("Users loading SUCCESS");
                        NetworkUsersAllViewModel.this.getLoading().postValue(false);
                        // If the cached post above is still pending, postValue delivers only this
                        // later value.
                        NetworkUsersAllViewModel.this.getUsersResult().postValue(Resource.success(resource.data));
                        return;
                    case ERROR:
                        Logger2.info("Users loading ERROR");
                        // ERROR only stops loading; the error resource itself is not posted to
                        // usersResult here.
                        NetworkUsersAllViewModel.this.getLoading().postValue(false);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    public final void setGroupFilter(@NotNull String groupUuid) {
        Intrinsics.checkParameterIsNotNull(groupUuid, "groupUuid");
        // The groupFilter observer then clears totalUsers and reloads with this group.
        this.groupFilter.postValue(groupUuid);
    }

    public final void clearGroupFilter() {
        // Clears with an empty string, not null, and that string is what searchUsersFiltered later
        // receives.
        this.groupFilter.postValue("");
    }

    public final boolean isHasMoreUsers() {
        return this.hasMoreUsers;
    }

    /**
     * Same subscription as loadUsers, but it keeps the current selection, list and group filter.
     */
    public final void reloadUsersData() {
        // Detaching first means the old search can no longer post into usersResult.
        if (this.usersSource != null) {
            this.usersResult.removeSource(this.usersSource);
        }
        UserRepository userRepository = this.userRepo;
        // The filters are read at call time; a filter observer calls this after its own value is
        // set, so the new value is used.
        this.usersSource = userRepository.searchUsersFiltered(this.searchQuery.getValue(), this.excludedUuids, null, this.nameFilter.getValue(), this.groupFilter.getValue());
        MediatorLiveData<Resource<List<User>>> mediatorLiveData = this.usersResult;
        LiveData<Resource<List<User>>> liveData = this.usersSource;
        if (liveData == null) {
            Intrinsics.throwNpe();
        }
        mediatorLiveData.addSource(liveData, new Observer<Resource<List<User>>>() {
            @Override
            public final void onChanged(Resource<List<User>> resource) {
                // Same handling as in loadUsers: non-empty data is re-posted as cached, then the
                // status drives loading and a SUCCESS re-post.
                List<User> list = resource.data;
                if (!(list == null || list.isEmpty())) {
                    NetworkUsersAllViewModel.this.getUsersResult().postValue(Resource.cached(resource.data));
                }
                Status status = resource.status;
                switch (status) {
                    case LOADING:
                        Logger2.info("Users loading LOADING");
                        NetworkUsersAllViewModel.this.getLoading().postValue(true);
                        return;
                    case SUCCESS:
                        Logger2.info("Users loading SUCCESS");
                        NetworkUsersAllViewModel.this.getLoading().postValue(false);
                        NetworkUsersAllViewModel.this.getUsersResult().postValue(Resource.success(resource.data));
                        return;
                    case ERROR:
                        Logger2.info("Users loading ERROR");
                        NetworkUsersAllViewModel.this.getLoading().postValue(false);
                        return;
                    default:
                        return;
                }
            }
        });
    }
}
