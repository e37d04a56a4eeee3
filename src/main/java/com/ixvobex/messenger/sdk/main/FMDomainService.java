/*
 * Looks up a single domain by id through a Koin-provided FMDomainRepo, either as LiveData or
 * through a RepoCallback. The repository is fetched on first use, and instances are reached
 * through the static shared field or Companion.getShared().
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.FMDomainRepo;
import com.ixvobex.messenger.sdk.repository.RepoCallback;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

public final class FMDomainService implements KoinComponent {
    public final Lazy fmDomainRepo;

    public FMDomainService() {
        // Repository is resolved lazily from Koin's root scope
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        // Resolved once, on first getValue, from Koin's root scope, and reused for every call
        // after that.
        fmDomainRepo = LazyKt.lazy(() -> rootScope.get(JvmClassMappingKt.getKotlinClass(FMDomainRepo.class), null, null));
    }

    private final FMDomainRepo getFmDomainRepo() {
        return (FMDomainRepo)this.fmDomainRepo.getValue();
    }

    @NotNull
    public final LiveData<FMDomain> getDomain(@NotNull String domainId) {
        // The observable variant: the domain is delivered through the repository's LiveData.
        return this.getFmDomainRepo().getDomain(domainId);
    }

    /**
     * The callback variant of the same lookup; the result goes to repoCallback instead of a
     * LiveData.
     */
    public final void getDomain(@NotNull String domainId, @NotNull RepoCallback<FMDomain> repoCallback) {
        this.getFmDomainRepo().getDomain(domainId, repoCallback);
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Lets callers reach shared through Companion.getShared(), the way a Kotlin companion would.
     */
    public static final class Companion {
        @NotNull
        public final FMDomainService getShared() {
            return FMDomainService.shared;
        }

        public Companion() {
        }
    }

    public static final Companion Companion = new Companion();
    @NotNull
    public static final FMDomainService shared = new FMDomainService();
}
