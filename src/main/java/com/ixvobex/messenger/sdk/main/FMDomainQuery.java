/*
 * Pages through domains and exposes them as one LiveData built on a single GetDomainsResource.
 * registerCallback or reset must run first; each creates a new resource sized by getLimit() and
 * clears hasFetchedInitialPage. The first loadNextPage attaches the resource's collection to the
 * shared result mediator, and every later call asks the resource for fetchMore. The same result
 * object is returned each time, so existing observers survive re-registration.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.FMDomainRepo;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDomain;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDomainsResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

public final class FMDomainQuery extends FMQuery implements KoinComponent {
   public final Lazy fmDomainRepo;

   public FMDomainQuery() {
      // Repository is resolved lazily from Koin's root scope
      Scope rootScope = getKoin().getScopeRegistry().getRootScope();
      fmDomainRepo = LazyKt.lazy(() -> rootScope.get(JvmClassMappingKt.getKotlinClass(FMDomainRepo.class), null, null));
   }

   private final FMDomainRepo getFmDomainRepo() {
      return (FMDomainRepo)this.fmDomainRepo.getValue();
   }

   /**
    * False after each register/reset; the first loadNextPage sets it and switches later calls to
    * fetchMore.
    */
   public boolean hasFetchedInitialPage;
   public GetDomainsResource getDomainsResource;
   public final MediatorLiveData<FMResult<List<FMDomain>>> result = new MediatorLiveData<>();

   @Override
   @NotNull
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   @Nullable
   public final Boolean hasMore() {
      // Null means no resource has been created yet, which is different from false, meaning no
      // more pages.
      if (this.getDomainsResource == null) {
         return null;
      } else {
         return this.getDomainsResource.hasMore();
      }
   }

   public final void loadNextPage() {
      // Calling loadNextPage before registerCallback or reset is rejected here instead of failing
      // on a null resource.
      if (this.getDomainsResource == null) {
         throw new IllegalStateException("Callback has not been registered");
      } else if (!this.hasFetchedInitialPage) {
         this.hasFetchedInitialPage = true;
         // Each value from the collection is re-posted into result, so observers see the
         // resource's updates through the one stable LiveData.
         this.result.addSource(this.getDomainsResource.getCollection(), new Observer<FMResult<List<FMDomain>>>() {
            @Override
            public void onChanged(FMResult<List<FMDomain>> value) {
               result.postValue(value);
            }
         });
      } else {
         // Later pages reuse the attached collection; fetchMore is expected to update it, with no
         // new source added.
         GetDomainsResource resource = this.getDomainsResource;
         if (resource != null) {
            resource.fetchMore();
         }
      }
   }

   @NotNull
   public final LiveData<FMResult<List<FMDomain>>> registerCallback() {
      // The old collection is removed before the field is replaced; otherwise it would keep
      // posting into result alongside the new one.
      if (this.getDomainsResource != null) {
         this.result.removeSource(this.getDomainsResource.getCollection());
      }
      // The page size comes from getLimit() at the moment of registration; changing the limit
      // later takes effect only on the next register or reset.
      this.getDomainsResource = this.getFmDomainRepo().getDomainsResource(this.getLimit());
      this.hasFetchedInitialPage = false;
      return this.result;
   }

   public final void reset() {
      // Same steps as registerCallback, without returning result.
      if (this.getDomainsResource != null) {
         this.result.removeSource(this.getDomainsResource.getCollection());
      }
      this.getDomainsResource = this.getFmDomainRepo().getDomainsResource(this.getLimit());
      this.hasFetchedInitialPage = false;
   }
}
