/*
 * Keeps one account available by wiring a NetworkBoundResource4 in the constructor. Its hooks read
 * the cached Account from UserRepository, request a fresh one through UserApi, save the network
 * result back to the repository, and decide when a request is needed. Callers observe
 * getAccountData() and call refresh() to start another load, and both calls go to the same
 * resource instance.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.network.AccountHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AccountFetcher {

    @NotNull
    public UserApi userService;
    @NotNull
    public UserRepository userRepo;
    @NotNull
    public unnamed.DiskNetworkMainExecutors appExecutors;
    @NotNull
    public NetworkBoundResource4<Account, AccountHolder> networkBoundResource;

    @NotNull
    public final UserRepository getUserRepo() {
        return this.userRepo;
    }

    @NotNull
    public final UserApi getUserService() {
        return this.userService;
    }

    /**
     * Delegates to load() on the shared resource, the same object whose LiveData getAccountData()
     * returns.
     */
    public final void refresh() {
        this.networkBoundResource.load();
    }

    @NotNull
    public final LiveData<Resource<Account>> getAccountData() {
        LiveData<Resource<Account>> data = this.networkBoundResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(data, "networkBoundResource.asLiveData()");
        return data;
    }

    public AccountFetcher(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull UserRepository userRepo, @NotNull UserApi userService) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        this.appExecutors = appExecutors;
        this.userRepo = userRepo;
        this.userService = userService;
        // The anonymous subclass captures this fetcher, so its hooks reach the repository and API
        // through the getters and pick up any later reassignment of the public fields.
        this.networkBoundResource = new NetworkBoundResource4<Account, AccountHolder>(this.appExecutors) {
            @Override
            @NotNull
            public LiveData<Account> loadFromDb() {
                return getUserRepo().getAccount();
            }

            @Override
            @NotNull
            public LiveData<ApiResult<AccountHolder>> createCall() {
                LiveData<ApiResult<AccountHolder>> call = getUserService().getAccount();
                return call;
            }

            @Override
            public void saveCallResult(@Nullable AccountHolder data) {
                Account account;
                // A null holder, or a holder whose account is null, never reaches saveAccount, so
                // an empty payload cannot overwrite what is stored.
                if (data != null) {
                    account = data.getAccount();
                } else {
                    account = null;
                }

                if(account != null)
                    getUserRepo().saveAccount(account);

            }

            @Override
            public boolean shouldFetch(@Nullable Account data) {
                // Returns true when nothing is cached or the cached flag is exactly true. areEqual
                // treats a null flag as unequal to true, so an account with a null flag and one
                // with false both return false.
                return data == null || Intrinsics.areEqual(data.getShouldFetch(), true);
            }
        };
    }
}
