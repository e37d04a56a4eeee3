/*
 * Handles work whose spec requires a connected network and decides from the current network state
 * whether that work is held back. The state comes from the network tracker of
 * ConnectivityTrackers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class NetworkConnectionController extends jo<NetworkState> {

    public NetworkConnectionController(Context context, TaskExecutor taskExecutor) {
        super(ConnectivityTrackers.getInstance(context, taskExecutor).getNetworkState());
    }

    @Override
    public boolean a(WorkSpec workSpec) {
        // Applies only to work specs whose required network type is CONNECTED.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean b(NetworkState state) {
        // On API 26 and later this returns false only when both state.a() and state.d() are true.
        // Below 26, only state.a() is checked.
        boolean constrained = true;
        if (Build.VERSION.SDK_INT >= 26) {
            if (state.a() && state.d()) {
                constrained = false;
            }
            return constrained;
        }
        return !state.a();
    }
}
