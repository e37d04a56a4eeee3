/*
 * Serves group search, creation, update and deletion as LiveData streams of Resource values. Each
 * mutation builds a one-shot resource object from the shared executors, database and group API,
 * then returns that object's LiveData. Search depends on the workspace: a MediatorLiveData follows
 * the current workspace uuid and rebuilds the search listing whenever it changes.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.GroupHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupRepositoryImpl implements GroupRepository {
    public final DiskNetworkMainExecutors appExecutors;
    public final GroupApi groupService;
    public final ChannelDatabase channelDatabase;
    public final WorkspaceRepository workspaceRepository;

    public GroupRepositoryImpl(@NotNull Context context, @NotNull DiskNetworkMainExecutors appExecutors,
                               @NotNull GroupApi groupService, @NotNull ChannelDatabase channelDatabase,
                               @NotNull WorkspaceRepository workspaceRepo, @NotNull AccountRepository sessionRepo,
                               @NotNull AttachmentRepository attachmentRepository) {
        this.appExecutors = appExecutors;
        this.groupService = groupService;
        this.channelDatabase = channelDatabase;
        this.workspaceRepository = workspaceRepo;
    }

    @Override
    @NotNull
    public LiveData<Resource<List<Group>>> searchGroups(@Nullable String query) {
        // Emits the current workspace uuid, and the result holds no value until it does.
        LiveData currentWorkspace = this.workspaceRepository.observeWorkspaceUuid();
        // Holds the listing in use, so the workspace observer can detach it before attaching the
        // next one.
        Ref.ObjectRef currentListing = new Ref.ObjectRef();
        currentListing.element = null;
        MediatorLiveData result = new MediatorLiveData();

        // Each workspace change replaces the previous listing source with a new one.
        result.addSource(currentWorkspace, new Observer<String>() {
            public final void onChanged(String workspaceUuid) {
                // Removing the old source first stops results from the previous workspace from
                // reaching the caller.
                if (currentListing.element != null) {
                    result.removeSource((LiveData) currentListing.element);
                }
                // The search query is captured once, so only a workspace change alters what is
                // searched.
                currentListing.element = (new GroupSearchListing(appExecutors, channelDatabase, groupService, workspaceUuid, query))
                        .getCollection();

                LiveData listing = (LiveData) currentListing.element;

                result.addSource(listing, new Observer<Resource<List<Group>>>() {
                    public final void onChanged(Resource<List<Group>> resource) {
                        // postValue is used instead of setValue, so delivery happens on the main
                        // thread and only the latest pending value is kept.
                        result.postValue(resource);
                    }
                });
            }
        });
        return result;
    }

    @Override
    @NotNull
    public LiveData<Resource<GroupHolder>> createGroup(@NotNull Group group) {
        return (new GroupCreateResource(this.appExecutors, this.channelDatabase, this.groupService, group)).asLiveData();
    }

    @Override
    @NotNull
    public LiveData<Resource<GroupHolder>> updateGroup(@NotNull Group group) {
        return (new GroupUpdateResource(this.appExecutors, this.channelDatabase, this.groupService, group)).asLiveData();
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> deleteGroup(@NotNull String groupUuid) {
        // Deletion reports its outcome through getDeleteResult and carries no payload.
        return (new DeleteGroupResource(this.appExecutors, this.channelDatabase, this.groupService, groupUuid)).getDeleteResult();
    }
}
