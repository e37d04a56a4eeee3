/*
 * Builds the state of a group detail screen from three repositories, all wired in the constructor
 * as MediatorLiveData sources. The workspace's current user id picks a user LiveData, which
 * reaches activeUserView through ActiveUserForwarder and from there drives adminState. The full
 * group list loads once and is filtered in memory by workspaceGroupSearchQuery. Users come from
 * one repository search at a time, replaced by selectGroup and on every userSearchQuery change.
 * workspaceGroups and users are plain lists behind the posted values. The group source and the
 * user source both write loadingState, so the latest post wins.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.UserRole;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.text.StringsKt;

/**
 * Holds the workspace groups, the users of the selected group, and whether the active user has
 * admin rights, each with its own search filter.
 */
public final class GroupDetailViewModel extends ViewModel {
    @NotNull
    public final UserRepository userRepo;
    /**
     * Only setTitle reads this, and it stays null until setToolbar is called.
     */
    @Nullable
    public Toolbar toolbar;
    /**
     * Declared non-null but not assigned by the constructor. selectGroup sets it and searchUsers
     * reads its group id.
     */
    @NotNull
    public Group selectedGroup;
    /**
     * The one user search attached to usersLiveData at a time. selectGroup and searchUsers detach
     * it before attaching its replacement.
     */
    @Nullable
    public LiveData<Resource<List<User>>> userListSource;

    @NotNull
    public final MediatorLiveData<List<Group>> workspaceGroupsLiveData;
    /**
     * Holds the last full list from the group repository and is never filtered itself, so each
     * query is applied to the whole set.
     */
    @NotNull
    public final List<Group> workspaceGroups;
    @NotNull
    public final MediatorLiveData<List<User>> usersLiveData;
    /**
     * Gets the data of every emission from the current user source appended to it. Only
     * selectGroup, searchUsers and clearUsers clear it.
     */
    @NotNull
    public final List<User> users;
    @NotNull
    public MediatorLiveData<Resource<UserView>> activeUserView;
    /**
     * Exposed as getCanManage. It has activeUserView as a source, and a MediatorLiveData only
     * observes its sources while it has active observers, so observing this is what keeps the
     * active-user chain running.
     */
    @NotNull
    public MediatorLiveData<Boolean> adminState;
    @NotNull
    public String selectedGroupTitle;
    @NotNull
    public final MutableLiveData<Boolean> loadingState;
    /**
     * Set only by the user sources: true after ERROR, false after SUCCESS.
     */
    @NotNull
    public final MutableLiveData<Boolean> errorState;
    @NotNull
    public final MutableLiveData<String> workspaceGroupSearchQuery;
    @NotNull
    public final MutableLiveData<String> userSearchQuery;

