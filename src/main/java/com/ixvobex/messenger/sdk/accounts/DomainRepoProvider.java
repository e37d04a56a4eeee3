/*
 * A zero-argument Kotlin function object whose invoke looks up FMDomainRepo in the stored Koin
 * scope with the stored qualifier and parameters. FMAccountManager hands it to LazyKt.lazy, so the
 * lookup runs on first use.
 */
package com.ixvobex.messenger.sdk.accounts;

import com.ixvobex.messenger.sdk.repository.FMDomainRepo;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

/**
 * Lazily resolves the {@link FMDomainRepo} from the given Koin scope.
 */
public final class DomainRepoProvider extends Lambda implements Function0 {
	public final Scope scope;
	public final Qualifier qualifier;
	public final Function0 parameters;

	@Override
	public final Object invoke() {
		return (FMDomainRepo) this.scope.get(Reflection.getOrCreateKotlinClass(FMDomainRepo.class), this.qualifier, this.parameters);
	}

	public DomainRepoProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
		// Arity 0 matches Function0.
		super(0);
		this.scope = scope;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}
}
