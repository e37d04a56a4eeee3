/*
 * Constraint controller for work that needs a NOT_ROAMING network. hasConstraint picks the work
 * specs with that network type, and isConstrained reports true when the tracked NetworkState fails
 * the check.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class NotRoamingController extends ConstraintController<NetworkState> {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).c());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.j.b() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Below API 24 only a() is checked, and a message is logged on every such call.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().a(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.a();
        }
        // Constrained when either a() or c() is false.
        return !state.a() || !state.c();
    }
}
