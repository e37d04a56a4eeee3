package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of a ListView of ListItemModel.Item rows, each inflated from one row layout. Each entry
 * of views is {view id, index, kind}: kind TEXT shows strings[index] in that TextView; kind CHECK
 * shows the row's check state (integers[1], 1 checked, -1 not) in that Checkable view.
 */
public class ListItemAdapter extends BaseAdapter {

    public static final int TEXT = 1;
    public static final int CHECK = 8;

    private final Context context;
    private final int rowLayout;
    private final List<ListItemModel.Item> entries;
    private final int[][] views;
    private final View.OnClickListener rowClickListener;

    public ListItemAdapter(Context context, int rowLayout, List<ListItemModel.Item> entries, int[][] views,
            View.OnClickListener rowClickListener) {
        this.context = context;
        this.rowLayout = rowLayout;
        this.entries = entries;
        this.views = views;
        this.rowClickListener = rowClickListener;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public ListItemModel.Item getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(rowLayout, parent, false);
        ListItemModel.Item item = entries.get(position);
        for (int[] view : views) {
            View target = row.findViewById(view[0]);
            if (view[2] == TEXT && target instanceof TextView) {
                ((TextView) target).setText(item.strings[view[1]]);
            } else if (view[2] == CHECK && target instanceof Checkable) {
                ((Checkable) target).setChecked(item.integers[1] == 1);
            }
        }
        if (rowClickListener != null) {
            row.setOnClickListener(rowClickListener);
        }
        return row;
    }
}
