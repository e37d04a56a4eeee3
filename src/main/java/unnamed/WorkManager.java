/*
 * Abstract entry point that hands out the WorkManagerImpl instance and adds single-request
 * overloads. getInstance without a context throws IllegalStateException when WorkManagerImpl.a()
 * returns null. getInstance(Context) and initialize delegate straight to WorkManagerImpl. The
 * single-request beginUniqueWork and enqueue wrap their argument in a one-element list and call
 * the abstract list versions, so subclasses implement only those.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {
    @Deprecated
    public static WorkManager getInstance() {
        WorkManagerImpl instance = WorkManagerImpl.a();
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
    }

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.a(context);
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.a(context, configuration);
    }

    public abstract WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, List<OneTimeWorkRequest> list);

    public final WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, OneTimeWorkRequest oneTimeWorkRequest) {
        // Collections.singletonList gives an immutable one-element list, so implementations must
        // not modify it.
        return beginUniqueWork(uniqueWorkName, existingWorkPolicy, Collections.singletonList(oneTimeWorkRequest));
    }

    public abstract Operation enqueue(List<? extends WorkRequest> list);

    public final Operation enqueue(WorkRequest workRequest) {
        return enqueue(Collections.singletonList(workRequest));
    }
}
