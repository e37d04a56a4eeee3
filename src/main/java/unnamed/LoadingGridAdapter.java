/*
 * Feeds a grid exactly one disabled cell that shows the message, centred.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A grid's placeholder while its items load: one cell with the given message.
 */
public class LoadingGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final String message;

    public LoadingGridAdapter(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return message;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false makes the single cell neither clickable nor selectable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; any other view is replaced with a
        // new one. Gravity and text are set again on every call.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText(message);
        return view;
    }
}
