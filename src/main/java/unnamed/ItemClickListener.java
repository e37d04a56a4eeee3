package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A list or grid row click handed on to handleItemClick, which the settings screens implement.
 */
public abstract class ItemClickListener implements AdapterView.OnItemClickListener {
    public abstract void handleItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleItemClick(parent, view, position, id);
    }
}
