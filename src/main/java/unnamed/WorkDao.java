/*
 * Storage contract for WorkSpec records keyed by string id. It covers full and bounded reads,
 * lookups by id, name and time, and reads of state, attempt, retry, tag and data values. It also
 * covers writes of state, schedule time, output data and last run, plus insertion and deletion by
 * id. No nullness is declared for any member.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.List;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

@SuppressLint("UnknownNullness")
public interface WorkDao {

    List<WorkSpec> getAll();

    List<String> getAllIds();

    void insert(WorkSpec workSpec);

    WorkSpec getById(String id);

    WorkInfo.State getStateById(String id);

    List<WorkSpec> getByLimit(int limit);

    List<WorkSpec> getAfter(long time);

    List<WorkSpec> getEnqueued();

    List<WorkSpec> getScheduled();

    int getTotalCount();

    List<WorkSpec.StateInfo> getInfoByName(String id);

    int getAttemptCount(String id);

    List<Data> getDataByName(String id);

    int getRetryCount(String id);

    List<String> getTagsFor(String id);

    int setStateByIds(WorkInfo.State state, String... ids);

    int setScheduleRequestedAt(String id, long time);

    void deleteById(String id);

    void setDataForId(String id, Data data);

    void setLastRun(String id, long lastRun);
}
