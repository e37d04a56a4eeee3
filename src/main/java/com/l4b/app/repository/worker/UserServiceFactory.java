package com.l4b.app.repository.worker;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import unnamed.Lambda;
import unnamed.ResultSupplier;
import unnamed.Reflection;
import unnamed.UserApi;

/**
 * Lazy supplier for userService. It resolves UserApi from the given Koin scope, and null qualifier
 * and parameters select the unqualified definition.
 */
public final class UserServiceFactory extends Lambda implements ResultSupplier {
    public final Qualifier $qualifier;
    public final ResultSupplier $resultSupplier;
    public final Scope $receiver;

    public UserServiceFactory(Scope scope, Qualifier qualifier, ResultSupplier resultSupplier) {
        super(0);
        this.$receiver = scope;
        this.$qualifier = qualifier;
        this.$resultSupplier = resultSupplier;
    }

    @Override
    public final Object invoke() {
        return this.$receiver.get(Reflection.getOrCreateKotlinClass(UserApi.class), this.$qualifier, this.$resultSupplier);
    }
}
