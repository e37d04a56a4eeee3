/*
 * Base activity holding the content view model; loadViewModel obtains it from Koin in this
 * activity's ViewModelStore, with the content id as its only definition parameter, so viewModel
 * stays unset until that call.
 */
package com.l4b.app.channels;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import kotlin.jvm.internal.Reflection;
import unnamed.ContentViewModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelContentDetailActivityInject extends AppCompatActivity {

    @NotNull
    public ContentViewModel viewModel;

    public final void loadViewModel(@NotNull String contentUuId) {
         // A null id throws here, before any view model is requested.
         Intrinsics.checkNotNullParameter(contentUuId, "contentUuid");
         ContentUuidParametersProvider params = new ContentUuidParametersProvider(contentUuId);
         this.viewModel = (ContentViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ContentViewModel.class), params);
    }

}
