/*
 * Wraps the WindowId of a view, so two tokens are equal when their views were in the same window
 * at construction. hashCode uses the WindowId to stay consistent with equals.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowIdToken implements WindowIdentity {
    public final WindowId windowId;

    public WindowIdToken(View view) {
        // The id is taken once here, so a later move of the view to another window is not
        // reflected.
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object view) {
        return view instanceof WindowIdToken && ((WindowIdToken) view).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
