package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.latch.app.R;
import com.airbnb.lottie.model.content.GradientType;

/**
 * Adds a fourth view type, 3, for checkbox rows. All other rows are left to SectionedListAdapter.
 */
public class CheckableListAdapter extends SectionedListAdapter {

    public final String[] items2;
    public final String[] lockedItems;
    public final String[] checkableItems;
    public final Activity activity2;
    public boolean[] checkedStates;

    /** Main constructor
     *
     * @param context Activity used to inflate the views
     * @param items String[] items to display
     * @param lockedItems String[] non-selectable items
     * @param checkableItems String[] items with checkbox
     * @param checkedItems boolean[] checkstate for the checkableItems
     */
    public CheckableListAdapter(Activity context, String[] items, String[] lockedItems, String[] checkableItems, boolean[] checkedItems) {
        super(context, items, lockedItems);
        this.activity2 = context;
        this.items2 = items;
        this.checkableItems = checkableItems;
        this.lockedItems = lockedItems;
        // Indexed by list position, not by checkableItems index, so it must be at least as long as
        // items.
        this.checkedStates = checkedItems;
    }


    // Try to respect the other items; 3 is the checkbox item type
    @Override
    public int getItemType(int position) {
        // A row gets a checkbox only if its text is in checkableItems and not in lockedItems.
        // Matching is by text, so rows with equal texts are treated alike.
        if (containsString(checkableItems,items2[position])) {
            if(containsString(lockedItems,items2[position]))
                return super.getItemType(position);
            else
                return 3;
        } else {
            return super.getItemType(position);
        }
    }

    private boolean containsString( final String[] array, final String v ) {
        boolean result = false;
        for( String GradientType: array ) {
            // A null entry in the array throws here.
            if( GradientType.equals(v) ){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Keeps the given array as is. Later changes to it show on the next bind.
     */
    public void setCheckedStates(boolean[] states) {
        this.checkedStates = states;
    }



    //This is to swith viewType of the checkboxes according to the actual object type
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Non-checkbox rows get null instead of the recycled view, so they are always built fresh.
        int type = getItemType(position);

        //If it's a normal object do nothing, SectionedListAdapter will handle it
        if (type < 3)
            return super.getView(position, null, parent);

        //otherwise create the viewTypes
        LayoutInflater inflater = activity2.getLayoutInflater();
        ViewHolder holder;
        if (view == null) {
            holder= new ViewHolder();
            switch (type) {
                case 3:
                    view = inflater.inflate(R.layout.listview_child_checkbox, parent, false);
                    holder.checkBox = (CheckedTextView) view.findViewById(R.id.cb_edit);
                    holder.checkBox.setChecked(checkedStates[position]);
                    view.setTag(holder);
                    break;
                default:
                    break;
            }
        } else {
                //reuse the holder of the recycled view
                holder = (ViewHolder) view.getTag();
        }

        //fill view with content
        switch (type) {
            case 3:
                holder.titleView = (TextView) view.findViewById(R.id.tv_item);
                holder.titleView.setText(items2[position]);
                // Set on every bind because recycled views keep the previous row's state.
                holder.checkBox.setChecked(checkedStates[position]);
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Types 0 to 2 come from the base adapter and 3 from this class.
        return 4;
    }


    public class ViewHolder {
        public CheckedTextView checkBox;
        public TextView titleView;
    }

}
