/*
 * Builds the extras dialog for the developer options list: title and summary come from string
 * resources, and onSelected shows a list whose entries open RegistrationActivity or overwrite the
 * stored account auth token through an AccountRepository resolved lazily from Koin.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.l4b.app.registration.RegistrationActivity;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;
import androidx.appcompat.app.AlertDialog;
import kotlin.Lazy;

/**
 * Developer option that shows a pop-up with extras options
 *
 */

public class DeveloperExtrasOption extends DeveloperOptionBase {

    public final Context context;
    public Lazy<AccountRepository> authRepository;

    public DeveloperExtrasOption(Context context) {
        super(context);
        KoinJavaComponent.inject(AccountViewModel.class);
        // inject returns a Lazy, so the repository is looked up only on the first getValue, which
        // only the token entry triggers.
        authRepository = KoinJavaComponent.inject(AccountRepository.class);
        this.context = context;
    }

    public final String getDescription() {
        return baseContext.getString(R.string.developer_option_description_show_extras_dialog);
    }

    @Override
    public String getSummary() {
        return getDescription();
    }

    @Override
    public String getTitle() {
        return baseContext.getString(R.string.developer_option_title_show_extras_dialog);
    }

    @Override
    public Boolean onSelected() {

        // Array positions are the which values matched by the switch, so reordering or inserting
        // entries changes which action runs.
        final String[] extrasOptions = {
                "Link account",
                "Open Registration Main Activity",
                "Break Cookie"
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context, AppPreferences.INSTANCE.getAlertDialogStyle());
        builder.setTitle(context.getResources().getString(R.string.select_option));

        builder.setItems(extrasOptions, (dialog, which) -> {
            switch (which) {
                case 1:
                    Intent registrationIntent = new Intent(context, RegistrationActivity.class);
                    context.startActivity(registrationIntent);
                    break;
                case 2:
                    authRepository.getValue().setAccountAuthToken("broken_cookie");
                    break;
            }
        });
        builder.setPositiveButton(context.getResources().getString(R.string.cancel), null);

        AlertDialog dialog = builder.create();
        dialog.show();
        // Returns true right after showing the dialog; the chosen action runs later from the item
        // click listener.
        return true;
    }
}
