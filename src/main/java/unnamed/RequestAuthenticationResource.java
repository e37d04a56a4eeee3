/*
 * Network-only resource for one authentication request. createCall wraps the stored
 * AuthenticateWith in an AuthenticateWithHolder and sends it through
 * SessionService.requestAuthentication. saveCallResult only logs, so nothing from the response is
 * stored locally.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.AuthenticateWith;
import com.l4b.app.repository.models.AuthenticateWithHolder;
import com.l4b.app.repository.models.RequestAuthenticationResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAuthenticationResource extends NetworkOnlyResource<RequestAuthenticationResult> {

    public final AuthenticateWith authenticateWith;

    public final SessionService sessionService;

    @Override
    public void saveCallResult(@Nullable RequestAuthenticationResult data) {
        Logger2.log("Successfully post request registration");
    }

    /**
     * Only the fourth parameter, executors, reaches the superclass; appExecutors is neither stored
     * nor passed on.
     */
    public RequestAuthenticationResource(AuthenticateWith authenticateWith, SessionService sessionService,
                                         DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors executors
                                        ) {
        super(executors);
        this.authenticateWith = authenticateWith;
        this.sessionService = sessionService;
    }

    @Override
    @NotNull
    public LiveData<ApiResult<RequestAuthenticationResult>> createCall() {
        // A new holder is built on each call, but it always wraps the same final authenticateWith.
        AuthenticateWithHolder post = new AuthenticateWithHolder(authenticateWith);
        LiveData<ApiResult<RequestAuthenticationResult>> liveData = this.sessionService.requestAuthentication(post);
        // Fails fast if the service returns null instead of a LiveData.
        Intrinsics.checkExpressionValueIsNotNull(liveData, "sessionService.requestAuthentication(post)");
        return liveData;
    }


}
