/*
 * Binds one reaction row in a RecyclerView: the reacting user's name, a circular avatar, an icon
 * for the reaction type and a loading indicator. Views are looked up once in the constructor, and
 * the theme palette and ReactionsViewModel come lazily from Koin's root scope. bind either uses
 * user data already attached to the reaction or, when it has no users, loads the user through the
 * view model and observes it with the hosting activity as lifecycle owner. That observation is
 * kept in two fields so the next bind can detach it before the holder shows another row.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentReactionWithUser;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReactionViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * Property references for the two lazy-delegated properties, index 0 for colorPalette and 1
     * for viewModel; the getters read these entries, but the values themselves come from the Lazy
     * fields.
     */
    public static final KProperty[] delegatedProperties;
    public final Context context;
    public final TextView titleView;
    public final ImageView avatarView;
    public final ImageView reactionIcon;
    public final View loaderView;
    public final RequestOptions placeholderOptions;
    /**
     * The user LiveData and observer attached by the previous bind, or null; kept so the next bind
     * can remove the observer and a reused row stops getting updates for another user.
     */
    private LiveData<Resource<UserView>> observedUser;
    private Observer<Resource<UserView>> userObserver;

    @NotNull
    public final Lazy colorPalette$delegate;

    @NotNull
    public final Lazy viewModel$delegate;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ReactionViewHolder.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[0] = colorPaletteProperty;
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ReactionViewHolder.class), "viewModel",
                "getViewModel()Lcom/l4b/app/viewModel/ReactionsViewModel;");
        Reflection.property1(viewModelProperty);
        properties[1] = viewModelProperty;
        delegatedProperties = properties;
    }

    public ReactionViewHolder(@NotNull Context context, @NotNull ContentReactionItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.context = context;
        View title = this.itemView.findViewById(R.id.lbl_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "itemView.findViewById(R.id.lbl_title)");
        this.titleView = (TextView) title;
        View avatar = this.itemView.findViewById(R.id.iv_avatar);
        Intrinsics.checkExpressionValueIsNotNull(avatar, "itemView.findViewById(R.id.iv_avatar)");
        this.avatarView = (ImageView) avatar;
        View reaction = this.itemView.findViewById(R.id.iv_reaction);
        Intrinsics.checkExpressionValueIsNotNull(reaction, "itemView.findViewById(R.id.iv_reaction)");
        this.reactionIcon = (ImageView) reaction;
        View loader = this.itemView.findViewById(R.id.more_loader);
        Intrinsics.checkExpressionValueIsNotNull(loader, "itemView.findViewById(R.id.more_loader)");
        this.loaderView = loader;
        // Both lazies resolve from the root scope with no qualifier or parameters, and nothing is
        // looked up until the first getValue.
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        this.colorPalette$delegate = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
        Scope viewModelScope = getKoin().getScopeRegistry().getRootScope();
        this.viewModel$delegate = LazyKt.lazy(new ReactionsViewModelProvider(viewModelScope, null, null));
        // Shared by every avatar load of this holder: crops to a circle and shows the user
        // placeholder drawable while loading.
        BaseRequestOptions baseRequestOptions = new RequestOptions().circleCrop().placeholder(R.drawable.user_placeholder);
        Intrinsics.checkExpressionValueIsNotNull(baseRequestOptions, "RequestOptions()\n       \u2026rawable.user_placeholder)");
        this.placeholderOptions = (RequestOptions) baseRequestOptions;
        // This forces the palette lazy to resolve during construction, so it must stay after
        // colorPalette$delegate is assigned.
        binding.setColorPalette(getColorPalette());
    }

    /**
     * Static accessors through which the anonymous observer in bind reaches the holder's context
     * and views.
     */
    public static final Context getContext(ReactionViewHolder holder) {
        return holder.context;
    }

    public static final ImageView getAvatarView(ReactionViewHolder holder) {
        return holder.avatarView;
    }

    public static final RequestOptions getPlaceholderOptions(ReactionViewHolder holder) {
        return holder.placeholderOptions;
    }

    public static final TextView getTitleView(ReactionViewHolder holder) {
        return holder.titleView;
    }

    @NotNull
    public final ThemeColorPalette getColorPalette() {
        // Resolves the palette through ColorPaletteProvider on the first call and returns the
        // cached instance afterwards.
        Lazy lazy = this.colorPalette$delegate;
        KProperty property = delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }

    /**
     * With a null reaction or no user uuid, the fallback path keeps the placeholder title and
     * avatar.
     */
    public final void bind(@Nullable ContentReactionWithUser reaction, boolean showLoader) {
        ContentActionType contentActionType = null;
        // Detaches the observer from the last bind first; otherwise a recycled holder could have
        // its title and avatar overwritten when the earlier user's data arrives.
        if (this.observedUser != null) {
            this.observedUser.removeObserver(this.userObserver);
            this.observedUser = null;
        }
        Collection users = reaction != null ? reaction.getUsers() : null;
        RequestBuilder<Drawable> requestBuilder;
        // A reaction with at least one user takes its name and avatar straight from the reaction;
        // a null reaction, a null user collection or an empty one goes to the view-model branch.
        if (users != null && !users.isEmpty()) {
            UserView userView;
            Persona information;
            if (reaction != null && (userView = reaction.getUser()) != null) {
                information = userView.getPersona();
            } else {
                information = null;
            }
            TextView textView = this.titleView;
            UserView reactionUser;
            User user;
            String displayName;
            // The title uses the display name on the reaction's User, while the observer below
            // uses the Persona's display name; any missing link in the chain sets the title to
            // null.
            if (reaction != null && (reactionUser = reaction.getUser()) != null && (user = reactionUser.getUser()) != null) {
                displayName = user.getDisplayName();
            } else {
                displayName = null;
            }
            textView.setText(displayName);
            // first attachment of the persona that is an icon
            Iterable attachments;
            Attachment icon = null;
            if (information != null && (attachments = information.getAttachments()) != null) {
                // Picks the first attachment whose category is ICON, in the persona's order; with
                // no such attachment or no persona, the model stays null.
                for (Object candidate : attachments) {
                    if (((Attachment) candidate).getCategory() == AttachmentCategory.ICON) {
                        icon = (Attachment) candidate;
                        break;
                    }
                }
            }
            // The icon URL, or null, becomes the Glide model, and the circular placeholder options
            // are applied to it below.
            requestBuilder = Glide.with(this.context).load(icon != null ? icon.getUrl() : null);
        } else {
            // The placeholder title is set at once and is replaced only if the observer receives
            // an emission.
            this.titleView.setText(this.context.getString(R.string.chat_placeholder_title));
            // The activity check matters because the observer is registered with the context as
            // LifecycleOwner and later cast to FragmentActivity; an AppCompatActivity is both, so
            // other contexts get only the placeholder.
            if (this.context instanceof AppCompatActivity) {
                ReactionsViewModel viewModel = getViewModel();
                Reaction contentAction;
                String userUuid;
                if (reaction != null && (contentAction = reaction.getContentAction()) != null) {
                    userUuid = contentAction.getUserUuid();
                } else {
                    userUuid = null;
                }
                // Without a user uuid the row keeps only the placeholder.
                if (userUuid != null) {
                this.observedUser = viewModel.loadUser(userUuid);
                this.userObserver = new Observer<Resource<UserView>>() {
                    @Override
                    public final void onChanged(Resource<UserView> resource) {
                        TextView titleView = ReactionViewHolder.getTitleView(ReactionViewHolder.this);
                        // Each emission rewrites the title from the persona's display name, so an
                        // emission with no data or no persona sets the title to null.
                        UserView data = resource.data;
                        Persona persona;
                        String displayName;
                        if (data != null && (persona = data.getPersona()) != null) {
                            displayName = persona.getDisplayName();
                        } else {
                            displayName = null;
                        }
                        titleView.setText(displayName);
                        Attachment icon = null;
                        UserView current = resource.data;
                        if (current != null) {
                            Persona currentPersona = current.getPersona();
                            if (currentPersona != null) {
                                Iterable attachments = currentPersona.getAttachments();
                                if (attachments != null) {
                                    for (Object candidate : attachments) {
                                        if (((Attachment) candidate).getCategory() == AttachmentCategory.ICON) {
                                            icon = (Attachment) candidate;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The first ICON attachment itself is the Glide model here, with the same
                        // circular placeholder options as the direct branch.
                        Glide.with((FragmentActivity) ReactionViewHolder.getContext(ReactionViewHolder.this))
                                .load(icon)
                                .apply(ReactionViewHolder.getPlaceholderOptions(ReactionViewHolder.this))
                                .into(ReactionViewHolder.getAvatarView(ReactionViewHolder.this));
                    }
                };
                this.observedUser.observe((LifecycleOwner) this.context, this.userObserver);
                }
            }
            // In this branch the avatar starts as the placeholder drawable; the observer, if one
            // was attached, replaces it when user data arrives.
            requestBuilder = Glide.with(this.context).load(Integer.valueOf(R.drawable.user_placeholder));
        }
        // Applying placeholderOptions in both branches keeps the avatar circular and shows the
        // placeholder while the image loads.
        requestBuilder.apply(this.placeholderOptions).into(this.avatarView);
        if (reaction != null) {
            Reaction contentAction = reaction.getContentAction();
            if (contentAction != null) {
                contentActionType = contentAction.getReactionType();
            }
        }
        // Five reaction types map to drawables; any other type, or no content action, leaves the
        // icon view showing what it already had.
        if (contentActionType != null) {
            switch (contentActionType) {
                case LIKE: {
                    this.reactionIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.like));
                    break;
                }

                case HEART: {
                    this.reactionIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.love));
                    break;
                }

                case CONGRATS: {
                    this.reactionIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.congrats));
                    break;
                }

                case HANDS_CLAP: {
                    this.reactionIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.hands_clap));
                    break;
                }

                case THUMBS_DOWN: {
                    this.reactionIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.dislike));
                    break;
                }

                default:
                    break;
            }
        }
        View loaderView = this.loaderView;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden loader takes no space in
        // the row.
        if (showLoader) {
            loaderView.setVisibility(0);
        }
        else {
            loaderView.setVisibility(8);
        }
    }

    @NotNull
    public final ReactionsViewModel getViewModel() {
        // Resolves the ReactionsViewModel from Koin on the first call and returns the same
        // instance afterwards; bind calls it only in the activity branch.
        final Lazy viewModel$delegate = this.viewModel$delegate;
        final KProperty property = delegatedProperties[1];
        return (ReactionsViewModel) viewModel$delegate.getValue();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Koin's default implementation supplies the container used for both lazy lookups.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
