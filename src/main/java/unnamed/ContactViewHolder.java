package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomState;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.latch.app.R;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Row for one room in a list; the theme palette comes from Koin lazily.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

    public final AppCompatActivity context;
    public final ProfileBinding binding;
    public final RequestOptions userPlaceholderOptions;
    public final RequestManager glide;
    public final Lazy colorPalette;

    // Property references of the injected delegates
    public static final KProperty[] DELEGATE_PROPERTIES;

    static {
        // Order must match the getters: index 0 is colorPalette, which getColorPalette reads, and
        // index 1 is userRepo.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactViewHolder.class),
                "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[0] = colorPaletteProperty;
        PropertyReference1Impl userRepoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactViewHolder.class),
                "userRepo", "getUserRepo()Lcom/l4b/app/repository/UserRepository;");
        Reflection.property1(userRepoProperty);
        properties[1] = userRepoProperty;
        DELEGATE_PROPERTIES = properties;
    }

    public ContactViewHolder(@NotNull AppCompatActivity context, boolean isFollowBtnNeeded,
                             boolean checkBoxSelectType, @NotNull ProfileBinding binding,
                             @NotNull RequestManager glide, @NotNull LifecycleOwner lifecycleOwner) {
        super((View)binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.glide = glide;
        // Placeholders are requested at 128 by 128 pixels.
        RequestOptions requestOptions = (RequestOptions) ((BaseRequestOptions)(new RequestOptions()).placeholder(R.drawable.user_placeholder)).override(128, 128);
        this.userPlaceholderOptions = requestOptions;
        requestOptions = (RequestOptions) ((BaseRequestOptions)(new RequestOptions()).placeholder(R.drawable.groups_icon_placeholder)).override(128, 128);
        RequestOptions groupPlaceholderOptions = requestOptions;
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        this.colorPalette = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
        Scope userRepoScope = getKoin().getScopeRegistry().getRootScope();
        LazyKt.lazy(new UserRepoProvider(userRepoScope, null, null));
        // Calling getColorPalette here resolves the palette from Koin during construction rather
        // than at first bind.
        this.binding.setViewModel(this.getColorPalette());
        ContactAvatarBinding avatarBinding = this.binding.contentContactAvatar;
        avatarBinding.setColorPalette(this.getColorPalette());
    }

    public static final ProfileBinding getBinding(ContactViewHolder holder) {
        return holder.binding;
    }

    /**
     * Returns an empty string when the room has no last message or that message has no insertion
     * time.
     */
    public final String formatLastMessageTime(FMRoom room) {
        FMMessage lastMessage = room.getLastMessage();
        String formatted;
        if ((lastMessage != null ? lastMessage.getInsertedAt() : null) != null) {
            AppCompatActivity activity = this.context;
            FMMessage currentMessage = room.getLastMessage();
            Date insertedAt;
            if (currentMessage != null) {
                insertedAt = currentMessage.getInsertedAt();
            } else {
                insertedAt = null;
            }
            formatted = DateHelper.formatRelativeDate(activity, insertedAt);
        } else {
            formatted = "";
        }
        return formatted;
    }

    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPalette;
        KProperty property = DELEGATE_PROPERTIES[0];
        return (ThemeColorPalette)lazy.getValue();
    }

    /**
     * Listeners are replaced on every bind so a recycled holder reports the room it now shows.
     * Each listener is read from the binding at click time, so a later change of model takes
     * effect without rebinding.
     */
    public final void bind(@NotNull final RoomListViewModel.RoomView roomView) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ProfileBinding holderBinding = ContactViewHolder.getBinding(ContactViewHolder.this);
                ClickListener listener = holderBinding.getUpperModel();
                if (listener != null) {
                    listener.onClick(roomView);
                }
            }
        });
        // Long clicks go to the lower model and are always consumed, even with no listener set.
        this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                ProfileBinding holderBinding = ContactViewHolder.getBinding(ContactViewHolder.this);
                ClickListener listener = holderBinding.getLowerModel();
                if (listener != null) {
                    listener.onClick(roomView);
                }
                return true;
            }
        });

        ViewGroup mainLayout = this.binding.constraintLayoutMain;
        mainLayout.setVisibility(View.VISIBLE);
        TextView titleView = this.binding.textViewTitle;
        titleView.setText(roomView.getTitle());
        // The avatar always uses the user placeholder, whatever the room.
        RequestBuilder requestBuilder = (RequestBuilder)this.glide.load(roomView.getAttachment()).thumbnail(0.75F);
        RequestOptions placeholderOptions = this.userPlaceholderOptions;
        requestBuilder.apply(placeholderOptions).into(this.binding.contentContactAvatar.imageViewAvatar);

        TextView timeView = this.binding.textViewTime;
        timeView.setVisibility(View.GONE);
        timeView = this.binding.textViewTime;
        timeView.setVisibility(View.VISIBLE);
        TextView targetView;
        String text;
        // Without a last message, the description shows the no-history string and textViewTime is
        // not written.
        if (roomView.getLastMessageText() != null) {
            TextView descriptionView = this.binding.textViewDescription1;
            descriptionView.setText(roomView.getLastMessageText());
            targetView = binding.textViewTime;
            text = formatLastMessageTime(roomView.getRoom());
        } else {
            targetView = binding.textViewDescription1;
            text = this.context.getResources().getString(R.string.chat_message_no_history);
        }
        targetView.setText(text);
        // LEFT rooms show a fixed badge and do not touch the read overlay or the description
        // colour.
        if (roomView.getRoom().getState() == FMRoomState.LEFT) {
            TextView badgeView = this.binding.textViewBadge;
            badgeView.setVisibility(View.VISIBLE);
            badgeView = this.binding.textViewBadge;
            badgeView.setText("LEFT");
        } else {
            // A zero badge hides the badge; the overlay goes INVISIBLE, so it keeps its layout
            // space.
            if (roomView.getRoom().getBadge() == 0) {
                TextView badgeView = this.binding.textViewBadge;
                badgeView.setVisibility(View.GONE);
                View readOverlay = binding.readOverlay;
                readOverlay.setVisibility(View.INVISIBLE);
            } else {
                TextView badgeView = this.binding.textViewBadge;
                badgeView.setText(String.valueOf(roomView.getRoom().getBadge()));
                badgeView = binding.textViewBadge;
                badgeView.setVisibility(View.VISIBLE);
                View readOverlay = binding.readOverlay;
                readOverlay.setVisibility(View.VISIBLE);
            }
            this.binding.textViewDescription1.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
        }
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
