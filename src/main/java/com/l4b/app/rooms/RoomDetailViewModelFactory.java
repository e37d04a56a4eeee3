/*
 * Produces the RoomDetailViewModel for a lifecycle owner through Koin's ViewModel helper, which
 * keeps the instance in the owner's ViewModelStore. Repeated calls for the same store, including
 * after the activity is recreated on rotation, return the existing model rather than building a
 * new one.
 */
package com.l4b.app.rooms;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import com.l4b.app.rooms.RoomDetailViewModel;
import androidx.lifecycle.ViewModel;

public final class RoomDetailViewModelFactory extends Lambda implements Function0 {
    public final Qualifier $qualifier;
    public final Function0 $resultSupplier;
    public final LifecycleOwner $this_viewModel;

    public RoomDetailViewModelFactory(LifecycleOwner $receiver, Qualifier qualifier, Function0 resultSupplier) {
        super(0);
        this.$this_viewModel = $receiver;
        this.$qualifier = qualifier;
        this.$resultSupplier = resultSupplier;
    }

    @Override
    @NotNull
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.$this_viewModel;
        // The cast requires the owner to be a ViewModelStoreOwner as well as a LifecycleOwner, or
        // it throws ClassCastException; RoomDetailActivity, being an AppCompatActivity, is both.
        return ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) lifecycleOwner, this.$qualifier, null, Reflection.getOrCreateKotlinClass(RoomDetailViewModel.class), this.$resultSupplier);
    }
}
