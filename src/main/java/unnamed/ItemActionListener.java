/*
 * Adds tap and long-press callbacks, each given the touched view.
 */
package unnamed;

import android.view.View;

public interface ItemActionListener extends ClickCallbacks {

    void onItemClick(View view);
    void onItemLongClick(View view);
}
