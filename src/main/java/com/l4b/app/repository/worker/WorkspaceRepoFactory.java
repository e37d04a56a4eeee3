/*
 * Resolves the WorkspaceRepository from the stored Koin scope each time it is invoked, passing on
 * the stored qualifier and parameter supplier. GetUsersWorker wraps it in a lazy with the root
 * scope and null for both, so the lookup happens once, when the repository is first needed.
 */
package com.l4b.app.repository.worker;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import unnamed.WorkspaceRepository;

public final class WorkspaceRepoFactory extends Lambda implements Function0 {
    public final Qualifier $qualifier;
    public final Function0 $resultSupplier;
    public final Scope $receiver;

    public WorkspaceRepoFactory(Scope scope, Qualifier qualifier, Function0 resultSupplier) {
        super(0);
        this.$receiver = scope;
        this.$qualifier = qualifier;
        this.$resultSupplier = resultSupplier;
    }

    @Override
    public final Object invoke() {
        return this.$receiver.get(Reflection.getOrCreateKotlinClass(WorkspaceRepository.class), this.$qualifier, this.$resultSupplier);
    }
}
