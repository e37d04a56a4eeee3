/*
 * Base activity holding the news screen's content view model; loadViewModel gets it from Koin in
 * this activity's ViewModelStore, passing the content id through
 * NewsContentUuidParametersProvider, so viewModel is unset until that call.
 */
package com.l4b.app.channels;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import kotlin.jvm.internal.Reflection;
import unnamed.ContentViewModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelContentNewsDetailActivityInject extends AppCompatActivity {

    @NotNull
    public ContentViewModel viewModel;

    public final void loadViewModel(@NotNull String contentUuId) {
         // A null id throws before any lookup.
         Intrinsics.checkNotNullParameter(contentUuId, "contentUuid");
         NewsContentUuidParametersProvider params = new NewsContentUuidParametersProvider(contentUuId);
         this.viewModel = (ContentViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ContentViewModel.class), params);
    }

}
