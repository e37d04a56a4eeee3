/*
 * Loads a list of users by id into usersLiveData with a loading flag, and tracks the current
 * workspace user separately in currentUser. The workspace user id is read once from AppPreferences
 * in the constructor, and currentUser starts as a loading Resource. loadUsers first calls
 * loadWorkspaceUser when the requested ids include that id, then attaches the repository result
 * for the whole list. Each observer turns the Resource status into the loading flag, and
 * shouldRefresh is only stored and returned for callers.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskWorkspaceUserViewModel extends ViewModel {
    /**
     * Replaced on each loadUsers call. On SUCCESS the observer removes the source it was attached
     * to.
     */
    public LiveData<Resource<List<UserView>>> usersSource;
    /**
     * The source currently feeding currentUser, kept so the next loadWorkspaceUser can detach it
     * before attaching a new one.
     */
    private LiveData<Resource<List<UserView>>> workspaceUserSource;
    public boolean shouldRefresh;
    @NotNull
    public MediatorLiveData<Boolean> loading;
    @NotNull
    public MediatorLiveData<Resource<UserView>> currentUser;
    @NotNull
    public MediatorLiveData<List<UserView>> usersLiveData;
    @NotNull
    public final UserRepository userRepository;
    /**
     * Read once at construction, so a later change in AppPreferences is not seen by this instance.
     */
    @Nullable
    public final String currentWorkspaceId;
    @NotNull
    public final WorkspaceRepository workspaceRepository;

    @NotNull
    public final MediatorLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @NotNull
    public final MediatorLiveData<Resource<UserView>> getCurrentUser() {
        return this.currentUser;
    }

    @NotNull
    public final MediatorLiveData<List<UserView>> getUsers() {
        return this.usersLiveData;
    }

    public TaskWorkspaceUserViewModel(@NotNull Context context, @NotNull UserRepository userRepository2, @NotNull WorkspaceRepository workspaceRepository2) {
        this.userRepository = userRepository2;
        this.workspaceRepository = workspaceRepository2;
        this.usersLiveData = new MediatorLiveData();
        this.loading = new MediatorLiveData();
        this.currentUser = new MediatorLiveData();
        this.currentWorkspaceId = AppPreferences.instance.getCurrentWorkspaceUserUuid();
        // Observers first get a loading Resource with null data, which stays until a workspace
        // user is found.
        this.currentUser.postValue(Resource.loading(null));
    }

    public final void loadUsers(@NotNull List<String> list) {
        // If the id is null and the list holds a null entry, contains returns true and
        // loadWorkspaceUser throws NullPointerException.
        if (CollectionsKt.contains(list, this.currentWorkspaceId)) {
            loadWorkspaceUser();
        }
        final LiveData<Resource<List<UserView>>> source = this.userRepository.getUserViewsByIds(list);
        // Sources from earlier calls stay attached until they deliver data, so an older response
        // can still post to usersLiveData after a newer call.
        this.usersSource = source;
        this.usersLiveData.addSource(source, new Observer<Resource<List<UserView>>>() {
            @Override
            public void onChanged(Resource<List<UserView>> resource) {
                Status status = resource.status;
                MutableLiveData<Boolean> loadingData;
                Boolean isLoading;
                switch (status) {
                    case SUCCESS:
                        Logger2.d("TaskUserViewModel SUCCESS");
                        // The list is posted unfiltered. SUCCESS with null data keeps the source
                        // attached and only clears loading.
                        if (resource.data != null) {
                            TaskWorkspaceUserViewModel.this.getUsers().removeSource(source);
                            TaskWorkspaceUserViewModel.this.getUsers().postValue(resource.data);
                            loadingData = TaskWorkspaceUserViewModel.this.getLoading();
                            isLoading = false;
                            break;
                        }
                        loadingData = TaskWorkspaceUserViewModel.this.getLoading();
                        isLoading = false;
                        break;
                    case ERROR:
                        Logger2.d("TaskUserViewModel ERROR");
                        loadingData = TaskWorkspaceUserViewModel.this.getLoading();
                        isLoading = false;
                        break;
                    case LOADING:
                        Logger2.d("TaskUserViewModel LOADING");
                        loadingData = TaskWorkspaceUserViewModel.this.getLoading();
                        isLoading = true;
                        break;
                    default:
                        return;
                }
                // Single post after the switch; the default branch returns without changing
                // loading.
                loadingData.postValue(isLoading);
            }
        });
    }

    public final void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    @Nullable
    public final String getWorkspaceId() {
        return this.currentWorkspaceId;
    }

    @Nullable
    public final Boolean getShouldRefresh() {
        // Boxes the primitive flag, so the result is never null.
        return Boolean.valueOf(this.shouldRefresh);
    }

    /**
     * Throws NullPointerException when the workspace id is null and does nothing when it is blank.
     * Otherwise it posts the first user from any non-empty result, whatever its status. The source
     * stays attached until the next call replaces it.
     */
    public final void loadWorkspaceUser() {
        ArrayList userUuids = new ArrayList();
        String workspaceUserUuid = this.currentWorkspaceId;
        if (workspaceUserUuid != null) {
            userUuids.add(workspaceUserUuid);
            // The request is made before the blank check, and for a blank id its LiveData is not
            // observed here.
            final LiveData liveData = this.userRepository.getUserViewsByIds(userUuids);
            String workspaceId = this.currentWorkspaceId;
            boolean isNullOrBlank = workspaceId == null || StringsKt.isBlank(workspaceId);
            if (!isNullOrBlank) {
                // Detaching the previous source means only the latest workspace-user request feeds
                // currentUser, so a result from the previous request can no longer overwrite it.
                if (this.workspaceUserSource != null) {
                    this.currentUser.removeSource(this.workspaceUserSource);
                }
                this.workspaceUserSource = liveData;
                this.currentUser.addSource(liveData, new Observer<Resource<List<UserView>>>() {
                    @Override
                    public void onChanged(Resource<List<UserView>> usersResource) {
                        List<UserView> data = usersResource.data;
                        // Null or empty data leaves currentUser at its previous value, which at
                        // first is the initial loading Resource.
                        if (data != null && !data.isEmpty()) {
                            // Only the first user is kept, wrapped as a success Resource.
                            TaskWorkspaceUserViewModel.this.getCurrentUser().postValue(Resource.success(usersResource.data.get(0)));
                        }
                    }
                });
            }
        } else {
            throw new NullPointerException();
        }
    }
}
