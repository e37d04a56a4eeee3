/*
 * Holds the sign-in and registration state for one account flow and exposes repository results as
 * LiveData. The request methods store the phone number and country (plus e-mail and names for the
 * detailed registration), then relay the repository's stream while saving the authentication
 * request token from each emission. createAccount and createPhoneAccount later build an Account
 * from those stored fields and send it with that token, so a request stream must have emitted a
 * token first. The remaining methods pass workspace and country lookups straight through to the
 * repositories, and a loading flag is shared with the screens.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Country;
import com.l4b.app.repository.models.RequestAuthenticationResult;
import com.l4b.app.repository.models.RequestRegistrationResult;
import com.l4b.app.repository.models.WorkspaceHolder;
import com.l4b.app.repository.models.entity.Workspace;
import com.l4b.app.repository.models.network.AccountHolder;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountViewModel extends BaseViewModel {
    public final AccountRepository authRepo;
    public final CountryListSource coreRepo;
    public final WorkspaceRepository workspaceRepo;
    /**
     * Token from the latest request emission, sent back by createAccount and createPhoneAccount.
     * It is written only through setAuthRequestToken, so every emission of a request stream
     * replaces it.
     */
    public String authRequestToken;
    /**
     * Details entered during the flow; each request call overwrites the ones it takes, and the
     * create methods read them back.
     */
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String country;
    public String emailAddress;

    /**
     * Busy flag for the screens. It starts false and is only written with postValue, so each write
     * lands on the main thread later rather than at once.
     */
    @NotNull
    public MediatorLiveData<Boolean> loading;

    @NotNull
    public MutableLiveData<String> tokenData;
    /** Whether the account signs in with its e-mail address (true) or mobile number; the entry step sets it. */
    @NotNull
    public final MutableLiveData<Boolean> emailSelectedLiveData = new MutableLiveData<>();

    public AccountViewModel(@NotNull Application application, @NotNull AccountRepository authRepo, @NotNull WorkspaceRepository workspaceRepo,
                     @NotNull CountryListSource coreRepo) {
        super(application);
        this.authRepo = authRepo;
        this.workspaceRepo = workspaceRepo;
        this.coreRepo = coreRepo;
        this.tokenData = new MutableLiveData();
        this.loading = new MediatorLiveData();
        this.loading.postValue(false);
    }


    @NotNull
    public final LiveData<Resource<RequestAuthenticationResult>> requestSignIn(@Nullable String phoneNumber, @Nullable String country) {
        this.phoneNumber = phoneNumber;
        this.country = country;
        // The mediator listens to its source only while it has an active observer, so the caller
        // must observe the returned LiveData for the token to be captured at all.
        MediatorLiveData liveData = new MediatorLiveData<>();

        liveData.addSource(this.authRepo.requestReauthentication(phoneNumber), (Observer) (new Observer<Resource<RequestAuthenticationResult>>() {
            public final void onChanged(Resource<RequestAuthenticationResult> it) {
                // An emission without data sets the token to null, so only the last emission
                // decides what createAccount sends.
                setAuthRequestToken(AccountViewModel.this, it.data != null ? ((RequestAuthenticationResult) it.data).getAuthenticationRequestToken() : null);
                liveData.postValue(it);
            }
        }));
        return (LiveData) liveData;
    }

    @NotNull
    public final LiveData<Resource<RequestRegistrationResult>> requestRegistration(@Nullable String phoneNumber, @Nullable String country) {
        this.phoneNumber = phoneNumber;
        this.country = country;
        MediatorLiveData liveData = new MediatorLiveData<>();

        liveData.addSource(this.authRepo.requestRegistration(phoneNumber), (Observer) (new Observer<Resource<RequestRegistrationResult>>() {
            public final void onChanged(Resource<RequestRegistrationResult> it) {
                setAuthRequestToken(AccountViewModel.this, it.data != null ? ((RequestRegistrationResult) it.data).getAuthenticationRequestToken() : null);
                liveData.postValue(it);

            }
        }));
        return (LiveData) liveData;
    }

    @NotNull
    public final LiveData<Resource<RequestAuthenticationResult>> requestAuthentication(@Nullable String phoneNumber, @Nullable String country) {
        this.phoneNumber = phoneNumber;
        this.country = country;
        MediatorLiveData liveData = new MediatorLiveData<>();

        liveData.addSource(this.authRepo.requestAuthentication(phoneNumber), (Observer) (new Observer<Resource<RequestAuthenticationResult>>() {
            public final void onChanged(Resource<RequestAuthenticationResult> it) {
                setAuthRequestToken(AccountViewModel.this, it.data != null ? ((RequestAuthenticationResult) it.data).getAuthenticationRequestToken() : null);
                liveData.postValue(it);
            }
        }));
        return (LiveData) liveData;
    }

    @NotNull
    public final LiveData<Resource<RequestRegistrationResult>> requestRegistrationDetailed(@Nullable String phoneNumber, @Nullable String country, @Nullable String emailAddress, @Nullable String firstName, @Nullable String lastName, @Nullable String avatar) {
        this.phoneNumber = phoneNumber;
        this.country = country;
        this.emailAddress = emailAddress;
        this.firstName = firstName;
        this.lastName = lastName;
        MediatorLiveData liveData = new MediatorLiveData<>();

        liveData.addSource(this.authRepo.requestRegistration(phoneNumber), (Observer) (new Observer<Resource<RequestRegistrationResult>>() {
            public final void onChanged(Resource<RequestRegistrationResult> it) {
                setAuthRequestToken(AccountViewModel.this, it.data != null ? ((RequestRegistrationResult) it.data).getAuthenticationRequestToken() : null);
                liveData.postValue(it);
            }
        }));
        return (LiveData) liveData;
    }

    @NotNull
    public final LiveData<Resource<WorkspaceHolder>> selectWorkspace(@NotNull Workspace workspace) {
        return this.workspaceRepo.loadWorkspaceHolder(workspace);
    }

    @NotNull
    public final LiveData<Resource<AccountHolder>> createAccount(@Nullable String code) {
        Account account = new Account();
        account.setCountry(this.country);
        account.setPhoneNumber(this.phoneNumber);
        account.setEmailAddress(this.emailAddress);
        account.setFirstName(this.firstName);
        account.setLastName(this.lastName);
        // "Ana" and "Lee" give "Ana Lee". A null part is left out, as in "Ana".
        account.setDisplayName(this.firstName == null ? this.lastName : this.lastName == null ? this.firstName : this.firstName + ' ' + this.lastName);
        return this.authRepo.createAccount(this.authRequestToken, code, account);
    }

    @NotNull
    public final LiveData<Resource<AccountHolder>> createPhoneAccount(@Nullable String code) {
        Account account = new Account();
        account.setCountry(this.country);
        account.setPhoneNumber(this.phoneNumber);
        return this.authRepo.loginAccount(this.authRequestToken, code, account);
    }

    @NotNull
    public final MediatorLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Uses postValue, so it may be called from any thread.
     */
    public final void setLoading(boolean value) {
        this.loading.postValue(value);
    }

    @Nullable
    public final LiveData<Resource<Collection<Country>>> getCountries() {
        return this.coreRepo.getCountries();
    }

    @NotNull
    public final MutableLiveData<Boolean> getEmailSelectedLiveData() {
        return this.emailSelectedLiveData;
    }

    @NotNull
    public final MutableLiveData<String> getTokenData() {
        return this.tokenData;
    }

    @NotNull
    public final LiveData<Resource<WorkspaceHolder>> loadWorkspace(@Nullable String id) {
        return this.workspaceRepo.getWorkspaceHolderForUuid(id);
    }

    /**
     * Static so the anonymous observers above can write the token through it; it only assigns the
     * field.
     */
    public static final void setAuthRequestToken(AccountViewModel viewModel, String authRequestToken) {
        viewModel.authRequestToken = authRequestToken;
    }

    @NotNull
    public final LiveData<Resource<WorkspaceDetailView>> getWorkspaceDetail(@NotNull String workspaceUuid) {
        return this.workspaceRepo.getWorkspaceDetailView(workspaceUuid);
    }

    @NotNull
    public final LiveData<Resource<List<Workspace>>> getWorkspaces() {
        return this.workspaceRepo.loadWorkspaces();
    }
}
