/*
 * Pages through archived events and exposes them as one LiveData, using a GetArchiveResource from
 * FMArchiveRepo. registerCallback or reset creates the resource with getLimit() as page size and
 * clears hasFetchedInitialPage. The first loadNextPage attaches the resource's collection to the
 * shared result mediator, and each later call asks for fetchMore. The resource always comes from
 * getArchiveNetworkResource, whatever getSource() returns.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.FMArchiveRepo;
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetArchiveResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

public final class FMEventQuery extends FMQuery implements KoinComponent {
   public final Lazy fmArchiveRepo;

   public FMEventQuery() {
      // Repository is resolved lazily from Koin's root scope
      Scope rootScope = getKoin().getScopeRegistry().getRootScope();
      fmArchiveRepo = LazyKt.lazy(() -> rootScope.get(JvmClassMappingKt.getKotlinClass(FMArchiveRepo.class), null, null));
   }

   private final FMArchiveRepo getFmArchiveRepo() {
      return (FMArchiveRepo)this.fmArchiveRepo.getValue();
   }

   /**
    * Chooses between attaching the collection (false) and fetching more (true) in loadNextPage;
    * cleared on every register or reset.
    */
   public boolean hasFetchedInitialPage;
   public GetArchiveResource getArchiveResource;
   public final MediatorLiveData<FMResult<List<FMEvent>>> result = new MediatorLiveData<>();

   @Override
   @NotNull
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   @Nullable
   public final Boolean hasMore() {
      // Null before any registration; otherwise it reports whether the archive resource has pages
      // left.
      if (this.getArchiveResource == null) {
         return null;
      } else {
         return this.getArchiveResource.hasMore();
      }
   }

   public final void loadNextPage() {
      // Enforces the call order: a resource must exist before paging starts.
      if (this.getArchiveResource == null) {
         throw new IllegalStateException("Callback has not been registered");
      } else if (!this.hasFetchedInitialPage) {
         this.hasFetchedInitialPage = true;
         // Forwarded with postValue, so updates can come from background threads; values posted
         // before delivery coalesce to the latest.
         this.result.addSource(this.getArchiveResource.getCollection(), new Observer<FMResult<List<FMEvent>>>() {
            @Override
            public void onChanged(FMResult<List<FMEvent>> value) {
               result.postValue(value);
            }
         });
      } else {
         // Copied to a local so the null check and the fetchMore call refer to the same resource.
         GetArchiveResource resource = this.getArchiveResource;
         if (resource != null) {
            resource.fetchMore();
         }
      }
   }

   @NotNull
   public final LiveData<FMResult<List<FMEvent>>> registerCallback() {
      // The previous collection is removed first so only the new resource feeds result.
      if (this.getArchiveResource != null) {
         this.result.removeSource(this.getArchiveResource.getCollection());
      }
      // Always the network archive resource; the query's source setting is not consulted here.
      this.getArchiveResource = this.getFmArchiveRepo().getArchiveNetworkResource(this.getLimit());
      this.hasFetchedInitialPage = false;
      return this.result;
   }

   /**
    * Rebuilds the resource like registerCallback; observers of the previously returned result keep
    * receiving the new pages.
    */
   public final void reset() {
      if (this.getArchiveResource != null) {
         this.result.removeSource(this.getArchiveResource.getCollection());
      }
      this.getArchiveResource = this.getFmArchiveRepo().getArchiveNetworkResource(this.getLimit());
      this.hasFetchedInitialPage = false;
   }
}
