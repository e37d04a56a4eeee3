/*
 * Pages through devices and exposes them as one LiveData, taking them from either a network-backed
 * or a database-backed resource. The choice depends on getSource() from FMQuery: SERVER uses the
 * network resource and any other source uses the database one. Callers must call registerCallback
 * (or reset) first; this creates the resource sized by getLimit() and clears
 * hasFetchedInitialPage. The first loadNextPage then attaches the resource's collection to result,
 * and each later call asks the resource for fetchMore. Because result is created once and returned
 * each time, observers keep working across re-registration.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.FMDeviceRepo;
import com.ixvobex.messenger.sdk.repository.constant.FMQuerySource;
import com.ixvobex.messenger.sdk.repository.models.entities.FMDevice;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetDatabaseDevicesResource;
import com.ixvobex.messenger.sdk.repository.resource.GetNetworkDevicesResource;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

public final class FMDeviceQuery extends FMQuery implements KoinComponent {
   public final Lazy fmDeviceRepo;

   public FMDeviceQuery() {
      // Repository is resolved lazily from Koin's root scope
      Scope rootScope = getKoin().getScopeRegistry().getRootScope();
      fmDeviceRepo = LazyKt.lazy(() -> rootScope.get(JvmClassMappingKt.getKotlinClass(FMDeviceRepo.class), null, null));
   }

   private final FMDeviceRepo getFmDeviceRepo() {
      return (FMDeviceRepo)this.fmDeviceRepo.getValue();
   }

   /**
    * Removes both resources' collections from result before a new resource is created, so a
    * replaced resource stops forwarding into result even after the source changes.
    */
   private void detachCollections() {
      if (this.getDevicesResource != null) {
         this.result.removeSource(this.getDevicesResource.getCollection());
      }
      if (this.getDatabaseDevicesResource != null) {
         this.result.removeSource(this.getDatabaseDevicesResource.getCollection());
      }
   }

   /**
    * Stays false from registerCallback/reset until the first loadNextPage, which decides between
    * attaching the collection and fetching more.
    */
   public boolean hasFetchedInitialPage;
   public GetNetworkDevicesResource getDevicesResource;
   public GetDatabaseDevicesResource getDatabaseDevicesResource;
   /**
    * A single mediator for the lifetime of the query; each resource's collection is added to it
    * and removed from it rather than replacing it.
    */
   public final MediatorLiveData<FMResult<List<FMDevice>>> result = new MediatorLiveData<>();

   @Override
   @NotNull
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   @Nullable
   public final Boolean hasMore() {
      // Returns null until a resource for the current source exists; otherwise it reports that
      // resource's own hasMore.
      FMQuerySource source = this.getSource();
      if (source == FMQuerySource.SERVER) {
         if (this.getDevicesResource == null) {
            return null;
         } else {
            return this.getDevicesResource.hasMore();
         }
      } else {
         if (this.getDatabaseDevicesResource == null) {
            return null;
         } else {
            return this.getDatabaseDevicesResource.hasMore();
         }
      }
   }

   public final void loadNextPage() {
      // Precondition: registerCallback or reset must have created at least one resource, otherwise
      // there is nothing to attach or fetch from.
      if (this.getDevicesResource == null && this.getDatabaseDevicesResource == null) {
         throw new IllegalStateException("Callback has not been registered");
      } else if (!this.hasFetchedInitialPage) {
         FMLog.INSTANCE.i("FMDeviceQuery: Fetch initial page");
         this.hasFetchedInitialPage = true;
         if (this.getSource() == FMQuerySource.SERVER) {
            // Attaching happens only once per resource because of the flag above. postValue can be
            // called from any thread and delivers on the main thread, but values posted before
            // delivery collapse to the last one.
            this.result.addSource(this.getDevicesResource.getCollection(), new Observer<FMResult<List<FMDevice>>>() {
               @Override
               public void onChanged(FMResult<List<FMDevice>> value) {
                  result.postValue(value);
               }
            });
         } else {
            this.result.addSource(this.getDatabaseDevicesResource.getCollection(), new Observer<FMResult<List<FMDevice>>>() {
               @Override
               public void onChanged(FMResult<List<FMDevice>> value) {
                  result.postValue(value);
               }
            });
         }
      } else {
         // On later pages the collection is already attached, so fetchMore only has to update it
         // and the new data reaches result through the existing observer.
         FMLog.INSTANCE.i("FMDeviceQuery: Fetch more");
         if (this.getSource() == FMQuerySource.SERVER) {
            // Reads the field into a local before the null check, so the check and the call use
            // the same resource.
            GetNetworkDevicesResource networkResource = this.getDevicesResource;
            if (networkResource != null) {
               networkResource.fetchMore();
            }
         } else {
            GetDatabaseDevicesResource databaseResource = this.getDatabaseDevicesResource;
            if (databaseResource != null) {
               databaseResource.fetchMore();
            }
         }
      }
   }

   @NotNull
   public final LiveData<FMResult<List<FMDevice>>> registerCallback() {
      // Detaching first means the collection of the resource about to be replaced stops feeding
      // result.
      this.detachCollections();
      if (this.getSource() == FMQuerySource.SERVER) {
         this.getDevicesResource = this.getFmDeviceRepo().getNetworkDevicesResource(this.getLimit());
      } else {
         this.getDatabaseDevicesResource = this.getFmDeviceRepo().getDatabaseDevicesResource(this.getLimit());
      }

      // After a fresh resource the next loadNextPage must attach it again instead of calling
      // fetchMore.
      this.hasFetchedInitialPage = false;
      return this.result;
   }

   /**
    * Does the same as registerCallback but returns nothing; callers keep observing the result they
    * already hold.
    */
   public final void reset() {
      this.detachCollections();
      if (this.getSource() == FMQuerySource.SERVER) {
         this.getDevicesResource = this.getFmDeviceRepo().getNetworkDevicesResource(this.getLimit());
      } else {
         this.getDatabaseDevicesResource = this.getFmDeviceRepo().getDatabaseDevicesResource(this.getLimit());
      }

      this.hasFetchedInitialPage = false;
   }
}
