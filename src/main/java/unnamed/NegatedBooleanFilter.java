/*
 * Follows the connectivity state tracker's Boolean values, treats a false value as valid, and
 * includes only work specs whose constraints report isRequired.
 */
package unnamed;

import android.content.Context;

public class NegatedBooleanFilter extends SelectionTracker<Boolean> {
    public NegatedBooleanFilter(Context context, TaskExecutor taskExecutor) {
        super(ConnectivityTrackers.getInstance(context, taskExecutor).getStateTracker());
    }

    @Override
    public boolean isItemValid(Boolean bool) {
        return !bool.booleanValue();
    }

    @Override
    public boolean shouldInclude(WorkSpec workSpec) {
        return workSpec.constraints.isRequired();
    }
}
