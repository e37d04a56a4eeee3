/*
 * Shows a list of group titles in a RecyclerView, with an optional edit control on each row. The
 * adapter keeps its own copy of the groups, and setGroups and setShowEdit change its state and
 * then make every row rebind. onCreateViewHolder inflates a data-binding layout and wraps it in a
 * GroupViewHolder, which gets a theme palette from Koin's root scope and passes it to the binding.
 * When a row is bound, the holder sends its clicks, long presses and edit clicks to the adapter's
 * GroupClickListener, with the row view and that row's group.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Group;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class EditableGroupListAdapter extends RecyclerView.Adapter<EditableGroupListAdapter.GroupViewHolder> {
    /**
     * The holder's listeners read this field only when a click happens, through getClickListener,
     * so assigning a new listener here affects rows that are already bound.
     */
    public EditableGroupListAdapter.GroupClickListener clickListener;

    @NotNull
    public final AppCompatActivity context;
    @NotNull
    public final List<Group> groups;

    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the binding of the most
     * recently created holder.
     */
    public ViewHolderUserGroupBinding binding;
    public boolean showEdit;

    /**
     * Passing null just empties the list; either way every row is rebound afterwards.
     */
    public final void setGroups(@Nullable List<Group> groups) {
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }

        this.notifyDataSetChanged();
    }

    public final void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NotNull EditableGroupListAdapter.GroupViewHolder viewholder, int position) {
        // RecyclerView passes a position in 0..getItemCount()-1, which is the index into groups.
        viewholder.bind(this.groups.get(position), this.showEdit);
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @NotNull
    @Override
    public EditableGroupListAdapter.GroupViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself; the cast
        // works only if this layout generates ViewHolderUserGroupBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_user_group, parent, false);
        this.binding = (ViewHolderUserGroupBinding) viewDataBinding;
        return new EditableGroupListAdapter.GroupViewHolder(this.context, this.binding);
    }

    public EditableGroupListAdapter(@NotNull AppCompatActivity context, @NotNull EditableGroupListAdapter.GroupClickListener clickListener) {
        super();

        this.context = context;
        this.clickListener = clickListener;
        this.groups = new ArrayList<Group>();
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

        /**
         * Holds one Kotlin property reference, for colorPalette at index 0, built in the static
         * initializer.
         */
        public static final KProperty[] PROPERTIES;
        @NotNull
        public final Lazy colorPalette$delegate;

        public final ConstraintLayout groupLayout;
        public final TextView titleView;
        public final TextView editView;


        @NotNull
        public final ThemeColorPalette getColorPalette() {
            Lazy delegate = this.colorPalette$delegate;
            KProperty property = PROPERTIES[0];

            return (ThemeColorPalette) delegate.getValue();
        }

        /**
         * A null group is skipped and nothing on the row changes. Listeners are set again on each
         * bind because recycled holders must capture the current group.
         */
        public final void bind(@Nullable final Group group, boolean showEdit) {
            if (group != null) {
                ConstraintLayout layout = this.groupLayout;
                layout.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        EditableGroupListAdapter.getClickListener(EditableGroupListAdapter.this).onItemClick(GroupViewHolder.this.itemView, group);
                    }
                });
                layout.setOnLongClickListener(new View.OnLongClickListener() {
                    public final boolean onLongClick(View it) {
                        EditableGroupListAdapter.getClickListener(EditableGroupListAdapter.this).onItemLongClick(GroupViewHolder.this.itemView, group);

                        // Returning true consumes the long press.
                        return true;
                    }
                });
                titleView.setText(group.getTitle());
                if (showEdit) {
                    editView.setVisibility(View.VISIBLE);
                    editView.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                            EditableGroupListAdapter.getClickListener(EditableGroupListAdapter.this).onEditClick(GroupViewHolder.this.itemView, group);
                        }
                    });
                } else {
                    // GONE also removes the edit view from the layout.
                    editView.setVisibility(View.GONE);
                }
            }

        }

        @NotNull
        public Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
        }

        public GroupViewHolder(@NotNull AppCompatActivity context, @NotNull ViewHolderUserGroupBinding binding) {
            super(binding.getRoot());

            View view = this.itemView.findViewById(R.id.cl_group);
            groupLayout = (ConstraintLayout) view;
            view = this.itemView.findViewById(R.id.tv_group_title);
            titleView = (TextView) view;
            view = this.itemView.findViewById(R.id.tv_group_edit);
            editView = (TextView) view;

            // Koin must already be started when a holder is created, because the lazy value is
            // read two lines below.
            Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
            // Null qualifier and null parameter supplier: the palette is looked up by type alone.
            Lazy delegate = LazyKt.lazy(new ThemePaletteProvider(rootScope, null, null));
            this.colorPalette$delegate = delegate;
            binding.setThemePalette(this.getColorPalette());

        }

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
            Reflection.property1(property);
            properties[0] = property;
            PROPERTIES = properties;
        }
    }

    /**
     * Each callback gets the row's item view and the group bound to that row.
     */
    public interface GroupClickListener {
        void onItemLongClick(@Nullable View view, @NotNull Group group);

        void onEditClick(@Nullable View view, @NotNull Group group);

        void onItemClick(@Nullable View view, @NotNull Group group);
    }


    public static final GroupClickListener getClickListener(EditableGroupListAdapter adapter) {
        return adapter.clickListener;
    }
}
