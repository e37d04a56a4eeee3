/*
 * Builds a single ConfirmAuthenticationResource when constructed and hands out its LiveData, so
 * callers observe the confirmation request through getResult.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.network.AccountHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationRepository {

    /**
     * Public and not final, so it can be swapped after construction; getResult reads whatever it
     * holds at call time.
     */
    public NetworkOnlyResource<AccountHolder> networkBoundResource;

    public RegistrationRepository(@NotNull AppExecutors appExecutors,
                           @NotNull Context context,
                           @NotNull SessionService sessionService,
                           @Nullable String email,
                           @Nullable String phoneNumber,
                           @Nullable Account account) {
        // These three must be non-null; email, phone number and account may be null and are passed
        // on without a check.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(sessionService, "sessionService");

        // The same AppExecutors instance is passed for both executor parameters.
        this.networkBoundResource = new ConfirmAuthenticationResource(account, phoneNumber, email, sessionService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<Resource<AccountHolder>> getResult() {
        // Each call is forwarded to the resource; nothing here creates a new request.
        LiveData<Resource<AccountHolder>> asLiveData = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
        return asLiveData;
    }
}
