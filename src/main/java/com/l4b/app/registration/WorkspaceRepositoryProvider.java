/*
 * Resolves a WorkspaceRepository from the Koin root scope of the given component, so
 * RegistrationActivity can wrap it in LazyKt.lazy and fetch the repository on first access. The
 * qualifier and parameter supplier are passed through unchanged and may be null.
 */
package com.l4b.app.registration;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import unnamed.WorkspaceRepository;

public final class WorkspaceRepositoryProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Qualifier qualifier;
   public final Function0 supplier;

   @Override
   @NotNull
   public final Object invoke() {
      // Each invoke makes a new root-scope lookup; the Lazy that wraps this provider keeps the
      // single result.
      return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope()
         .get(Reflection.getOrCreateKotlinClass(WorkspaceRepository.class), this.qualifier, this.supplier);
   }

   public WorkspaceRepositoryProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 supplier) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.supplier = supplier;
   }
}
