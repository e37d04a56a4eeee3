/*
 * Zero-argument Kotlin function that the lazy delegate in the invite base class invokes once to
 * obtain its NetworkUsersViewModel through Koin. It keeps the owner, qualifier and parameter
 * supplier it was built with and passes them on unchanged on each invoke.
 */
package com.l4b.app.channels;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import com.l4b.app.viewModel.NetworkUsersViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelInitializer extends Lambda implements Function0 {
   public final LifecycleOwner owner;
   public final Qualifier qualifier;
   public final Function0 supplier;

   @Override
   @NotNull
   public final ViewModel invoke() {
      // Koin resolves NetworkUsersViewModel scoped to owner. Qualifier and supplier are passed
      // as given and may be null.
      return ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(NetworkUsersViewModel.class), this.supplier);
   }

   /**
    * An arity of 0 matches Function0; the owner must also be a ViewModelStoreOwner, or the cast in
    * invoke fails.
    */
   public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 supplier) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.supplier = supplier;
   }
}
