/*
 * Supplies activities with a channel view model fetched through Koin for one channel id.
 */
package com.l4b.app.channels.fragments;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import unnamed.ChannelViewModel;
import kotlin.jvm.internal.Reflection;

public abstract class BaseChannelActivityInject extends AppCompatActivity {

    @NotNull
    public ChannelViewModel viewModel;

    /**
     * Koin reuses the view model in this activity's store or builds one with the channel id as
     * definition parameter; call this before getViewModel.
     */
    public final void initViewModel(@NotNull String channelUuid) {
        ChannelParametersProvider parameters = new ChannelParametersProvider(channelUuid);
        viewModel = (ChannelViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ChannelViewModel.class), parameters);
    }

    @NotNull
    public final ChannelViewModel getViewModel() {
        return viewModel;
    }

}
