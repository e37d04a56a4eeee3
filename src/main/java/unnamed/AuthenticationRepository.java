/*
 * Exposes an authentication request as observable data by building one
 * RequestAuthenticationResource up front from the given executors, session service and
 * AuthenticateWith payload. Each requestAuthentication call then reads its LiveData from that
 * single resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.AuthenticateWith;
import com.l4b.app.repository.models.RequestAuthenticationResult;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationRepository {

    public NetworkOnlyResource<RequestAuthenticationResult> networkBoundResource;


        /**
         * Each argument is checked for null before use. The one appExecutors instance fills both
         * executor parameters of RequestAuthenticationResource.
         */
        public AuthenticationRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull SessionService sessionService, @NotNull AuthenticateWith registrationWith) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(sessionService, "sessionService");
        Intrinsics.checkParameterIsNotNull(registrationWith, "registrationWith");

           networkBoundResource = new RequestAuthenticationResource(registrationWith, sessionService, appExecutors, appExecutors);

    }

    @NotNull
    public final LiveData<Resource<RequestAuthenticationResult>> requestAuthentication() {
        // The field is public and not final, so whatever resource it holds at call time supplies
        // the result. The check fails fast if asLiveData returns null.
        LiveData<Resource<RequestAuthenticationResult>> asLiveData = networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }


}
