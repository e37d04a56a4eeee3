/*
 * Produces an EditGroupViewModel through Koin's getViewModel for the stored ViewModelStoreOwner,
 * passing the stored qualifier and parameters. Wrapped in a Kotlin lazy, it creates or fetches the
 * view model only when the value is first read.
 */
package com.l4b.app.groups;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.EditGroupViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModel;

public final class EditGroupViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    @NotNull
    public final ViewModel invoke() {
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(EditGroupViewModel.class), this.parameters);
    }

    public EditGroupViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
