/*
 * Lists ChannelCreationType entries as rows with a name, a description and an avatar chosen from
 * the channel type. The list must not be null and is read directly by index while binding and by
 * getBusinessType and getItemCount. Each holder makes its whole row clickable and reports the
 * adapter position to the optional listener. Each holder also resolves a ThemeColorPalette lazily
 * from Koin and sets it on its binding. The context given at construction supplies the drawables.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.ChannelCreationType;
import com.latch.app.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BusinessTypeAdapter extends RecyclerView.Adapter<BusinessTypeAdapter.BusinessTypeViewHolder> {
    
    /**
     * Static accessor that lets the inner holder read the outer adapter's listener.
     */
    public static final BusinessTypeClickListener getListener$p(BusinessTypeAdapter $receiver) {
        return $receiver.listener;
    }
    
    @Nullable
    public final ChannelCreationType getBusinessType(int index) {
        return businessTypes.get(index);
    }
    
    @Override
    public void onBindViewHolder(@NotNull BusinessTypeViewHolder holder, int index) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.getNameView().setText(businessTypes.get(index).getName());
        holder.getDescriptionView().setText(businessTypes.get(index).getDescription());
        // BUSINESS shows the business drawable, NEWS the universal one, both legal types the legal
        // one, and UNKNOWN and GENERAL the news one. Any other value falls to default and keeps
        // whatever drawable the ImageView already shows.
        switch (businessTypes.get(index).getChannelType()) {
        
            case BUSINESS:
                holder.getAvatarView().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.business));
                break;
            case NEWS:
                holder.getAvatarView().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.universal));
                break;
            case LEGAL_CASE:
            case LEGAL_DEAL:
                holder.getAvatarView().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.legal));
                break;
            case UNKNOWN:
            case GENERAL:
                holder.getAvatarView().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.news));
                break;
            default:
                break;
        }
    }
    
    @Override
    public int getItemCount() {
        // Reflects the list at call time. The adapter posts no change notification when the list
        // is modified.
        return businessTypes.size();
    }
    @Override
    @NotNull
    public BusinessTypeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates the row layout through data binding. Each call creates a new holder that owns
        // its own binding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.business_type_view_holder, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…ew_holder, parent, false)");
        return new BusinessTypeViewHolder((BusinessTypeViewHolderBinding) binding);
    }
    
    public interface BusinessTypeClickListener {
        
        /**
         * Receives the clicked row view and the holder's adapter position at the moment of the
         * tap.
         */
        void onItemClick(@Nullable View view, int position);
    }
    
    public final class BusinessTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, KoinComponent {
        
        @NotNull
        public final Lazy colorPalette42$delegate;
        public static final KProperty[] colorPaletteProperties;
    
        @NotNull
        public final TextView nameView;
        @NotNull
        public final TextView descriptionView;
        @NotNull
        public final ImageView avatarView;
    
        @Override
        @NotNull
        public Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    
        @Override
        public void onClick(@Nullable View view) {
            BusinessTypeClickListener listener2 = BusinessTypeAdapter.getListener$p(BusinessTypeAdapter.this);
            if (listener2 != null) {
                // getAdapterPosition may return RecyclerView.NO_POSITION (-1) when the holder is
                // not bound. That value reaches the listener as is.
                listener2.onItemClick(view, getAdapterPosition());
            }
        }
    
        @NotNull
        public final TextView getNameView() {
            return nameView;
        }
    
        @NotNull
        public final TextView getDescriptionView() {
            return descriptionView;
        }
    
        @NotNull
        public final ImageView getAvatarView() {
            return avatarView;
        }
        
        public BusinessTypeViewHolder(@NotNull BusinessTypeViewHolderBinding binding) {
            // Each lookup throws at once if the layout lacks the id, instead of leaving a null
            // field.
            super(binding.getRoot());
            View view = itemView.findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_name)");
            nameView = (TextView) view;
            view = itemView.findViewById(R.id.tv_description);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_description)");
            this.descriptionView = (TextView) view;
            view = itemView.findViewById(R.id.iv_avatar);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.iv_avatar)");
            avatarView = (ImageView) view;
            Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
            colorPalette42$delegate = LazyKt.lazy(new BusinessPaletteFactory(rootScope, null, null));
            View rootView = itemView;
            Intrinsics.checkExpressionValueIsNotNull(rootView, "itemView");
            // The whole row receives taps here, and the holder itself is the handler.
            rootView.setClickable(true);
            itemView.setOnClickListener(this);
            // Forces the lazy palette, so Koin must provide a ThemeColorPalette before rows are
            // created.
            binding.setColorPalette(this.getColorPalette42());
        }
        
        @NotNull
        public final ThemeColorPalette getColorPalette42() {
            Lazy lazy = this.colorPalette42$delegate;
            KProperty property = colorPaletteProperties[0];
            return (ThemeColorPalette) lazy.getValue();
        }
    
        static {
            // Kotlin property metadata for the palette delegate. getColorPalette42 reads entry 0
            // before returning the lazy value.
            PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BusinessTypeViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
            Reflection.property1(propertyReference);
            colorPaletteProperties = new KProperty[]{propertyReference};
        }
    }
    
    /**
     * Throws immediately when the context or the list is null. The listener may be null, in which
     * case taps are ignored.
     */
    public BusinessTypeAdapter(@NotNull Context context, @NotNull ArrayList<ChannelCreationType> businessTypes, @Nullable BusinessTypeClickListener listener) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(businessTypes, "businessTypes");
        this.context = context;
        this.businessTypes = businessTypes;
        this.listener = listener;
    }
    
    /**
     * Held by reference, so changes the caller makes appear on the next bind.
     */
    public ArrayList<ChannelCreationType> businessTypes;
    public BusinessTypeClickListener listener;
    public Context context;
}
