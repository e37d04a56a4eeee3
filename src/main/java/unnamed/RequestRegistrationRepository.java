/*
 * Holds one registration resource, built in the constructor, and exposes its result as LiveData.
 * Every call to getRegistrationResult goes to that same resource instance.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.AuthenticateWith;
import com.l4b.app.repository.models.RequestRegistrationResult;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RequestRegistrationRepository {
    public NetworkOnlyResource<RequestRegistrationResult> registrationResource;

    public RequestRegistrationRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull SessionService sessionService, @NotNull AuthenticateWith registrationWith) {
        // Each argument is checked here so that a null fails at once, not later inside the network
        // call.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(sessionService, "sessionService");
        Intrinsics.checkParameterIsNotNull(registrationWith, "registrationWith");
        // The same executors object is passed for both executor parameters.
        this.registrationResource = new RegistrationNetworkResource(registrationWith, sessionService, appExecutors, appExecutors);

    }

    @NotNull
    public final LiveData<Resource<RequestRegistrationResult>> getRegistrationResult() {
        NetworkOnlyResource<RequestRegistrationResult> networkBoundResource = this.registrationResource;
        // The Resource wrapper comes from the base NetworkOnlyResource, which is given the
        // ApiResult from createCall.
        LiveData<Resource<RequestRegistrationResult>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }
}
