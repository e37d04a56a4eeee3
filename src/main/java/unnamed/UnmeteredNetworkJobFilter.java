/*
 * Matches work specs whose network requirement is UNMETERED; the state check returns true when a()
 * is false or b() is true.
 */
package unnamed;

import android.content.Context;

public class UnmeteredNetworkJobFilter extends jo<eo> {
    public UnmeteredNetworkJobFilter(Context context, jq taskExecutor) {
        super(vo.a(context, taskExecutor).c());
    }

    @Override
    public boolean b(eo networkState) {
        return !networkState.a() || networkState.b();
    }

    @Override
    public boolean a(np workSpec) {
        return workSpec.j.b() == xm.UNMETERED;
    }
}
