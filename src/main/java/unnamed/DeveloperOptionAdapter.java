/*
 * Shows a list of developer options in a RecyclerView. Each row is inflated from
 * view_holder_developer_option with data binding, and an ItemViewHolder binds the option at that
 * position.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

public class DeveloperOptionAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * The constructor stores the caller's list itself, so changes to that list reach this adapter
     * only after the caller notifies it.
     */
    public List<DeveloperOptionBase> items = new ArrayList<>();

    public DeveloperOptionAdapter(List<DeveloperOptionBase> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_holder_developer_option, parent, false);
        // The cast holds only while the layout's generated binding class is
        // DeveloperOptionBinding.
        return new ItemViewHolder(parent.getContext(), (DeveloperOptionBinding)binding);
    }
}
