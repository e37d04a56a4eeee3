/*
 * Backs a list with the string array handed to ArrayAdapter and gives each row one of three view
 * types. Rows whose text appears in arrowItems are inflated from the heading layout and all others
 * from the arrow layout. When the list is empty and headerView is set, that single view stands in
 * as type 2. getCount decides the empty case and records it in headerShown, which getItemViewType
 * and createOrBindView read afterwards; inflated rows keep a ViewHolder in their tag for reuse.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.latch.app.R;

/**
 * Adapter that shows heading rows and arrow rows within a list view,
 * or a single replacement view while the list is empty.
 */

public class SectionedListAdapter extends ArrayAdapter {

    /**
     * The same array that is given to ArrayAdapter; getItemType and the binding code index it by
     * position.
     */
    public String[] items;
    public final String[] arrowItems;
    public final Activity activity;
    /**
     * Shown alone in place of an empty list; while it is null, an empty list shows nothing.
     */
    public View headerView;
    public boolean headerShown = false;

    public SectionedListAdapter(Activity activity, String[] data, String[] arrowItems) {
        super(activity, 0, data);

        this.activity = activity;
        this.items = data;
        this.arrowItems = arrowItems;
    }

    @Override
    @Deprecated
    public int getCount() {
        // headerShown is refreshed only here, so the other methods see the result of the last
        // getCount call; a list with any items never shows the header.
        if (headerView != null && super.getCount() == 0) {
            headerShown = true;
            return 1;
        } else {
            headerShown = false;
            return getBaseCount();
        }
    }

    @Override
    @Deprecated
    public int getItemViewType(int position) {
        // Every row is type 2 while the header replaces the empty list.
        if (headerShown)
            return 2;
        else
            return getItemType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Covers types 0, 1 and 2, so ListView keeps a separate recycle pool for each.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createOrBindView(
                position,
                convertView,
                parent,
                getItemViewType(position));
    }

    // returns either heading or arrow item at 0 or 1..
    public int getItemType(int position) {
        // For example, with arrowItems {"A"} the item "A" gets type 0 and "B" gets type 1.
        if(containsItem(arrowItems, items[position]))
            return 0;
        else
            return 1;
    }

    public View createOrBindView(int position, View convertView, ViewGroup parent, int viewType) {
        View view;

        if(headerShown) {
            view = headerView;
            return view;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        switch(viewType) {
            case 0: {
                ViewHolder holder;
                // A recycled view of this type was inflated here earlier and carries a ViewHolder
                // in its tag, which saves another findViewById.
                if (convertView == null) {
                    holder = new ViewHolder();
                    view = inflater.inflate(getHeadingLayoutId(), parent, false);
                    holder.label = view.findViewById(R.id.tv_item);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }
                holder.label.setText(items[position]);
                break;
            }
            case 1: {
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    view = inflater.inflate(getArrowLayoutId(), parent, false);
                    holder.label = view.findViewById(R.id.tv_item);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }
                holder.label.setText(items[position]);
                break;
            }
            default: {
                view = convertView;
            }
        }
        return view;
    }

    public int getBaseCount() {
        // The size of the list itself, without the substitution of the header for an empty list.
        return super.getCount();
    }
    public int getArrowLayoutId() {
        return R.layout.listview_child_arrow;
    }
    public int getHeadingLayoutId() {
        return R.layout.listview_child_heading;
    }

    //create the view holder
    public class ViewHolder {
        public TextView label;
    }

    public final boolean containsItem(String[] array, String item) {
        boolean contains = false;
        for(String x : array) {
            // equals is called on the array entries, so they must not be null; a null item never
            // matches, and an empty array matches nothing.
            if(x.equals(item)) {
                contains = true;
                break;
            }
        }
        return contains;
    }
}
