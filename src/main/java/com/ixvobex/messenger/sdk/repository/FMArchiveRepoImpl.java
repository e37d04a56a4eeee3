/*
 * Builds GetArchiveResource objects from four shared dependencies to load archived events.
 * fetchArchive returns a resource's LiveData and getArchiveNetworkResource returns the resource
 * itself. fetchEntireArchive keeps calling fetchMore on one resource while results report more
 * pages, collecting each page. It then updates the stored last event id from local push ids, hands
 * the whole list to the event handler, and clears those ids. Its observer removes itself on
 * completion or error, so callers hold no reference.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.events.FMEventHandler;
import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent;
import com.ixvobex.messenger.sdk.repository.network.FMArchiveService;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetArchiveResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Ref;

public final class FMArchiveRepoImpl
        implements FMArchiveRepo {

    @NotNull
    public final AppExecutors appExecutors;

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    public final FMArchiveService fmArchiveService;

    @NotNull
    public final ChatServiceDatabase database;

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    public final FMEventHandler fmEventHandler;

    @Override
    @NotNull
    public LiveData<FMResult<List<FMEvent>>> fetchArchive(int limit) {
        // Each call creates a new resource, so no paging state carries over from an earlier call.
        return new GetArchiveResource(this.appExecutors, this.fmArchiveService, this.database, this.fmEventHandler, limit).getCollection();
    }

    @Override
    @NotNull
    public GetArchiveResource getArchiveNetworkResource(int limit) {
        return new GetArchiveResource(this.appExecutors, this.fmArchiveService, this.database, this.fmEventHandler, limit);
    }

    @Override
    public void fetchEntireArchive() {
        // Page size for each request; an archive of 120 events takes three requests of up to 50
        // each, assuming each page is filled.
        int pageSize = 50;
        GetArchiveResource resource = new GetArchiveResource(this.appExecutors, this.fmArchiveService, this.database, this.fmEventHandler, pageSize);
        final LiveData networkResource = resource.getCollection();
        // Collects events across all pages; it lives only for this call and is handed to the event
        // handler once, at the end.
        final List<FMEvent> archiveList = new ArrayList();
        final GetArchiveResource source = resource;
        // This Ref holder lets the anonymous observer refer to itself, so it can unregister from
        // networkResource.
        final Ref.ObjectRef observer = new Ref.ObjectRef();
        observer.element = new Observer<FMResult<List<FMEvent>>>() {

            @Override
            public void onChanged(FMResult<List<FMEvent>> result) {
                // Any status other than SUCCESS or ERROR is ignored while the next result is
                // awaited.
                if (result.status == Status.SUCCESS) {
                    List archiveEventsList = (List<? extends FMEvent>) result.data;

                    // A success with null data adds nothing but still checks hasMore.
                    if (archiveEventsList != null) {
                        archiveList.addAll((Collection<FMEvent>) archiveEventsList);
                    }

                    // Asks the same resource for the next page; this observer stays registered to
                    // receive it and keeps appending.
                    if (result.hasMore) {
                        // load more
                        source.fetchMore();
                    } else {
                        // update the last event id from the events received via local push
                        List<String> receivedLocalPushEventIds =
                                CorePreferences.INSTANCE.getReceivedPushEventIds();
                        // With stored push ids e1, e2, e3 the last event id becomes e3; a null or
                        // empty list leaves the stored id as it was.
                        if (receivedLocalPushEventIds != null && !receivedLocalPushEventIds.isEmpty()) {
                            CorePreferences.INSTANCE.setLastEventId(CollectionsKt.last(receivedLocalPushEventIds));
                        }

                        // process received archive events and unsubscribe from networkResource
                        fmEventHandler.handleEvents(archiveList, true);
                        // Unregisters after the events are handled, so a later emission cannot run
                        // the handler again; the push ids are cleared only after this step.
                        networkResource.removeObserver((Observer) observer.element);

                        // clear events from local push
                        CorePreferences.INSTANCE.clearReceivedPushEventIds();
                    }
                } else {
                    if (result.status == Status.ERROR) {
                        // On ERROR the observer detaches, the pages collected so far are not
                        // handled, and the stored push ids are kept.
                        networkResource.removeObserver((Observer) observer.element);
                    }
                }
            }
        };
        // observeForever has no lifecycle owner, so the observer runs until one of the
        // removeObserver calls above; LiveData requires this call on the main thread.
        networkResource.observeForever((Observer) observer.element);
    }

    /**
     * Each dependency is checked with Kotlin's parameter check, which throws on null before any
     * field is set.
     */
    public FMArchiveRepoImpl(@NotNull AppExecutors appExecutors, @NotNull FMArchiveService fmArchiveService, @NotNull ChatServiceDatabase database, @NotNull FMEventHandler fmEventHandler) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(fmArchiveService, "fmArchiveService");
        Intrinsics.checkParameterIsNotNull(database, "database");
        Intrinsics.checkParameterIsNotNull(fmEventHandler, "fmEventHandler");
        this.appExecutors = appExecutors;
        this.fmArchiveService = fmArchiveService;
        this.database = database;
        this.fmEventHandler = fmEventHandler;
    }
}
