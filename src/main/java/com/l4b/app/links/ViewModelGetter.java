package com.l4b.app.links;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.RoomDetailViewModel;
import unnamed.bg;
import unnamed.ha2;
import unnamed.mf;
import unnamed.ob2;
import unnamed.xb2;

/**
 * Resolves RoomDetailViewModel through Koin's view model lookup for the given owner. The qualifier
 * and block are forwarded as given; FMLinkSelectActivity passes null for both.
 */
public final class ViewModelGetter extends ob2 implements ha2 {
    public final mf owner;
    public final Qualifier qualifier;
    public final ha2 block;

    public ViewModelGetter(mf lifecycleOwner, Qualifier qualifier, ha2 resultSupplier) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.block = resultSupplier;
    }

    @Override
    @NotNull
    public final bg invoke() {
        mf lifecycleOwner = this.owner;
        Qualifier qualifier = this.qualifier;
        ha2 resultSupplier = this.block;
        // Koin's getViewModel keys the instance to the owner's ViewModelStore, so the owner keeps
        // the same instance across configuration changes.
        return LifecycleOwnerExtKt.getViewModel(lifecycleOwner, xb2.a(RoomDetailViewModel.class), qualifier, resultSupplier);
    }
}
