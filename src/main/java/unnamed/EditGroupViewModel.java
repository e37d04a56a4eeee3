/*
 * Keeps the edit state for one group and turns user choices into repository calls. loadGroup
 * records the title and uuid, resets selectedMembers to a header string, attaches a fresh user
 * search for the group to groupMembersMediator, and posts the group. The constructor's observers
 * then append the fetched users to selectedMembers, republish them through membersLiveData, and
 * copy the group's title into titleLiveData. addMembers, removeMember and updateGroupTitle read
 * the group held in groupLiveData, rewrite its user list or title, and relay the updateGroup
 * resource through a new MediatorLiveData. If groupLiveData has no value yet they post an error
 * resource instead; because setGroup uses postValue, this can happen until the main thread applies
 * the post.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.UserAction;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.GroupHolder;
import com.l4b.app.repository.models.User;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model holding the members and title of a group.
 */
public final class EditGroupViewModel extends ViewModel {

    @NotNull
    public final GroupRepository groupRepo;
    @NotNull
    public final UserRepository userRepo;
    @NotNull
    public final MutableLiveData<Group> groupLiveData = new MutableLiveData<>();
    @NotNull
    public final MediatorLiveData<List<Object>> membersLiveData = new MediatorLiveData<>();
    /**
     * Mixed list holding the header string added by loadGroup followed by User entries; the same
     * instance is posted to membersLiveData each time, so observers receive this list itself and
     * see later changes to it.
     */
    @NotNull
    public final List<Object> selectedMembers = new ArrayList<>();
    @NotNull
    public final MediatorLiveData<String> titleLiveData = new MediatorLiveData<>();
    /**
     * Filled by setSelectedUsers and read by addMembers, which uses only each user's uuid.
     */
    @NotNull
    public final List<User> selectedUsers = new ArrayList<>();
    @NotNull
    public final MediatorLiveData<List<User>> groupMembersMediator = new MediatorLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> loadingStatus = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    @NotNull
    public String groupTitle = new String();
    @NotNull
    public String groupUuid = new String();
    /**
     * Source currently attached to groupMembersMediator, kept so the next loadGroup can detach it
     * before attaching the new group's search.
     */
    @Nullable
    public LiveData<Resource<List<User>>> membersSource;

    public EditGroupViewModel(@NotNull GroupRepository groupRepo,
                                 @NotNull UserRepository userRepo) {
        super();
        Intrinsics.checkParameterIsNotNull(groupRepo, "groupRepo");
        Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
        this.groupRepo = groupRepo;
        this.userRepo = userRepo;
        // Users are appended to selectedMembers rather than replacing it, so each emission from
        // the search source adds its list after what is already there; only the clear in loadGroup
        // resets the list for a new group.
        membersLiveData.addSource(groupMembersMediator, new Observer<List<User>>() {
            @Override
            public final void onChanged(List<User> users) {
                if (users != null) {
                    EditGroupViewModel.this.getSelectedMembers().addAll(users);
                    EditGroupViewModel.this.getMembersLiveData().postValue(EditGroupViewModel.this.getSelectedMembers());
                }
            }
        });
        titleLiveData.addSource(groupLiveData, new Observer<Group>() {
            @Override
            public final void onChanged(Group group) {
                // Runs on every change of groupLiveData, so the title follows the group last
                // passed to setGroup or loadGroup.
                EditGroupViewModel.this.getTitleLiveData().postValue(group.getTitle());
            }
        });
    }

    /**
     * Also removes the header entry; a later loadGroup puts it back.
     */
    public final void clearSelectedMembers() {
        selectedMembers.clear();
        membersLiveData.postValue(selectedMembers);
    }

    public final void setGroup(@NotNull Group group) {
        Intrinsics.checkParameterIsNotNull(group, "group");
        groupLiveData.postValue(group);
    }

    public final void addMember(@NotNull User memberToAdd) {
        Intrinsics.checkParameterIsNotNull(memberToAdd, "memberToAdd");
        // contains relies on User equality; a member already listed leaves both the list and
        // membersLiveData untouched, so no extra post happens.
        if (!selectedMembers.contains(memberToAdd)) {
            selectedMembers.add(memberToAdd);
            membersLiveData.postValue(selectedMembers);
        }
    }

