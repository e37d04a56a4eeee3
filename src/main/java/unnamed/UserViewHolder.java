/*
 * Displays one user row in a RecyclerView: display name, a circular avatar loaded with Glide, and
 * a chat icon. The constructor resolves a ThemeColorPalette through Koin for the layout binding,
 * hides the checkbox and builds shared image options. bind() fills the views for one UserView and
 * wires both clicks to it through the settable item and chat listeners.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.general.presentation.CircularImageView;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * Holds the reflective property reference for colorPalette at index 0, read by
     * getColorPalette; the value itself always comes from the Lazy.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Field initializers run after the super constructor call, so itemView is already the binding
     * root when these lookups happen.
     */
    public final TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    public final ImageView ivChat = (ImageView) itemView.findViewById(R.id.iv_chat);
    public final AppCompatCheckBox cbxCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.cbx_user);
    public final CircularImageView ivAvatar = (CircularImageView) itemView.findViewById(R.id.iv_avatar);
    @Nullable
    public ClickListener<? super UserView> itemClickListener;
    @Nullable
    public ClickListener<? super UserView> chatClickListener;
    public final RequestOptions requestOptions;
    @NotNull
    public final Lazy colorPalette;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserViewHolder.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public UserViewHolder(@NotNull Context context, @NotNull ListItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        // Uses the root scope with no qualifier and no parameter supplier.
        final Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        this.colorPalette = LazyKt.lazy(new ScopeDependencyGetter(rootScope, null, null));
        // Forces the lazy palette to resolve now and gives it to the layout binding as its view
        // model.
        binding.setViewModel(getColorPalette());
        AppCompatCheckBox appCompatCheckBox = this.cbxCheckBox;
        Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "cbxCheckBox");
        // 8 is View.GONE, so the checkbox takes no space in this row.
        appCompatCheckBox.setVisibility(8);
        // Built once per holder and reused by every bind: placeholder image while loading, circle
        // crop, and a fixed 128 by 128 pixel target size.
        BaseRequestOptions baseOptions = ((RequestOptions) ((RequestOptions) new RequestOptions().placeholder(R.drawable.user_placeholder)).transform(new CircleCrop())).override(128, 128);
        Intrinsics.checkExpressionValueIsNotNull(baseOptions, "RequestOptions()\n       \u2026      .override(128, 128)");
        this.requestOptions = (RequestOptions) baseOptions;
    }

    @NotNull
    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPalette;
        KProperty kProperty = delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }

    /**
     * Called for each item shown; on a recycled holder it overwrites the title, the avatar and
     * both click handlers.
     */
    public final void bind(@NotNull final UserView userView) {
        Intrinsics.checkParameterIsNotNull(userView, "userView");
        Persona persona = userView.getPersona();
        TextView textView = this.tvTitle;
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
        Object attachments = null;
        // A null persona leaves the title empty and, further down, falls back to the placeholder
        // avatar.
        textView.setText(persona != null ? persona.getDisplayName() : null);
        if (persona != null) {
            attachments = persona.getAttachments();
        }
        Iterable iterable = (Iterable) attachments;
        Attachment icon = null;
        // First attachment of the icon category, if any
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (((Attachment) element).getCategory() == AttachmentCategory.ICON) {
                        icon = (Attachment) element;
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        // Falls back to the placeholder drawable when there is no icon attachment or the icon's
        // uuid is null; for example, a persona whose only attachment is of another category shows
        // the placeholder.
        if ((icon != null ? icon.getUuid() : null) == null) {
            Glide.with(this.itemView).load(R.drawable.user_placeholder).apply(this.requestOptions).into(this.ivAvatar);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(Glide.with(this.itemView).load(icon).apply(this.requestOptions).into(this.ivAvatar), "Glide.with(itemView)\n   \u2026          .into(ivAvatar)");
        }
        // Each handler captures this bind's userView but reads the holder's listener only at click
        // time, so a listener set after binding still gets the event, and a null listener makes
        // the click do nothing.
        this.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickListener<UserView> listener = UserViewHolder.this.getChatClickListener();
                if (listener != null) {
                    listener.onClick(userView);
                }
            }
        });
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickListener<UserView> listener = UserViewHolder.this.getItemClickListener();
                if (listener != null) {
                    listener.onClick(userView);
                }
            }
        });
    }

    public final void setPlaceholderListener(@Nullable ClickListener<? super UserView> clickListener) {
    }

    @Nullable
    public final ClickListener<UserView> getChatClickListener() {
        // Unchecked cast from the wildcard field type; within this class the listener is only
        // called with a UserView.
        return (ClickListener<UserView>) this.chatClickListener;
    }

    public final void setChatClickListener(@Nullable ClickListener<? super UserView> clickListener) {
        this.chatClickListener = clickListener;
    }

    @Nullable
    public final ClickListener<UserView> getItemClickListener() {
        return (ClickListener<UserView>) this.itemClickListener;
    }

    public final void setItemClickListener(@Nullable ClickListener<? super UserView> clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Delegates to KoinComponent's default implementation, which the constructor relies on to
        // reach the root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
