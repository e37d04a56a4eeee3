/*
 * Picks androidx.transition helpers by API level: API 18 and above get the Api18 overlay and
 * ViewGroupUtils, older devices the Api14 versions.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;
import androidx.transition.ViewGroupOverlayApi14;
import androidx.transition.ViewGroupOverlayApi18;
import androidx.transition.ViewGroupUtils;
import androidx.transition.ViewGroupUtilsApi14;

public class ViewGroupSupport {

    public static ItemActionListener getOverlay(ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewGroupOverlayApi18(viewGroup);
        } else {
            return ViewGroupOverlayApi14.createFrom(viewGroup);
        }
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 18) {
            ViewGroupUtils.suppress(group, suppress);
        } else {
            ViewGroupUtilsApi14.suppress(group, suppress);
        }
    }

}
