package com.ixvobex.messenger.sdk.accounts;

import com.ixvobex.messenger.sdk.repository.FMDomainRepo;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import unnamed.Lambda;
import unnamed.Reflection;
import unnamed.ResultSupplier;

/**
 * Lazily resolves the {@link FMDomainRepo} from the given Koin scope.
 */
public final class DomainRepoProvider extends Lambda implements ResultSupplier {
	public final Scope scope;
	public final Qualifier qualifier;
	public final ResultSupplier parameters;

	/**
	 * Looks up FMDomainRepo with the stored qualifier and parameters. Each call performs a fresh
	 * lookup, so caching relies on the wrapping Lazy.
	 */
	@Override
	public final Object invoke() {
		Scope scope = this.scope;
		Qualifier qualifier = this.qualifier;
		ResultSupplier parameters = this.parameters;
		return scope.get(Reflection.getOrCreateKotlinClass(FMDomainRepo.class), qualifier, parameters);
	}

	public DomainRepoProvider(Scope scope, Qualifier qualifier, ResultSupplier parameters) {
		// 0 is the arity: invoke takes no arguments.
		super(0);
		this.scope = scope;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}
}
