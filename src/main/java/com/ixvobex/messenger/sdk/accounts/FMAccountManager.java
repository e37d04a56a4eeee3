/*
 * Wraps an FMAccount and forwards logout to an FMDomainRepo from Koin's root scope. The repository
 * is looked up through a lazy delegate on the first logout call and reused on later calls.
 */
package com.ixvobex.messenger.sdk.accounts;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.FMDomainRepo;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FMAccountManager implements KoinComponent {
	@NotNull
	public final FMAccount account;

	@NotNull
	public final FMAccount getAccount() {
		return this.account;
	}

	public FMAccountManager(@NotNull FMAccount account) {
		this.account = account;
		// The root scope is fetched here, so Koin must already be started when the manager is
		// constructed, even though the repository is resolved later.
		Scope rootScope = getKoin().getScopeRegistry().getRootScope();

		domainRepo$delegate = LazyKt.lazy(new DomainRepoProvider(rootScope, null, null));

	}

	private final FMDomainRepo getDomainRepo() {
		return (FMDomainRepo) domainRepo$delegate.getValue();
	}

	@NotNull
	public final LiveData<FMResult<Void>> logout() {
		return this.getDomainRepo().logout();
	}

	@Override
	@NotNull
	public Koin getKoin() {
		return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
	}

	public final Lazy domainRepo$delegate;
}
