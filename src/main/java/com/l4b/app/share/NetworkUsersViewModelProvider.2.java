/*
 * Builds the NetworkUsersViewModel for a lifecycle owner through Koin's getViewModel, passing the
 * stored qualifier and parameter supplier. ShareToChannelUsersActivity wraps it in LazyKt.lazy, so
 * the view model is fetched on first use. The owner is cast to ViewModelStoreOwner, so an owner
 * that is not also a ViewModelStoreOwner makes invoke throw ClassCastException.
 */
package com.l4b.app.share;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Lambda;
import com.l4b.app.viewModel.NetworkUsersViewModel;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;

public final class NetworkUsersViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner $this_viewModel;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    @Override
    @NotNull
    public final ViewModel invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.$this_viewModel, this.$qualifier, null, Reflection.getOrCreateKotlinClass(NetworkUsersViewModel.class), this.$parameters);
    }

    public NetworkUsersViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