    public GroupDetailViewModel(@NotNull GroupRepository groupRepo, @NotNull UserRepository userRepo, @NotNull WorkspaceRepository workspaceRepo) {
        super();
        this.userRepo = userRepo;
        workspaceGroupsLiveData = new MediatorLiveData<>();
        workspaceGroups = new ArrayList<>();
        usersLiveData = new MediatorLiveData<>();
        users = new ArrayList<>();
        activeUserView = new MediatorLiveData<>();
        adminState = new MediatorLiveData<>();
        selectedGroupTitle = new String();
        loadingState = new MutableLiveData<>();
        errorState = new MutableLiveData<>();
        workspaceGroupSearchQuery = new MutableLiveData<>();
        userSearchQuery = new MutableLiveData<>();
        // Stays false until a user with a known role arrives.
        adminState.postValue(false);

        // Follow the active user of the workspace
        activeUserView.addSource(workspaceRepo.observeCurrentUuid(), new Observer() {
            // The user LiveData attached for the previous id, kept so it can be detached before
            // the next one is added.
            private LiveData activeUserSource;

            // When the id changes from user A to user B, A's source is removed and B's is added,
            // so only B's resources reach activeUserView.
            public final void onChanged(String activeUserUuid) {
                GroupDetailViewModel viewModel = GroupDetailViewModel.this;
                UserRepository repo = viewModel.getUserRepo();
                LiveData user = repo.getUser(activeUserUuid);
                if (activeUserSource != null) {
                    viewModel.getActiveUserView().removeSource(activeUserSource);
                }
                activeUserSource = user;
                viewModel.getActiveUserView().addSource(user, new ActiveUserForwarder(viewModel));
            }

            // The raw Observer interface calls this untyped overload, which casts and forwards. A
            // value of any other type throws ClassCastException.
            @Override
            public void onChanged(Object o) {
                onChanged((String) o);
            }
        });

        // Owners and admins get admin rights
        adminState.addSource(activeUserView, new Observer() {
            public final void onChanged(Resource<UserView> resource) {
                // Resources without data, such as while loading, leave adminState unchanged.
                if (resource.data != null) {
                    if (resource.data.getUser().getRole() != UserRole.PRIMARY_OWNER
                            && resource.data.getUser().getRole() != UserRole.ADMIN) {
                        GroupDetailViewModel.this.getCanManage().postValue(false);
                    } else {
                        GroupDetailViewModel.this.getCanManage().postValue(true);
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                onChanged((Resource) o);
            }
        });

        // Searches once with an empty query, at construction. The source stays attached, so each
        // later emission replaces the full list.
        workspaceGroupsLiveData.addSource(groupRepo.searchGroups(""), new Observer() {
            public final void onChanged(Resource<List<Group>> resource) {
                if (resource.data != null) {
                    // Keeps the full list in workspaceGroups, so filtering always starts from all
                    // groups rather than from the last filtered result.
                    GroupDetailViewModel.this.getWorkspaceGroupsLiveData().postValue(resource.data);
                    GroupDetailViewModel.this.getWorkspaceGroups().clear();
                    GroupDetailViewModel.this.getWorkspaceGroups().addAll(resource.data);
                }

                // LOADING and CACHE show the spinner, SUCCESS and ERROR hide it. This source never
                // touches errorState.
                Status status = resource.status;
                // A null status throws NullPointerException here, as every Java switch on an enum
                // does.
                switch (status) {
                    case SUCCESS:
                    case ERROR:
                        GroupDetailViewModel.this.getLoadingState().postValue(false);
                        break;
                    case LOADING:
                    case CACHE:
                        GroupDetailViewModel.this.getLoadingState().postValue(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object o) {
                onChanged((Resource) o);
            }
        });

        // Filter the workspace groups by title, ignoring case
        workspaceGroupsLiveData.addSource(workspaceGroupSearchQuery, new Observer() {
            // Filters the last full list. A query that arrives before any groups load yields an
            // empty list.
            public final void onChanged(String searchString) {
                // The query "ops" keeps titles "DevOps" and "OPS team" and drops "Sales". An empty
                // query keeps every group.
                List<Group> filteredGroups = new ArrayList<>();
                for (Group group : GroupDetailViewModel.this.getWorkspaceGroups()) {
                    if (StringsKt.contains(group.getTitle(), searchString, true)) {
                        filteredGroups.add(group);
                    }
                }
                // Posts a new list, so workspaceGroups stays whole for the next query.
                GroupDetailViewModel.this.getWorkspaceGroupsLiveData().postValue(filteredGroups);
            }

            @Override
            public void onChanged(Object o) {
                onChanged((String) o);
            }
        });

        // Every query change starts a new repository search.
        usersLiveData.addSource(userSearchQuery, new Observer() {
            public final void onChanged(String searchString) {
                GroupDetailViewModel.this.searchUsers(searchString);
            }

            @Override
            public void onChanged(Object o) {
                onChanged((String) o);
            }
        });
    }

    /**
     * An attached user source can still append to users and post it again on its next emission.
     */
    public final void clearUsers() {
        this.users.clear();
        // Posts a fresh empty list, not the users list itself.
        this.usersLiveData.postValue(new ArrayList<>());
    }

    public final void setToolbar(@NotNull Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Edits only a copy of the LiveData value. workspaceGroups still holds the group, so the next
     * search can bring it back. Does nothing while no value is set.
     */
    public final void removeGroup(@NotNull Group group) {
        List<Group> workspaceGroupList = new ArrayList<>();
        if (this.workspaceGroupsLiveData.getValue() != null) {
            workspaceGroupList.addAll(this.workspaceGroupsLiveData.getValue());
            // List.remove(Object) matches by equals and drops only the first equal element.
            workspaceGroupList.remove(group);
            this.workspaceGroupsLiveData.postValue(workspaceGroupList);
        }
    }

    public final void refresh() {
        // Only the user repository is reloaded. The group source is left as it is.
        this.userRepo.reload();
    }

    /**
     * Stores the title string but does not touch the toolbar; setTitle has to be called to show
     * it.
     */
    public final void selectGroup(@NotNull Group group) {
        this.selectedGroup = group;
        this.selectedGroupTitle = group.getTitle();
        this.users.clear();

        // Drops the previous query so only one user list feeds usersLiveData.
        if (this.userListSource != null) {
            this.usersLiveData.removeSource(this.userListSource);
        }

        // Starts with an empty query. The next userSearchQuery change replaces this source through
        // searchUsers.
        this.userListSource = this.userRepo.searchUsers(group.getGroupUuid(), new String());
        this.usersLiveData.addSource(this.userListSource, new Observer() {
            public final void onChanged(Resource<List<User>> resource) {
                if (resource.data != null) {
                    // Appends rather than replaces, so a source that emits data more than once
                    // adds each batch to users.
                    GroupDetailViewModel.this.getUsers().addAll(resource.data);
                    // Posts the same mutable users list each time.
                    GroupDetailViewModel.this.getUsersLiveData().postValue(GroupDetailViewModel.this.getUsers());
                }

                Status status = resource.status;
                switch (status) {
                    case SUCCESS:
                    case ERROR:
                        GroupDetailViewModel.this.getLoadingState().postValue(false);
                        // SUCCESS resets the error flag to false. LOADING and CACHE leave it as it
                        // was.
                        GroupDetailViewModel.this.getErrorState().postValue(status == Status.ERROR);
                        break;
                    case LOADING:
                    case CACHE:
                        GroupDetailViewModel.this.getLoadingState().postValue(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object o) {
                onChanged((Resource) o);
            }
        });
    }

    /**
     * selectGroup must be called first, because selectedGroup is unset until then.
     */
    public final void searchUsers(@NotNull String searchString) {
        // Cleared before the new source is attached, so the new search's results do not follow the
        // old search's entries.
        this.users.clear();

        if (this.userListSource != null) {
            this.usersLiveData.removeSource(this.userListSource);
        }

        // Each call builds a new repository search, even when the query has not changed.
        this.userListSource = this.userRepo.searchUsers(this.selectedGroup.getGroupUuid(), searchString);
        this.usersLiveData.addSource(this.userListSource, new Observer() {
            public final void onChanged(Resource<List<User>> resource) {
                if (resource.data != null) {
                    GroupDetailViewModel.this.getUsers().addAll(resource.data);
                    GroupDetailViewModel.this.getUsersLiveData().postValue(GroupDetailViewModel.this.getUsers());
                }

                Status status = resource.status;
                switch (status) {
                    case SUCCESS:
                    case ERROR:
                        GroupDetailViewModel.this.getLoadingState().postValue(false);
                        GroupDetailViewModel.this.getErrorState().postValue(status == Status.ERROR);
                        break;
                    case LOADING:
                    case CACHE:
                        GroupDetailViewModel.this.getLoadingState().postValue(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChanged(Object o) {
                onChanged((Resource) o);
            }
        });
    }

    @NotNull
    public final MediatorLiveData<Resource<UserView>> getActiveUserView() {
        return this.activeUserView;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getCanManage() {
        return this.adminState;
    }

    /**
     * Does nothing until setToolbar has been called.
     */
    public final void setTitle(@NotNull String newTitle) {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(newTitle);
        }
    }

    @NotNull
    public final MutableLiveData<Boolean> getErrorState() {
        return this.errorState;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    @NotNull
    public final MutableLiveData<String> getGroupSearchQuery() {
        return this.workspaceGroupSearchQuery;
    }

    @NotNull
    public final MutableLiveData<String> getUserSearchQuery() {
        return this.userSearchQuery;
    }

    @NotNull
    public final String getSelectedGroupTitle() {
        return this.selectedGroupTitle;
    }

    @NotNull
    public final UserRepository getUserRepo() {
        return this.userRepo;
    }

    @NotNull
    public final MediatorLiveData<List<Group>> getWorkspaceGroupsLiveData() {
        return this.workspaceGroupsLiveData;
    }

    /**
     * Returns the backing list itself. The group observer clears and refills it on each group
     * emission.
     */
    @NotNull
    public final List<Group> getWorkspaceGroups() {
        return this.workspaceGroups;
    }

    @NotNull
    public final MediatorLiveData<List<User>> getUsersLiveData() {
        return this.usersLiveData;
    }

    @NotNull
    public final List<User> getUsers() {
        return this.users;
    }
}
