/*
 * Developer option entry that, when selected, calls syncAccount on the injected account
 * repository, starts SplashScreen and finishes the current activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.SplashScreen;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;
import kotlin.Lazy;

public class LogoutSettingItem extends DeveloperOptionBase {

    public final Context activityContext;
    /**
     * Resolved through Koin on the first getValue call, not at construction.
     */
    public Lazy<AccountRepository> accountRepository = KoinJavaComponent.inject(AccountRepository.class);

    public LogoutSettingItem(Context context) {
        super(context);
        activityContext = context;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_logout_link);
    }

    @Override
    public String getDescription() {
        return context.getString(R.string.developer_option_description_logout_link);
    }

    @Override
    public Boolean onSelected() {
        accountRepository.getValue().syncAccount();
        // Requires the context passed in to be an AppCompatActivity; otherwise the cast below
        // throws after the new activity has already been started.
        Intent intent = new Intent(activityContext, SplashScreen.class);
        activityContext.startActivity(intent);
        ((AppCompatActivity) activityContext).finish();
        return true;
    }
}
