/*
 * Binds one Group to a list row and tracks the row's selected look. The constructor takes a
 * ThemeColorPalette lazily from Koin's root scope through ColorPaletteProvider and hands it to the
 * binding at once. bind installs the row's click handler and title. selectState and deselectState
 * swap the row background and choose the title text color from the palette. The click listener is
 * supplied separately through setListener and is read only when a click happens.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Group;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GroupViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * Kotlin property metadata for the lazily delegated colorPalette, built once in the static
     * block.
     */
    public static final KProperty[] $$delegatedProperties;
    public final GroupItemBinding binding;
    @NotNull
    public final Context context;
    public final Lazy colorPalette;
    /**
     * The group from the most recent bind, or null before any bind; getGroup returns it.
     */
    public Group group;
    public GroupListAdapter.GroupClickListener<Group> listener;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GroupViewHolder.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public GroupViewHolder(@NotNull GroupItemBinding binding, @NotNull Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        // The null qualifier and null parameters ask Koin for the unqualified ThemeColorPalette
        // definition; the lookup is deferred until the Lazy is first read.
        this.colorPalette = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
        // Reading the palette here forces the lazy lookup during construction, so any failure of
        // the lookup surfaces while the holder is being created.
        this.binding.setColorPalette(getColorPalette());
    }

    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPalette;
        KProperty property = $$delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }

    public final void bind(@NotNull final Group group) {
        // The listener is read at click time, so a listener set after bind still receives clicks;
        // the group passed is the one captured by this bind.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupListAdapter.GroupClickListener clickListener = GroupViewHolder.this.listener;
                if (clickListener != null) {
                    // The position is taken at click time, and RecyclerView reports NO_POSITION
                    // (-1) when the row is not currently laid out.
                    clickListener.onGroupClick(group, GroupViewHolder.this.getAdapterPosition());
                }
            }
        });
        this.group = group;
        TextView textView = this.binding.tvGroupType;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvGroupType");
        textView.setText(group.getTitle());
    }

    public final void setListener(@Nullable GroupListAdapter.GroupClickListener<Group> groupClickListener) {
        this.listener = groupClickListener;
    }

    @Nullable
    public final Group getGroup() {
        return this.group;
    }

    public final void selectState() {
        RelativeLayout relativeLayout = this.binding.rytUserGroup;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.rytUserGroup");
        relativeLayout.setBackground(this.context.getDrawable(R.drawable.rounded_white_primary_filled));
        // The selected title uses the palette's background primary color on the filled background;
        // Color.parseColor throws IllegalArgumentException if the palette string is not a valid
        // color.
        this.binding.tvGroupType.setTextColor(Color.parseColor(getColorPalette().getBackgroundPrimaryColor()));
    }

    public final void deselectState() {
        RelativeLayout relativeLayout = this.binding.rytUserGroup;
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.rytUserGroup");
        relativeLayout.setBackground(this.context.getDrawable(R.drawable.rounded_white_primary_border));
        // Deselecting reverts to the bordered background and the palette's primary color,
        // mirroring selectState.
        this.binding.tvGroupType.setTextColor(Color.parseColor(getColorPalette().getPrimaryColor()));
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
