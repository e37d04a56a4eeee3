package com.l4b.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.registration.RegistrationActivity;
import com.l4b.app.repository.models.Account;
import com.l4b.app.viewModel.DeepLinkWorkspace;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import unnamed.AccountRepository;
import unnamed.AppPreferences;
import unnamed.DeepLinkViewModel;

/**
 * The launcher. With a logged-in account and a selected workspace it opens MainActivity; with an
 * account but no workspace yet, the registration flow at its workspace step; otherwise the
 * registration flow from the start. A workspace invite link it was opened with
 * (?workspace_name=...&token=...) is handed on as ARG_DEEP_LINK_WORKSPACE.
 */
public class SplashScreen extends AppCompatActivity {

    public static final String ARG_DEEP_LINK_WORKSPACE = "ARG_DEEP_LINK_WORKSPACE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeepLinkWorkspace deepLinkWorkspace = null;
        Uri link = getIntent().getData();
        if (link != null) {
            DeepLinkViewModel deepLinkViewModel = ViewModelCompat.getViewModel(this, DeepLinkViewModel.class);
            deepLinkWorkspace = deepLinkViewModel.parseDeepLink(link);
        }

        AccountRepository accountRepository = KoinJavaComponent.get(AccountRepository.class);
        Account account = accountRepository.getAccount();
        boolean loggedIn = account != null && accountRepository.isLoggedIn();
        boolean workspaceSelected = !TextUtils.isEmpty(AppPreferences.instance.getCurrentWorkspaceUuid());

        Intent next;
        if (loggedIn && workspaceSelected) {
            next = new Intent(this, MainActivity.class);
            if (deepLinkWorkspace != null) {
                next.putExtra(ARG_DEEP_LINK_WORKSPACE, deepLinkWorkspace);
            }
        } else if (loggedIn) {
            next = RegistrationActivity.Navigator.createIntent(this, account, deepLinkWorkspace);
        } else {
            next = new Intent(this, RegistrationActivity.class);
            if (deepLinkWorkspace != null) {
                next.putExtra(ARG_DEEP_LINK_WORKSPACE, deepLinkWorkspace);
            }
        }
        startActivity(next);
        finish();
    }
}
