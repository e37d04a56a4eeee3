/*
 * Resolves a NetworkUsersViewModel through Koin's view-model support on demand. invoke treats the
 * stored owner as a ViewModelStoreOwner and asks Koin for the view model with the stored qualifier
 * and parameters, so the instance belongs to that owner's store. Inside a Kotlin lazy, the lookup
 * waits for first use.
 */
package com.l4b.app.share;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.l4b.app.viewModel.NetworkUsersViewModel;

public final class NetworkUsersViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    @NotNull
    public final ViewModel invoke() {
        // The owner must also implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        return ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(NetworkUsersViewModel.class), this.parameters);
    }

    public NetworkUsersViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
