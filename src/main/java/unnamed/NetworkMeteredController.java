/*
 * Decides, from the connectivity state of the shared network-state tracker, whether a task whose
 * required network type is METERED is held back.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * 计费网络约束的控制器。
 * 网络未连接或为计费网络时约束未满足。
 */
public class NetworkMeteredController extends BaseConstraintController<NetworkState> {

    public static final String TAG = TaggedLogger.buildTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(ConnectivityTrackers.getInstance(context, taskExecutor)
                .getNetworkStateTracker());
    }

    @Override
    public boolean shouldInclude(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        // Before API 26 only connectivity is checked: any connected state returns false, metered
        // or not.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TaggedLogger.getInstance().debug(TAG, "Metered network constraint is not supported before API 26, only checking for " +
                    "connected state.");
            return !state.isConnected();
        }
        // From API 26 on, only a connected metered network returns false; connected but unmetered
        // returns true, as does disconnected.
        return !state.isConnected() || !state.isMetered();
    }
}
