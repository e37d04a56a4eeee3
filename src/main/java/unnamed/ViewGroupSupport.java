package unnamed;

import android.os.Build;
import android.view.ViewGroup;

/**
 * From API 18 the platform implementations are used, and older versions fall back to the legacy
 * ones.
 */
public class ViewGroupSupport {

    public static ItemActionListener getOverlay(ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new PlatformOverlayAdapter(viewGroup);
        } else {
            return LegacyOverlayAdapter.createFrom(viewGroup);
        }
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 18) {
            PlatformLayoutSuppressor.suppress(group, suppress);
        } else {
            LegacyLayoutSuppressor.suppress(group, suppress);
        }
    }

}
