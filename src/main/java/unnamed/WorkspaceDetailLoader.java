/*
 * Loads the detail of the workspace named by workspaceUuid through a NetworkBoundResource5. That
 * resource observes the ChannelDatabase and asks WorkspaceService only when nothing is cached.
 * Both paths end in the same side effects: the workspace token goes to the TokenStore, and
 * AppPreferences records the current workspace uuid, last detail and user uuid. A disk-executor
 * task also sets the workspace's state to 0. The network path also saves the fetched detail into
 * the database. The context argument is checked for null but not kept.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.entity.WorkspaceDetail;
import com.l4b.app.repository.models.network.WorkspaceDetailHolder;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceDetailLoader {


    @NotNull
    public WorkspaceService workspaceService;
    @NotNull
    public DiskNetworkMainExecutors executors;
    @NotNull
    public ChannelDatabase database;
    @NotNull
    public TokenStore cookieRepository;
    @NotNull
    public String workspaceUuid;



    /**
     * Every argument must be non-null. The workspaceUuid given here keys the network fetch, the
     * database observation and the save of fetched details.
     */
    public WorkspaceDetailLoader(@NotNull Context context, @NotNull DiskNetworkMainExecutors appExecutors,
                              @NotNull ChannelDatabase db,
                              @NotNull WorkspaceService workspaceService,
                              @NotNull TokenStore cookieRepo,
                              @NotNull String workspaceUuid
    ) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(workspaceService, "workspaceService");
        Intrinsics.checkParameterIsNotNull(cookieRepo, "cookieRepo");
        Intrinsics.checkParameterIsNotNull(workspaceUuid, "workspaceUuid");


        executors = appExecutors;
        database = db;

        this.workspaceService = workspaceService;

        cookieRepository = cookieRepo;
        this.workspaceUuid = workspaceUuid;
    }

    @NotNull
    public final DiskNetworkMainExecutors getExecutors() {
        return this.executors;
    }

    @NotNull
    public final TokenStore getCookieRepository() {
        return this.cookieRepository;
    }

    @NotNull
    public final ChannelDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final LiveData<Resource<WorkspaceDetailView>> loadWorkspaceDetail() {
        // Each call builds a new resource, so two calls give two independent pipelines, each
        // fetching and saving on its own.
        NetworkBoundResource5<WorkspaceDetailView, WorkspaceDetailHolder> networkBoundResource = new NetworkBoundResource5<WorkspaceDetailView, WorkspaceDetailHolder>(executors) {
            @Override
            public void saveCallResult(@Nullable WorkspaceDetailHolder data) {
                WorkspaceDetail workspaceDetails;
                // A null response or a response without details leaves workspaceDetails null, and
                // nothing below runs.
                if (data != null) workspaceDetails = data.getWorkspaceDetails();

                else workspaceDetails = null;

                if (workspaceDetails != null) {
                    final WorkspaceDetail workspaceDetail = workspaceDetails;

                    // The state update is queued on the disk executor. It is keyed by the detail's
                    // own workspace uuid, not by this loader's workspaceUuid.
                    getExecutors().getDiskIO().execute(new Runnable() {
                        @Override
                        public final void run() {
                            getDatabase().workspaceDao().updateWorkspaceState(workspaceDetail.getWorkspaceUuid(), 0);
                        }
                    });

                    // The save is called directly, not through the disk executor like the state
                    // update above. It is stored under this loader's workspaceUuid.
                    getDatabase().workspaceDetailsDao().saveWorkspaceDetailInWorkspace(getWorkspaceUuid2(), workspaceDetails);

                    // The token is replaced with the fetched one before the preferences are
                    // updated.
                    getCookieRepository().setToken(workspaceDetails.getWorkspaceToken());
                    Logger2.log("Workspace uuid : %s", new Object[]{getWorkspaceUuid2()});
                    AppPreferences.instance.setCurrentWorkspaceUuid(getWorkspaceUuid2());
                    AppPreferences.instance.setLastWorkspaceDetail(workspaceDetails);

                    AppPreferences companion = AppPreferences.instance;
                    // Data cannot be null here, because workspaceDetails was only set from a
                    // non-null data. The details are read a second time, and a null result leaves
                    // the user uuid null.
                    WorkspaceDetail workspaceDetails2 = data.getWorkspaceDetails();

                    String userUuid;
                    if (workspaceDetails2 != null) userUuid = workspaceDetails2.getUserUuid();
                    else userUuid = null;

                    companion.setCurrentWorkspaceUserUuid(userUuid);

                }
            }


            @Override
            public boolean shouldFetch(@Nullable WorkspaceDetailView data) {
                if (data == null) return true;



                // Applies the same token and preference updates as saveCallResult, using the
                // cached detail, so the current-workspace state is set even without a fetch.
                cookieRepository.setToken(data.getWorkspaceDetail().getWorkspaceToken());
                Logger2.log("Workspace uuid : %s", new Object[]{getWorkspaceUuid2()});
                AppPreferences.instance.setCurrentWorkspaceUuid(getWorkspaceUuid2());
                AppPreferences.instance.setLastWorkspaceDetail(data.getWorkspaceDetail());
                AppPreferences.instance.setCurrentWorkspaceUserUuid(data.getWorkspaceDetail().getUserUuid());


                getExecutors().getDiskIO().execute(new Runnable() {
                    @Override
                    public final void run() {
                        // This runs later on the disk executor, reading the same cached view
                        // captured from the shouldFetch argument.
                        database.workspaceDao().updateWorkspaceState(data.getWorkspaceDetail().getWorkspaceUuid(), 0);
                    }
                });
                return false;
            }


            @Override
            @NotNull
            public LiveData<ApiResult<WorkspaceDetailHolder>> createCall() {
               // Fetches by this loader's workspaceUuid; the response's details are handled in
               // saveCallResult.
               return getWorkspaceService().getWorkspaceDetail(getWorkspaceUuid2());
          }


            @Override
            @NotNull
            public LiveData<WorkspaceDetailView> loadFromDb() {
                // Observes the stored view for the same workspaceUuid used when saving, so a
                // completed save can reach this observer.
                return getDatabase().workspaceDetailsDao().observeWorkspaceDetail(getWorkspaceUuid2());
            }
        };
        // Returns the resource's result LiveData, which callers observe as Resource-wrapped
        // WorkspaceDetailView values.
        LiveData<Resource<WorkspaceDetailView>> asLiveData = networkBoundResource.getResult();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "object : NetworkBoundRes\u2026\n\n\n        }.asLiveData()");

        return asLiveData;
    }


    @NotNull
    public final WorkspaceService getWorkspaceService() {
        return this.workspaceService;
    }

    @NotNull
    public final String getWorkspaceUuid2() {
        return this.workspaceUuid;
    }



}
