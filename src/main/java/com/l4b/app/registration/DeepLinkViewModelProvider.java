/*
 * Resolves a DeepLinkViewModel from the Koin root scope of the given component, so it can be
 * wrapped in LazyKt.lazy and fetched on first access. The qualifier and parameter supplier are
 * passed through unchanged and may be null, as RegistrationActivity passes them.
 */
package com.l4b.app.registration;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.DeepLinkViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

public final class DeepLinkViewModelProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Qualifier qualifier;
   public final Function0 supplier;

   @Override
   @NotNull
   public final Object invoke() {
      // Each invoke makes a fresh root-scope lookup; only the Lazy that wraps this provider caches
      // the result.
      return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope()
         .get(Reflection.getOrCreateKotlinClass(DeepLinkViewModel.class), this.qualifier, this.supplier);
   }

   public DeepLinkViewModelProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 supplier) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.supplier = supplier;
   }
}
