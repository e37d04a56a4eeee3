package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.GroupHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The current workspace's user groups (GroupRepositoryImpl: the app server's groups, kept in the
 * channel database).
 */
public interface GroupRepository {
    /** The groups whose title matches query (all of them for null), following the current workspace. */
    @NotNull
    LiveData<Resource<List<Group>>> searchGroups(@Nullable String query);

    @NotNull
    LiveData<Resource<GroupHolder>> createGroup(@NotNull Group group);

    @NotNull
    LiveData<Resource<GroupHolder>> updateGroup(@NotNull Group group);

    @NotNull
    LiveData<Resource<Void>> deleteGroup(@NotNull String groupUuid);
}
