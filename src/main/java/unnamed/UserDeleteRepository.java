/*
 * Wraps a single request that deletes the user with the given uuid and exposes its outcome as
 * LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UserDeleteRepository {
    public NetworkOnlyResource<Void> networkBoundResource;

    public UserDeleteRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull UserApi userService, @NotNull String currentUserUuid) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(currentUserUuid, "currentUserUuid");
        // The resource is built once here and bound to the given uuid, so deleting a different
        // user needs a new repository.
        this.networkBoundResource = new UserDeleteResource(userService, currentUserUuid, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<Resource<Void>> getDeleteResult() {
        // Observers receive the Resource states of that single resource, which carry no data since
        // the type is Void.
        LiveData<Resource<Void>> asLiveData = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }
}
