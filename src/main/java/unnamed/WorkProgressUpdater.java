/*
 * ProgressUpdater whose constructor ignores both arguments and keeps no state. The static block
 * calls Logger.tagWithPrefix once when the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements ProgressUpdater {
    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
    }
}
