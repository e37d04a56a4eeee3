package com.l4b.app.contacts;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.Lambda;
import unnamed.LifecycleOwner;
import unnamed.NetworkUsersViewModel;
import unnamed.Reflection;
import unnamed.ResultSupplier;
import unnamed.ViewModel;

/**
 * Lazy supplier for NetworkUsersViewModel. When invoked, it asks Koin for the view model tied to
 * the given lifecycle owner, using the optional qualifier and parameters.
 */
public final class ViewModelProvider extends Lambda implements ResultSupplier {
   public final LifecycleOwner owner;
   public final Qualifier qualifier;
   public final ResultSupplier parameters;

   public ViewModelProvider(LifecycleOwner owner, Qualifier qualifier, ResultSupplier parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   @NotNull
   public final ViewModel invoke() {
      return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.a(NetworkUsersViewModel.class), this.qualifier, this.parameters);
   }
}
