/*
 * A network-only registration call. It wraps the authentication choice in a post body and sends it
 * through the session service. The result is not stored anywhere, only logged.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.AuthenticateWith;
import com.l4b.app.repository.models.RequestRegistrationPost;
import com.l4b.app.repository.models.RequestRegistrationResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationNetworkResource extends NetworkOnlyResource<RequestRegistrationResult> {
    public final AuthenticateWith authenticateWith;
    public final SessionService sessionService;

    public RegistrationNetworkResource(AuthenticateWith authenticateWith, SessionService sessionService, DiskNetworkMainExecutors diskNetworkMainExecutors, DiskNetworkMainExecutors appExecutors) {
        // The base is built from appExecutors alone. The diskNetworkMainExecutors argument is not
        // kept.
        super(appExecutors);
        this.authenticateWith = authenticateWith;
        this.sessionService = sessionService;
    }

    @Override
    public void saveCallResult(@Nullable RequestRegistrationResult item) {
        // Nothing is persisted, so the result reaches callers only through the LiveData returned
        // by createCall.
        Logger2.log("Successfully post request registration");
    }

    @NotNull
    @Override
    public LiveData<ApiResult<RequestRegistrationResult>> createCall() {
        // The post is built afresh from the stored authentication choice each time a call is made.
        RequestRegistrationPost post = new RequestRegistrationPost(authenticateWith);
        LiveData<ApiResult<RequestRegistrationResult>> startTrial = this.sessionService.requestRegistration(post);
        // Throws if the service returns null, rather than handing null to the base class.
        Intrinsics.checkExpressionValueIsNotNull(startTrial, "sessionService.requestRegistration(post)");
        return startTrial;
    }
}
