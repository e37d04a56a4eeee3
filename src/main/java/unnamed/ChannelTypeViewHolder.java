/*
 * Shows one ChannelType's name on a themed card in a RecyclerView row and reports taps with the
 * item and its adapter position. The constructor builds a lazy lookup of ThemeColorPalette in the
 * Koin root scope and reads it at once to give it to the binding. bind stores the item and sets
 * the click handler. The two apply methods put the palette's primary and secondary colours on the
 * card and the text, in opposite arrangements.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.ChannelType;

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

public final class ChannelTypeViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    public ChannelTypeViewHolder(@NotNull Context context, @NotNull BaseCardBinding baseCardBinding) {
        super(baseCardBinding.getRoot());
        this.binding = baseCardBinding;
        final Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        // ColorPaletteProvider gets the root scope with no qualifier or parameters, so the Lazy
        // resolves ThemeColorPalette through that scope on first getValue.
        this.colorPaletteDelegate = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
        // Calling getColorPalette here forces the lazy lookup during construction, so any failure
        // of the Koin lookup surfaces in the constructor rather than at first bind.
        this.binding.setColorPalette(getColorPalette());
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPaletteDelegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }

    @Nullable
    public final ChannelType getChannelType() {
        return this.channelType;
    }

    public final void setClickListener(@Nullable ChannelTypeListAdapter.PositionCallback<ChannelType> itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public final void applyPrimaryColors() {
        // Color.parseColor throws IllegalArgumentException if a palette string is not a parseable
        // colour.
        this.binding.cardView.setCardBackgroundColor(Color.parseColor(getColorPalette().getPrimaryColor()));
        this.binding.tvChannelType.setTextColor(Color.parseColor(getColorPalette().getSecondaryColor()));
    }

    /**
     * This is the inverse of applyPrimaryColors: the same two palette colours, swapped between
     * card background and text.
     */
    public final void applySecondaryColors() {
        this.binding.cardView.setCardBackgroundColor(Color.parseColor(getColorPalette().getSecondaryColor()));
        this.binding.tvChannelType.setTextColor(Color.parseColor(getColorPalette().getPrimaryColor()));
    }

    public final void bind(@NotNull final ChannelType channelType) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is read at click time, not at bind time, so a later
                // setClickListener call also reaches rows that are already bound.
                ChannelTypeListAdapter.PositionCallback<ChannelType> clickListener = ChannelTypeViewHolder.this.clickListener;
                if (clickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and that value is passed on unchanged.
                    clickListener.onPosition(channelType, ChannelTypeViewHolder.this.getAdapterPosition());
                }
            }
        });
        this.channelType = channelType;
        TextView textView = this.binding.tvChannelType;
        textView.setText(channelType.getName());
    }

    public final BaseCardBinding binding;
    public ChannelTypeListAdapter.PositionCallback<ChannelType> clickListener;
    public final Lazy colorPaletteDelegate;
    public ChannelType channelType;
    public static final KProperty[] $$delegatedProperties;

    static {
        // This holds the reflective reference for the colorPalette property at index 0, the slot
        // that getColorPalette reads.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelTypeViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }
}
