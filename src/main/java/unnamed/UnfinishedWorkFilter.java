package unnamed;

import android.content.Context;

/**
 * An implementation of {@link SelectionTracker} that listens to data from
 * {@link ConnectivityTrackers#getInstance(Context, TaskExecutor)}.
 */
public class UnfinishedWorkFilter extends SelectionTracker<Boolean> {

    /**
     * @param context  The application {@link Context}
     * @param executor The {@link TaskExecutor} to use
     */
    public UnfinishedWorkFilter(Context context, TaskExecutor executor) {
        super(ConnectivityTrackers.getInstance(context, executor).getConnectivityTracker());
    }

    @Override
    public boolean shouldInclude(WorkSpec workSpec) {
        // Only work specs whose constraints require connectivity are considered.
        return workSpec.constraints.requiresConnectivity();
    }

    @Override
    public boolean isItemValid(Boolean isConnected) {
        // True exactly when not connected. A null value would throw while unboxing.
        return !isConnected;
    }
}
