/*
 * Supplies the RoomDetailViewModel on demand. invoke asks Koin for it in the owner's view-model
 * store with the stored qualifier and parameter supplier, so callers that share an owner share one
 * instance while that store lives. FMLinkSelectActivity wraps it in a Kotlin lazy, so the lookup
 * runs on the first getViewModel call.
 */
package com.l4b.app.links;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import com.l4b.app.rooms.RoomDetailViewModel;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelGetter extends Lambda implements Function0 {
    /**
     * Typed as LifecycleOwner but cast to ViewModelStoreOwner in invoke, so the owner passed in
     * must also implement that interface, as an AppCompatActivity does.
     */
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 block;

    public ViewModelGetter(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 resultSupplier) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.block = resultSupplier;
    }

    @Override
    @NotNull
    public final ViewModel invoke() {
        // The class is fixed to RoomDetailViewModel, so the ViewModel result can be cast to it by
        // callers.
        return ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(RoomDetailViewModel.class), this.block);
    }
}
