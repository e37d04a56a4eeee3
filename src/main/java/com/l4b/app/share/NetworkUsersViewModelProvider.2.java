package com.l4b.app.share;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.LifecycleOwner;
import unnamed.Lambda;
import unnamed.NetworkUsersViewModel;
import unnamed.Reflection;
import unnamed.ResultSupplier;
import unnamed.ViewModel;

/**
 * Obtains NetworkUsersViewModel through Koin for the given lifecycle owner, so the instance is
 * bound to that owner's view-model store. The activity passes null for both the qualifier and the
 * parameters.
 */
public final class NetworkUsersViewModelProvider extends Lambda implements ResultSupplier {
    public final LifecycleOwner $this_viewModel;
    public final Qualifier $qualifier;
    public final ResultSupplier $parameters;

    @Override
    @NotNull
    public final ViewModel invoke() {
        return LifecycleOwnerExtKt.getViewModel(this.$this_viewModel, Reflection.a(NetworkUsersViewModel.class), this.$qualifier, this.$parameters);
    }

    public NetworkUsersViewModelProvider(LifecycleOwner owner, Qualifier qualifier, ResultSupplier parameters) {
        super(0);
        this.$this_viewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
