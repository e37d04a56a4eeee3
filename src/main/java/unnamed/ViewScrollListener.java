/*
 * Callback receiving a view with its horizontal and vertical scroll values.
 */
package unnamed;

import android.view.View;

public interface ViewScrollListener {
    void onScroll(View view, float scrollX, float scrollY);
}
