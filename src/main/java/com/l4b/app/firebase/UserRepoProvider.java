package com.l4b.app.firebase;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import unnamed.UserRepository;

/**
 * Lazy supplier for UserRepository. When invoked, it fetches the repository from the Koin root
 * scope of the given component, using the optional qualifier and parameters.
 */
public final class UserRepoProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Qualifier qualifier;
   public final Function0 parameters;

   public UserRepoProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   @NotNull
   public final Object invoke() {
      return ComponentCallbackExtKt.getKoin(callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UserRepository.class), this.qualifier, this.parameters);
   }
}
