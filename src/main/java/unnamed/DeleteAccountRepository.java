/*
 * Exposes the result of deleting the user's account as observable LiveData. It builds a single
 * network-only resource at construction and returns that resource's LiveData on request.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountRepository {

    @NotNull
    public NetworkOnlyResource<Void> networkBoundResource;

    @NotNull
    public final LiveData<Resource<Void>> getDeleteAccountResult() {
        // Callers observe the Resource states of the delete call through this LiveData.
        LiveData<Resource<Void>> result = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(result, "networkBoundResource.asLiveData()");
        return result;
    }

    public DeleteAccountRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull UserApi userService) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        // The resource is created once per repository, so every call to getDeleteAccountResult
        // reads from this same instance.
        this.networkBoundResource = (NetworkOnlyResource)(new DeleteAccountResource(userService, appExecutors, appExecutors));
    }
}
