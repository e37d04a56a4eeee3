/*
 * Reads and changes call log rows for the current workspace through the call log DAO of the
 * channel database. The workspace comes from the WorkspaceRepository. The write methods and
 * getCallLogCount read its cached workspace detail. The two observe methods follow
 * observeWorkspaceUuid and point a MediatorLiveData at a new DAO query each time the uuid changes.
 * Writes are queued on the disk executor and return at once.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.CallLog;
import com.l4b.app.repository.models.entity.WorkspaceDetail;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallLogRepositoryImpl implements CallLogRepository {
    /**
     * Only its diskIO executor is used, by the three write methods.
     */
    @NotNull
    public final DiskNetworkMainExecutors appExecutors;
    @NotNull
    public final ChannelDatabase channelDb;
    /**
     * Supplies the current workspace: the cached detail for one-off reads, and
     * observeWorkspaceUuid for the live queries.
     */
    @NotNull
    public final WorkspaceRepository workspaceRepo;

    public CallLogRepositoryImpl(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase channelDb,
            @NotNull WorkspaceRepository workspaceRepo) {
        this.appExecutors = appExecutors;
        this.channelDb = channelDb;
        this.workspaceRepo = workspaceRepo;
    }

    @Override
    public void clearCallLogs() {
        // The cached workspace is read on the disk thread when the task runs, not when the method
        // is called; if there is no cached detail or uuid, nothing is deleted.
        appExecutors.diskIO().execute(() -> {
            WorkspaceDetail detail = getWorkspaceRepo().getCachedWorkspaceDetail();
            String workspaceUuid = detail != null ? detail.getWorkspaceUuid() : null;
            if (workspaceUuid != null) {
                getChannelDb().callLogDao().deleteLogsForUser(workspaceUuid);
            }
        });
    }

    @Override
    @NotNull
    public LiveData<List<CallLog>> loadCallLogs(@Nullable Integer pageSize, boolean filterByDate, int days) {
        // Each call builds a new mediator whose data query is chosen by the latest workspace uuid.
        MediatorLiveData<List<CallLog>> result = new MediatorLiveData<>();
        LiveData<String> workspaceUuid = workspaceRepo.observeWorkspaceUuid();
        result.addSource(workspaceUuid, new Observer<String>() {
            // Call log source of the current workspace, swapped whenever the workspace changes
            private LiveData<List<CallLog>> current = null;

            @Override
            public void onChanged(String uuid) {
                // The previous workspace's query is detached first so that its rows stop reaching
                // the result.
                if (current != null) {
                    result.removeSource(current);
                }
                if (filterByDate) {
                    // The cutoff is now minus the given number of calendar days; for example, days
                    // = 7 at noon gives noon seven days earlier, in milliseconds.
                    Calendar calendarPast = Calendar.getInstance();
                    calendarPast.add(Calendar.DATE, -days);
                    // With no workspace, an empty list is posted and no query is attached.
                    if (uuid == null) {
                        result.postValue(Collections.emptyList());
                        return;
                    }
                    CallLogDao dao = getChannelDb().callLogDao();
                    if (pageSize == null) {
                        // If days is zero or less, the cutoff falls back to 0 instead of the
                        // calendar value.
                        long since = 0L;
                        if (days > 0) {
                            since = calendarPast.getTimeInMillis();
                        }
                        current = dao.getCallLogsSince(uuid, since);
                    } else if (days > 0) {
                        current = dao.getCallLogsPage(uuid, pageSize, calendarPast.getTimeInMillis());
                    } else {
                        current = dao.getCallLogsPage(uuid, pageSize, 0L);
                    }
                } else {
                    // Without date filtering, days is ignored and the cutoff is always 0.
                    if (uuid == null) {
                        result.postValue(Collections.emptyList());
                        return;
                    }
                    if (pageSize == null) {
                        current = getChannelDb().callLogDao().getCallLogsSince(uuid, 0L);
                    } else {
                        current = getChannelDb().callLogDao().getCallLogsPage(uuid, pageSize, 0L);
                    }
                }
                // Each emission of the new query is forwarded; postValue hands the value to the
                // main thread.
                result.addSource(current, result::postValue);
            }
        });
        return result;
    }

    @Override
    @NotNull
    public LiveData<Integer> observeCallLogCount() {
        MediatorLiveData<Integer> result = new MediatorLiveData<>();
        result.addSource(workspaceRepo.observeWorkspaceUuid(), new Observer<String>() {
            // Count source of the current workspace, swapped whenever the workspace changes
            private LiveData<Integer> current = null;

            @Override
            public void onChanged(String uuid) {
                if (current != null) {
                    result.removeSource(current);
                }
                // With no workspace, the count is 0 and no count query stays attached.
                if (uuid == null) {
                    result.postValue(0);
                } else {
                    // The count follows the DAO's getMissedCallCount for this workspace.
                    current = getChannelDb().callLogDao().getMissedCallCount(uuid);
                    result.addSource(current, result::postValue);
                }
            }
        });
        return result;
    }

    @Override
    @Nullable
    public Integer getCallLogCount() {
        // Runs synchronously: the DAO is queried on the calling thread, and 0 is returned when no
        // workspace uuid is cached.
        WorkspaceDetail detail = workspaceRepo.getCachedWorkspaceDetail();
        String workspaceUuid = detail != null ? detail.getWorkspaceUuid() : null;
        return workspaceUuid == null ? Integer.valueOf(0) : channelDb.callLogDao().getCallCount(workspaceUuid);
    }

    @Override
    public void deleteCallLog(@NotNull CallLog callLog) {
        // Marks only the call with this id as seen (its badge is cleared; the row stays), so the
        // current workspace plays no part.
        appExecutors.diskIO().execute(() -> getChannelDb().callLogDao().deleteLogsBefore(callLog.getId()));
    }

    @Override
    public void deleteCallLogsByNumber(@NotNull String number) {
        appExecutors.diskIO().execute(() -> {
            // Passes the cached workspace uuid and the number to the DAO's updateCallLogNote on
            // the disk thread; without a cached uuid, nothing runs.
            WorkspaceDetail detail = getWorkspaceRepo().getCachedWorkspaceDetail();
            String workspaceUuid = detail != null ? detail.getWorkspaceUuid() : null;
            if (workspaceUuid != null) {
                getChannelDb().callLogDao().updateCallLogNote(workspaceUuid, number);
            }
        });
    }

    @NotNull
    public final ChannelDatabase getChannelDb() {
        return channelDb;
    }

    @NotNull
    public final WorkspaceRepository getWorkspaceRepo() {
        return workspaceRepo;
    }
}
