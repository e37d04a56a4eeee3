/*
 * Declares call-log access per contact id: time-bounded and paged lists and a missed-call count
 * come back as observable LiveData, while the total count (which may be null), the deletes and the
 * note update are plain synchronous calls.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.CallLog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallLogDao {

    @NotNull
    LiveData<List<CallLog>> getCallLogsSince(@NotNull String contactId, long time);

    @NotNull
    LiveData<List<CallLog>> getCallLogsPage(@NotNull String contactId, int limit, long time);

    @NotNull
    LiveData<Integer> getMissedCallCount(@NotNull String contactId);

    @Nullable
    Integer getCallCount(@NotNull String contactId);

    void deleteLogsBefore(int timeFrame);

    void deleteLogsForUser(@NotNull String contactId);

    void updateCallLogNote(@NotNull String uuid, @NotNull String value);
}
