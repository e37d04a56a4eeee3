/*
 * createCall builds the request body from the values given to the constructor, and saveCallResult
 * stores what comes back. Before the account is saved, a missing country is filled in from the
 * account given at construction. The FM login details taken from the returned account are stored
 * alongside it.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.FMLoginDetails;
import com.l4b.app.repository.models.network.AccountHolder;
import com.l4b.app.repository.models.network.ConfirmAuthenticationPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts the stored email, code and account to confirmAuthentication and copies the returned
 * account into AppPreferences.
 */
public final class ConfirmAuthenticationResource extends NetworkOnlyResource<AccountHolder> {

    /**
     * Sent in the request, and also the source of the country when the returned account has none.
     */
    public final Account account;

    public final String email;

    public final String code;

    public final SessionService sessionService;

    public ConfirmAuthenticationResource(Account account, String email, String code, SessionService sessionService, AppExecutors appExecutors, AppExecutors appExecutors2) {
        super(appExecutors2);
        this.account = account;
        this.email = email;
        this.code = code;
        this.sessionService = sessionService;
    }

    @Override
    public void saveCallResult(@Nullable AccountHolder accountHolder) {
        Logger2.info("Successfully posted registration attempt");
        Account account = accountHolder != null ? accountHolder.getAccount() : null;
        // Only a non-null returned account with a null country gets the country of the
        // constructor's account, and that country may itself be null.
        if ((account != null ? account.getCountry() : null) == null && account != null) {
            Account account2 = this.account;
            account.setCountry(account2 != null ? account2.getCountry() : null);
        }
        // A null holder or a null returned account is passed on as null.
        AppPreferences.instance.setAccount(account);
        AppPreferences sessionManager = AppPreferences.instance;
        FMLoginDetails fMLoginDetails = null;
        if (accountHolder != null) {
            Account account3 = accountHolder.getAccount();
            if (account3 != null) {
                fMLoginDetails = account3.getFmLoginDetails();
            }
        }
        // Null when the holder, its account or its login details are missing.
        sessionManager.setFmLoginDetails(fMLoginDetails);
    }

    @Override
    @NotNull
    public LiveData<ApiResult<AccountHolder>> createCall() {
        // The post takes email, code and account in that order.
        LiveData<ApiResult<AccountHolder>> confirmEmail = this.sessionService.confirmAuthentication(new ConfirmAuthenticationPost(email, code, account));
        Intrinsics.checkExpressionValueIsNotNull(confirmEmail, "sessionService.confirmAuthentication(post)");
        return confirmEmail;
    }

}
