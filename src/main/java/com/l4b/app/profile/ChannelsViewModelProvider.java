/*
 * Gives NotificationsChannelsActivity's lazy viewModel delegate its ProfileNotificationsViewModel.
 * invoke hands the captured ViewModelStoreOwner, qualifier, class and parameters to Koin's
 * getViewModel, which stores the result in that owner's ViewModelStore, so the instance survives
 * configuration changes. The activity passes itself with null qualifier and parameters, and the
 * lookup first happens when onCreate observes the badge text.
 */
package com.l4b.app.profile;

import org.jetbrains.annotations.NotNull;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;
import unnamed.ProfileNotificationsViewModel;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModel;

public final class ChannelsViewModelProvider extends Lambda implements Function0 {
   public final ViewModelStoreOwner $this_viewModel;
   public final Qualifier $qualifier;
   public final Function0 $parameters;

   public ChannelsViewModelProvider(ViewModelStoreOwner $receiver, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_viewModel = $receiver;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   @NotNull
   public final ViewModel invoke() {
      return ViewModelStoreOwnerExtKt.getViewModel(this.$this_viewModel, $qualifier, null, Reflection.getOrCreateKotlinClass(ProfileNotificationsViewModel.class), $parameters);
   }
}
