/*
 * Resolves AccountRepository from the root scope of the Koin instance belonging to the given
 * component. LinkApplication uses it as the initializer of its lazy session repository, so the
 * lookup runs on first access rather than at construction.
 */
package com.l4b.app;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.AccountRepository;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

public final class SessionRepoLookup extends Lambda implements Function0 {

    public final /* synthetic */ ComponentCallbacks $this_inject;

    public final /* synthetic */ Qualifier $qualifier;

    public final /* synthetic */ Function0 $parameters;

    public SessionRepoLookup(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        $this_inject = callbacks;
        $qualifier = qualifier;
        $parameters = parameters;
    }

    @Override
    @NotNull
    public final Object invoke() {
        // The lookup happens when invoke is called and fails if Koin is not started or has no
        // matching definition; null qualifier and parameters select the default definition.
        return ComponentCallbackExtKt.getKoin($this_inject).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountRepository.class), $qualifier, $parameters);
    }
}
