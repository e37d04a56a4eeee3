/*
 * Base activity holding the comment screen's view model, fetched through Koin's view-model lookup
 * with a parameter provider carrying the content id; initViewModel must run before viewModel is
 * read.
 */
package com.l4b.app.channels;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import unnamed.KeyedSyncRepository;
import kotlin.jvm.internal.Reflection;

public abstract class ChannelCommentsActivityInject extends AppCompatActivity {
    @NotNull
    public KeyedSyncRepository viewModel;

    public final void initViewModel(@NotNull String contentUuid) {
        viewModel = (KeyedSyncRepository) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(KeyedSyncRepository.class), new ContentParametersProvider(contentUuid));
    }

}
