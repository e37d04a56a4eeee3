/*
 * Deletes the account through a network-only resource: createCall issues the API request, and
 * saveCallResult runs with the Void result.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteAccountResource extends NetworkOnlyResource<Void>  {

    public final UserApi userService;

    @Override
    public void saveCallResult(@Nullable Void item) {
        // The response body is Void, so nothing is stored and only a success line is logged.
        Logger2.info("Successfully delete account");
    }

    @Override
    @NotNull
    public LiveData<ApiResult<Void>> createCall() {
        // The returned LiveData carries the API result that the base class consumes.
        return userService.deleteAccount();
    }

    public DeleteAccountResource(UserApi userService, DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors copy) {
        super(copy);
        this.userService = userService;

    }

}
