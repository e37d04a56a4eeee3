/*
 * Supplies a GroupDetailViewModel on demand for a Kotlin lazy holder. Each invoke asks Koin's
 * getViewModel for it, scoped to the stored ViewModelStoreOwner, with the stored qualifier and
 * parameter block and null for the third argument. Because the instance lives in the owner's
 * ViewModelStore, repeated calls for one owner share a single view model.
 */
package com.l4b.app.contacts;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import unnamed.GroupDetailViewModel;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModel;

public final class GroupDetailViewModelLoader extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Qualifier qualifier;
    public final Function0 block;

    public GroupDetailViewModelLoader(ViewModelStoreOwner lifecycleOwner, Qualifier qualifier, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.block = function0;
    }

    @Override
    @NotNull
    public final ViewModel invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(GroupDetailViewModel.class), this.block);
    }
}
