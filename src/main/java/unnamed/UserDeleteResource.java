/*
 * A network-only resource whose call deletes the user with the stored uuid through UserApi.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserDeleteResource extends NetworkOnlyResource<Void> {
    public final UserApi userService;
    public final String currentUserUuid;

    public UserDeleteResource(UserApi userService, String currentUserUuid, DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors executors) {
        super(executors);
        this.userService = userService;
        this.currentUserUuid = currentUserUuid;
    }

    @Override
    @NotNull
    public LiveData<ApiResult<Void>> createCall() {
        return userService.deleteUserById(currentUserUuid);
    }

    @Override
    public void saveCallResult(@Nullable Void data) {
        // The result type is Void, so there is nothing to store and success is only logged.
        Logger2.info("Successfully delete user");
    }
}
