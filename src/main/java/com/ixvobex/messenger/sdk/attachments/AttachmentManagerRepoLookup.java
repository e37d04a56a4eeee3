/*
 * Supplies the attachment repository on demand. When invoked, it asks the stored Koin scope for
 * the FMAttachmentRepo binding, passing the stored qualifier and parameters, so a lazy holder
 * wrapping it resolves the repository on first use.
 */
package com.ixvobex.messenger.sdk.attachments;

import com.ixvobex.messenger.sdk.repository.FMAttachmentRepo;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AttachmentManagerRepoLookup extends Lambda implements Function0 {

  AttachmentManagerRepoLookup(Scope scope, Qualifier qualifier, Function0 parameters) {
    // Arity 0 matches Function0, because invoke takes no arguments.
    super(0);
    this.scope = scope;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }


  @Override
  public final Object invoke() {
    return (FMAttachmentRepo) this.scope.get(Reflection.getOrCreateKotlinClass(FMAttachmentRepo.class), this.qualifier, this.parameters);
  }

  private final Scope scope;

  private final Qualifier qualifier;

  private final Function0 parameters;
}