    /**
     * Rebuilds selectedUsers from the chips, skipping chips without a user; for example three
     * chips, one of them without a user, leave two users.
     */
    public final void setSelectedUsers(@NotNull List<ChipItem> selectedUsers) {
        Intrinsics.checkParameterIsNotNull(selectedUsers, "selectedUsers");
        this.selectedUsers.clear();
        for (ChipItem chipItem : selectedUsers) {
            if (chipItem.getUser() != null) {
                List<User> users = this.selectedUsers;
                User user = chipItem.getUser();
                if (user == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                users.add(user);
            }
        }
    }

    @NotNull
    public final LiveData<Resource<Void>> deleteGroup(@NotNull String groupUuid) {
        Intrinsics.checkParameterIsNotNull(groupUuid, "groupUuid");
        // Passes the given uuid straight to the repository and returns its live data without
        // wrapping it or checking groupLiveData.
        return this.groupRepo.deleteGroup(groupUuid);
    }

    public final void refreshUsers() {
        this.userRepo.reload();
    }

    public final void loadGroup(@NotNull Group group) {
        Intrinsics.checkParameterIsNotNull(group, "group");
        this.groupTitle = group.getTitle();
        this.groupUuid = group.getGroupUuid();
        // Header entry ahead of the users that the mediator observer appends; the list of a group
        // loaded before is dropped first.
        this.selectedMembers.clear();
        this.selectedMembers.add("Group Members");
        LiveData<Resource<List<User>>> previousSource = this.membersSource;
        if (previousSource != null) {
            // detach the members source of the previously loaded group
            this.groupMembersMediator.removeSource(previousSource);
        }
        // The search is keyed by the group's uuid; its live data becomes the new members source.
        this.membersSource = this.userRepo.searchUsers(group.getGroupUuid(), new String());
        LiveData<Resource<List<User>>> source = this.membersSource;
        if (source == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.groupMembersMediator.addSource(source, new Observer<Resource<List<User>>>() {
            @Override
            public final void onChanged(Resource<List<User>> resource) {
                // Data is forwarded whenever present, whatever the status, so cached or partial
                // results reach the member list before loading finishes.
                if (resource.data != null) {
                    getGroupMembersMediator().postValue(resource.data);
                }

                Status status = resource.status;
                // SUCCESS and ERROR end loading and publish whether more results exist; LOADING
                // and CACHE mark loading as in progress and leave hasMore unchanged.
                switch (status) {
                    case SUCCESS:
                    case ERROR:
                        getLoadingStatus().postValue(false);
                        getHasMoreState().postValue(resource.hasMore);
                        return;
                    case LOADING:
                    case CACHE:
                        getLoadingStatus().postValue(true);
                        return;
                    default:
                        return;
                }
            }
        });
        // Posting the group last fires the title observer and, once the post is applied, gives
        // addMembers, removeMember and updateGroupTitle a group to send.
        this.setGroup(group);
    }

    /**
     * Changes only local state; unlike removeMember, nothing is sent to the repository.
     */
    public final void removePendingMember(@NotNull User memberToRemove) {
        Intrinsics.checkParameterIsNotNull(memberToRemove, "memberToRemove");
        if (selectedMembers.contains(memberToRemove)) {
            selectedMembers.remove(memberToRemove);
            membersLiveData.postValue(selectedMembers);
        }
    }

    @NotNull
    public final LiveData<Resource<GroupHolder>> removeMember(@NotNull User memberToRemove) {
        Intrinsics.checkParameterIsNotNull(memberToRemove, "memberToRemove");
        // The returned mediator relays every resource of the update request; with no group it
        // emits one error resource and nothing else.
        MediatorLiveData result = new MediatorLiveData<>();
        Group group = this.groupLiveData.getValue();
        if (group == null) {
            result.postValue(Resource.error("Something went wrong, please try again later.", null));
        } else {
            List<User> users = new ArrayList<>();
            // The request names only this change: a new User with just the uuid and the REMOVE
            // action.
            User removedUser = new User();
            removedUser.setUserUuid(memberToRemove.getUserUuid());
            removedUser.setAction(UserAction.REMOVE);
            users.add(removedUser);
            // setUsers overwrites the user list on the Group object held in groupLiveData itself,
            // so that object keeps this one-entry list afterwards.
            group.setUsers(users);
            result.addSource(this.groupRepo.updateGroup(group), new Observer<Resource<GroupHolder>>() {
                @Override
                public final void onChanged(Resource<GroupHolder> resource) {
                    result.postValue(resource);
                }
            });
        }

        return result;
    }

    @NotNull
    public final MediatorLiveData<List<Object>> getMembersLiveData() {
        return this.membersLiveData;
    }

    @NotNull
    public final List<Object> getSelectedMembers() {
        return this.selectedMembers;
    }

    @NotNull
    public final MediatorLiveData<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getHasMoreState() {
        return this.hasMore;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoadingStatus() {
        return this.loadingStatus;
    }

    @NotNull
    public final String getGroupTitle() {
        return this.groupTitle;
    }

    @NotNull
    public final String getGroupUuid() {
        return this.groupUuid;
    }

    @NotNull
    public final MediatorLiveData<List<User>> getGroupMembersMediator() {
        return this.groupMembersMediator;
    }

    @NotNull
    public final LiveData<Resource<GroupHolder>> addMembers() {
        MediatorLiveData result = new MediatorLiveData<>();
        Group group = this.groupLiveData.getValue();
        if (group == null) {
            result.postValue(Resource.error("Something went wrong, please try again later.", null));
        } else {
            List users = new ArrayList<>();
            List requiredAddedMembers = new ArrayList<>();
            // Each selected user becomes a new User holding only its uuid and ADD; an empty
            // selectedUsers still sends an update, with an empty list.
            for (User u : this.selectedUsers) {
                User newUser = new User();
                newUser.setUserUuid(u.getUserUuid());
                newUser.setAction(UserAction.ADD);
                requiredAddedMembers.add(newUser);
            }

            users.addAll(requiredAddedMembers);
            group.setUsers(users);
            result.addSource(this.groupRepo.updateGroup(group), new Observer<Resource<GroupHolder>>() {
                @Override
                public final void onChanged(Resource<GroupHolder> resource) {
                    result.postValue(resource);
                }
            });
        }

        return result;
    }

    @NotNull
    public final LiveData<Resource<GroupHolder>> updateGroupTitle() {
        MediatorLiveData result = new MediatorLiveData<>();
        Group group = this.groupLiveData.getValue();
        if (group == null) {
            result.postValue(Resource.error("Something went wrong, please try again later.", null));
        } else {
            // The title is read from titleLiveData, which may have been changed since the group
            // was set; if it holds no value, throwNpe raises a NullPointerException.
            Object title = this.titleLiveData.getValue();
            if (title == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            group.setTitle((String) title);
            // Clears any user list left on this shared Group object by an earlier addMembers or
            // removeMember call, so the title update carries no membership changes.
            group.setUsers(null);
            result.addSource(this.groupRepo.updateGroup(group), new Observer<Resource<GroupHolder>>() {
                @Override
                public final void onChanged(Resource<GroupHolder> resource) {
                    result.postValue(resource);
                }
            });
        }

        return result;
    }

}
