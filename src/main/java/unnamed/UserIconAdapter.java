/*
 * Shows users as circular icons in a RecyclerView and reports taps to an optional listener. The
 * user list may be null, in which case the adapter shows nothing. Each view holder loads the icon
 * from the first attachment of the user's persona, or a placeholder when there is none. The icon
 * colour comes from a ThemeColorPalette that Koin resolves lazily once per holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserIconAdapter extends RecyclerView.Adapter<UserIconAdapter.UserIconViewHolder> {

    /**
     * May be null. When it is, the adapter shows no items, and replaceUsers stores nothing.
     */
    public ArrayList<User> users;

    public UserIconAdapter.OnItemClickListener listener;

    public final User getUser(int position) {
        ArrayList<User> userList = this.users;
        // Returns null when there is no list. Binding only asks for positions below getItemCount,
        // which is 0 in that case.
        return userList != null ? (User)userList.get(position) : null;
    }

    public UserIconAdapter(@Nullable ArrayList<User> users, @Nullable UserIconAdapter.OnItemClickListener listener, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.users = users;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull UserIconAdapter.UserIconViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.getUser(position));
    }

    /**
     * Copies the given users into the existing list instead of keeping the caller's list, then
     * rebinds every row.
     */
    public final void replaceUsers(@NotNull List<User> newUsers) {
        Intrinsics.checkParameterIsNotNull(newUsers, "newUsers");
        ArrayList userList = this.users;
        if(userList != null) {
            userList.clear();
        }

        userList = this.users;
        if(userList != null) {
            userList.addAll((Collection)newUsers);
        }

        // Runs even when the list is null, so the view still refreshes to show zero items.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList userList = this.users;
        return userList == null?0:userList.size();
    }

    @Override
    @NotNull
    public UserIconAdapter.UserIconViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_icon_view_holder, parent, false);
        Object props = UserIconAdapter.UserIconViewHolder.colorPaletteProperties;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Each holder looks up its colour palette lazily, on the first bind that needs it.
        return new UserIconAdapter.UserIconViewHolder(view);
    }

    /**
     * A static accessor that the inner view holder uses to read the outer adapter's listener.
     */
    public static final OnItemClickListener getListener(UserIconAdapter $this) {
        return $this.listener;
    }

    public interface OnItemClickListener {
        void onItemClick(@Nullable View view, int position);
    }

    public final class UserIconViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener, KoinComponent {

        @NotNull
        public final ImageView icon;

        @NotNull
        public final Lazy colorPalette$delegate;

        /**
         * A reflective reference to the colorPalette property, created once when the class loads.
         */
        public static final KProperty[] colorPaletteProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserIconViewHolder.class), "colorPalette",
                    "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
            Reflection.property1(reference);
            properties[0] = reference;
            colorPaletteProperties = properties;
        }

        @Override
        @NotNull
        public Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
        }

        /**
         * Uses the URL of the persona's first attachment when the user has a persona with at least
         * one attachment. Otherwise it loads with a null URL and the flag set to false, so the
         * icon shows without an image.
         */
        public final void bind(@Nullable User user) {
            String img = null;
            List attachments = null;
            if(user != null) {
                Persona persona = user.getPersona();
                if(persona != null) {
                    attachments = persona.getAttachments();
                }
            }
            // Reaching this block with non-null attachments implies user and persona were non-null
            // above, so re-reading them here is not expected to give null.
            if(attachments != null) {
                boolean hasAttachments;
                checkAttachments: {
                    List currentAttachments = null;
                    Persona currentPersona = user.getPersona();
                    if(currentPersona != null) {
                        currentAttachments = currentPersona.getAttachments();
                    }

                    if(currentAttachments == null) {
                        Intrinsics.throwNpe();
                    }

                    // Non-empty attachments set hasAttachments to true and leave the labelled
                    // block; empty ones fall through to false.
                    if(!currentAttachments.isEmpty()) {
                        Collection $this$isNotEmpty$iv = (Collection)currentAttachments;
                        if(!$this$isNotEmpty$iv.isEmpty()) {
                            hasAttachments = true;
                            break checkAttachments;
                        }
                    }

                    hasAttachments = false;
                }

                if(hasAttachments) {
                    Persona personass = user.getPersona();
                    if(personass != null) {
                        List<Attachment> personaAttachments = personass.getAttachments();
                        if (personaAttachments != null) {
                            // Index 0 is safe here because the check above ensured the list is not
                            // empty.
                            Attachment a = personaAttachments.get(0);
                            if (a != null) {
                                img = a.getUrl();
                            }
                        }
                    }
                    // Color.parseColor throws an IllegalArgumentException if the palette's icon
                    // colour string is not a colour format it accepts.
                    BitmapUtils.loadCircularImage(this.icon, img, true, Color.parseColor(this.getColorPalette().getIconColor()));
                    return;
                }
            }
            BitmapUtils.loadCircularImage(this.icon, null, false, Color.parseColor(this.getColorPalette().getIconColor()));
        }

        @Override
        public void onClick(@Nullable View v) {
            UserIconAdapter.OnItemClickListener clickListener = UserIconAdapter.getListener(UserIconAdapter.this);
            if(clickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound, and the listener receives that value as is.
                clickListener.onItemClick(v, this.getAdapterPosition());
            }

        }

        @NotNull
        public final ThemeColorPalette getColorPalette() {
            // On first access the Lazy runs ColorPaletteProvider to resolve the palette from Koin,
            // then returns the cached value for this holder from then on.
            Lazy delegate = this.colorPalette$delegate;
            KProperty property = colorPaletteProperties[0];
            return (ThemeColorPalette)delegate.getValue();
        }

        public UserIconViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            // The palette is resolved from the root scope with no qualifier or parameters, and
            // only when first read, not at construction.
            this.colorPalette$delegate = LazyKt.lazy((Function0)(new ColorPaletteProvider(this.getKoin().getScopeRegistry().getRootScope(), (Qualifier)null, (Function0)null)));
            View iconView = view.findViewById(R.id.iv_user_icon);
            Intrinsics.checkExpressionValueIsNotNull(iconView, "itemView.findViewById(R.id.iv_user_icon)");
            ImageView iv = (ImageView)iconView;
            this.icon = iv;
            this.icon.setClickable(true);
            // The holder handles icon clicks itself and forwards them to the adapter's listener.
            this.icon.setOnClickListener(this);
        }
    }
}
