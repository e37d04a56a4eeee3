/*
 * Supplies the NetworkUsersViewModel for a Kotlin lazy. When invoked, it asks Koin for the view
 * model bound to the stored ViewModelStoreOwner, passing along the stored qualifier and parameter
 * supplier.
 */
package com.l4b.app.contacts;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import com.l4b.app.viewModel.NetworkUsersViewModel;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;

public final class ViewModelProvider extends Lambda implements Function0 {
   public final ViewModelStoreOwner owner;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public ViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   @NotNull
   public final ViewModel invoke() {
      // Because the owner's ViewModelStore holds the instance, repeated invocations for the same
      // owner return the same view model until that store is cleared.
      return ViewModelStoreOwnerExtKt.getViewModel(this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(NetworkUsersViewModel.class), this.parameters);
   }
}
