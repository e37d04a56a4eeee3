/*
 * Declares data access for domains: a single insert, single and bulk relation-aware inserts, a
 * delete of all domains, and reads of every domain or of one domain by id, either directly or as
 * LiveData.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FMDomainDao {

    void addDomain(@NotNull FMDomain domain);

    void addDomainWithRelations(@NotNull FMDomain domain);

    void addDomainsWithRelations(@NotNull List<FMDomain> domains);

    void deleteDomains();

    @NotNull
    LiveData<List<FMDomain>> getFmDomains();

    @NotNull
    FMDomain getFmDomain(@NotNull String domainId);

    @NotNull
    LiveData<FMDomain> getFmDomainLiveData(@NotNull String domainId);

    // Bodies of the *WithRelations methods; the implementation runs them inside a transaction.
    final class DefaultImpls {
        public static void addDomainWithRelations(FMDomainDao dao, @NotNull FMDomain domain) {
            dao.addDomain(domain);
        }

        /**
         * Each domain goes through addDomainWithRelations, so a list applies the same per-domain
         * steps. An empty list writes nothing.
         */
        public static void addDomainsWithRelations(FMDomainDao dao, @NotNull List<FMDomain> domains) {
            for (FMDomain domain : domains) {
                dao.addDomainWithRelations(domain);
            }
        }
    }
}
