package com.l4b.app.registration;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.Lambda;
import unnamed.Reflection;
import unnamed.ResultSupplier;
import unnamed.WorkspaceRepository;

/**
 * Looks WorkspaceRepository up in Koin's root scope each time invoke runs. RegistrationActivity
 * wraps it in a Lazy, so the lookup runs once per activity. Both qualifier and supplier are passed
 * as null there.
 */
public final class WorkspaceRepositoryProvider extends Lambda implements ResultSupplier {
   public final ComponentCallbacks callbacks;
   public final Qualifier qualifier;
   public final ResultSupplier supplier;

   @Override
   @NotNull
   public final Object invoke() {
      return ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope()
         .get(Reflection.a(WorkspaceRepository.class), this.qualifier, this.supplier);
   }

   public WorkspaceRepositoryProvider(ComponentCallbacks callbacks, Qualifier qualifier, ResultSupplier supplier) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.supplier = supplier;
   }
}
