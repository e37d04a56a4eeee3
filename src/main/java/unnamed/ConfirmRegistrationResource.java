/*
 * Posts a registration confirmation to the session service and, when the call returns, stores the
 * returned account and its login details in the app preferences. createCall builds the request
 * body from values captured at construction. saveCallResult receives the response and fills in a
 * missing country from the account that was sent.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.FMLoginDetails;
import com.l4b.app.repository.models.network.AccountHolder;
import com.l4b.app.repository.models.network.ConfirmRegistrationPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfirmRegistrationResource extends NetworkOnlyResource<AccountHolder> {
    public final Account requestAccount;
    public final String code;
    public final String token;
    public final SessionService sessionService;

    public ConfirmRegistrationResource(Account requestAccount, String password, String email, SessionService sessionService, DiskNetworkMainExecutors diskNetworkMainExecutors, DiskNetworkMainExecutors executors) {
        super(executors);
        this.requestAccount = requestAccount;
        // code receives the password argument and token receives the email argument, and
        // createCall sends them to ConfirmRegistrationPost in that order.
        this.code = password;
        this.token = email;
        this.sessionService = sessionService;
    }

    @Override
    public void saveCallResult(@Nullable AccountHolder item) {
        Logger2.info("Successfully posted registration attempt");

        // A null response item gives a null account, which is still passed to setAccount below.
        Account account = item != null ? item.getAccount() : null;

        // The country is copied from the request account only when the returned account has none;
        // if the request account is also null, the country stays null.
        if (account != null && account.getCountry() == null) {
            account.setCountry(requestAccount != null ? requestAccount.getCountry() : null);
        }

        AppPreferences.instance.setAccount(account);

        FMLoginDetails fmLoginDetails = null;
        if (item != null) {
            Account account1 = item.getAccount();
            if (account1 != null) {
                fmLoginDetails = account1.getFmLoginDetails();
            }
        }

        // Login details are taken from the returned account after the country fill-in, and are
        // null when the response or its account is null.
        AppPreferences.instance.setFmLoginDetails(fmLoginDetails);
    }

    @Override
    @NotNull
    public LiveData<ApiResult<AccountHolder>> createCall() {
        LiveData<ApiResult<AccountHolder>> confirmRegistration = this.sessionService.confirmRegistration(new ConfirmRegistrationPost(this.code, this.token, this.requestAccount));
        return confirmRegistration;
    }
}
