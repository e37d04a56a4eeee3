/*
 * Stops one WorkManager work item by id inside a WorkDatabase transaction. In foreground mode it
 * asks the processor to stop foreground work. Otherwise, work that is RUNNING in the database but
 * not enqueued in the processor is set back to ENQUEUED before the regular stop. The outcome is
 * logged.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;

public class StopWorkRunnable implements Runnable {
    public static final String TAG = TaggedLogger.tagWithPrefix("StopWorkRunnable");

    /**
     * Holds a WorkManagerImpl despite its name; run declares a local Processor also named
     * processor, so this.processor must be used to reach the manager.
     */
    public final WorkManagerImpl processor;
    public final String workSpecId;
    public final boolean stopInForeground;

    public StopWorkRunnable(
            WorkManagerImpl processor,
            String workSpecId,
            boolean stopInForeground) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.stopInForeground = stopInForeground;
    }

    @Override
    public void run() {
        WorkDatabase db = processor.getWorkDatabase();
        Processor processor = this.processor.getProcessor();
        WorkDao workDao = db.workSpecDao();

        // The state read, the state change and the stop share one transaction. endTransaction runs
        // in finally, and if setTransactionSuccessful was never reached because of an exception,
        // the changes are rolled back.
        db.beginTransaction();
        try {
            // Read before branching, but only the non-foreground path uses it.
            boolean isEnqueued = processor.isEnqueued(workSpecId);
            boolean isStopped;
            // The foreground path stops work without touching the stored state.
            if (stopInForeground) {
                isStopped = this.processor.getProcessor().stopForegroundWork(workSpecId);
            } else {
                if (!isEnqueued) {
                    // Work that is RUNNING but not enqueued in the processor is set back to ENQUEUED.
                    WorkInfo.State state = workDao.getStateById(workSpecId);
                    if (WorkInfo.State.RUNNING == state) {
                        workDao.setStateByIds(WorkInfo.State.ENQUEUED, workSpecId);
                    }
                }
                isStopped = this.processor.getProcessor().stopWork(workSpecId);
            }
            // isStopped is the processor's return value for this id.
            TaggedLogger.getInstance().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", workSpecId, isStopped));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
