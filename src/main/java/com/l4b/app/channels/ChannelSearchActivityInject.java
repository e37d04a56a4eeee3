/*
 * Base activity that builds a ChannelSearchViewModel through Koin, scoped to this activity's
 * ViewModelStore, with the channel uuid passed in as the definition parameter by
 * ChannelSearchParametersFactory. initViewModel must run before getViewModel, which throws
 * UninitializedPropertyAccessException while the field is still null.
 */
package com.l4b.app.channels;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import unnamed.ChannelSearchViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ChannelSearchActivityInject extends AppCompatActivity {

    @NotNull
    public ChannelSearchViewModel viewModel;
    public final void initViewModel(@NotNull String channelUuid) {
        // A null uuid throws here, before any Koin lookup.
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        ChannelSearchParametersFactory factory = new ChannelSearchParametersFactory(channelUuid);
        viewModel = (ChannelSearchViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ChannelSearchViewModel.class), factory);
    }

    @NotNull
    public final ChannelSearchViewModel getViewModel() {
        ChannelSearchViewModel channelSearchViewModel = this.viewModel;
        if (channelSearchViewModel != null) {
            return channelSearchViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
