/*
 * Wraps a single network-only request that confirms a registration, and exposes its outcome as
 * LiveData of a Resource holding the returned account.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.network.AccountHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfirmRegistrationRepository {
    public NetworkOnlyResource<AccountHolder> resource;

    public ConfirmRegistrationRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull Context context, @NotNull SessionService sessionService, @Nullable String email, @Nullable String password, @Nullable Account account) {
        // The request is built once, in the constructor, so each repository stands for one
        // confirmation attempt with the given email, password and account.
        this.resource = new ConfirmRegistrationResource(account, password, email, sessionService, appExecutors, appExecutors);
    }

    @NotNull
    public final LiveData<Resource<AccountHolder>> getAccountLiveData() {
        LiveData<Resource<AccountHolder>> liveData = this.resource.asLiveData();

        return liveData;
    }
}
