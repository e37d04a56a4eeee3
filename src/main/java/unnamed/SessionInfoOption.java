/*
 * Supplies the title and summary of a developer option that reports the sign-in state, reading it
 * from the AccountRepository that Koin injects.
 */
package unnamed;

import android.content.Context;

import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

/**
 * Developer option: whether an account is logged in, and which.
 */
public class SessionInfoOption extends DeveloperOptionBase {

    /**
     * Resolved lazily through Koin, so the repository is first looked up when getSummary calls
     * getValue, not at construction.
     */
    public Lazy<AccountRepository> accountRepository = KoinJavaComponent.inject(AccountRepository.class);

    public SessionInfoOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_session_info);
    }

    @Override
    public String getSummary() {
        AccountRepository repository = accountRepository.getValue();
        return repository.isLoggedIn() ? "Logged in, account " + repository.getAccountId() : "Not logged in";
    }
}
