package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.CallLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The current workspace's call log (CallLogRepositoryImpl keeps it in the channel database).
 */
public interface CallLogRepository {
    /** Marks every call of the current workspace as seen. */
    void clearCallLogs();

    /**
     * The latest calls of the current workspace, newest first; pageSize null lists them all, and
     * filterByDate keeps only those of the last days.
     */
    @NotNull
    LiveData<List<CallLog>> loadCallLogs(@Nullable Integer pageSize, boolean filterByDate, int days);

    /** How many calls of the current workspace are not seen yet. */
    @NotNull
    LiveData<Integer> observeCallLogCount();

    @Nullable
    Integer getCallLogCount();

    void deleteCallLog(@NotNull CallLog callLog);

    void deleteCallLogsByNumber(@NotNull String number);
}
