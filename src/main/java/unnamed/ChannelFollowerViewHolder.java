/*
 * Renders one channel follower row in a RecyclerView and offers a popup menu for managing that
 * follower. bind fills the name, channel-role label, membership-state label, account-role icon,
 * avatar and loader from a ChannelFollower, a ChannelFollowerRole and the user argument. It also
 * stores the follower's account role in currentUserRole and wires the row's click handlers.
 * Tapping the overflow icon reaches showFollowerMenu through invokeSuspend. That method uses
 * updateRemoveItems and updateMakeAdminItem to set item visibility and sends each chosen item to
 * whichever callback is set at click time. The theme palette comes lazily from the Koin root
 * scope.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.UserRole;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.latch.app.R;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class ChannelFollowerViewHolder extends RecyclerView.ViewHolder implements KoinComponent
{
    /**
     * Holds one Kotlin property reference, for colorPalette, built in the static block;
     * getColorPalette reads element 0 but takes the value from the Lazy.
     */
    public static final KProperty[] $$delegatedProperties;

    /**
     * Account role of the user behind the follower last passed to bind, not the user argument's
     * role, or null when that follower has no user or no role; showFollowerMenu compares it with
     * the owner and admin roles, so the menu relies on bind having run for the same follower.
     */
    @org.jetbrains.annotations.Nullable
    public UserRole currentUserRole;

    @org.jetbrains.annotations.NotNull
    public final AppCompatActivity context;

    /**
     * Lazy wrapping a RootScopeProvider; the constructor reads it at once through getColorPalette,
     * so the palette is resolved when the holder is built.
     */
    public final Lazy colorPalette$delegate;

    /**
     * Receives the follower and the new channel role when make admin (CHANNEL_ADMIN) or remove
     * admin (VIEWER) is chosen; while null, those items only close the menu.
     */
    @Nullable
    public FollowerTwoArgCallback<? super ChannelFollower, ? super ChannelFollowerRole> roleChangeListener;

    /**
     * Used by taps on the text block, the avatar and the view-profile menu item; read at tap time,
     * so it may be set after bind.
     */
    @Nullable
    public ClickListener<? super ChannelFollower> viewProfileListener;

    /**
     * Receives the follower when the remove menu item is chosen; while null, that item does
     * nothing.
     */
    @Nullable
    public ClickListener<? super ChannelFollower> removeListener;

    public final TextView roleView;

    /**
     * Text colors the role label had in the layout, kept so bind can undo the orange GUEST color
     * when the row is reused for another follower.
     */
    private final ColorStateList roleDefaultColors;

    public final RelativeLayout textLayout;

    public final TextView titleView;

    public final ImageView overflowMenuView;

    public final ImageView avatarView;

    public final TextView stateView;

    public final View loaderLayout;

    /**
     * Built once per holder and reused for every avatar load: a placeholder drawable plus a
     * circular crop.
     */
    public final RequestOptions requestOptions;

    /**
     * Delegates to KoinComponent's default implementation; the constructor uses it to reach the
     * root scope.
     */
    @Override
    @org.jetbrains.annotations.NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Looks up each child view once from the binding root and caches it, so bind only has to look
     * up the role icon. The binding then receives the palette and the activity.
     */
    public ChannelFollowerViewHolder(@org.jetbrains.annotations.NotNull AppCompatActivity context, @org.jetbrains.annotations.NotNull ViewHolderChannelFollowerBinding binding)
    {
        super(binding.getRoot());
        this.context = context;

        View itemView = this.itemView;
        RelativeLayout loader = (RelativeLayout) itemView.findViewById(ViewIds.more_loader);
        this.loaderLayout = loader;
        View itemView1 = this.itemView;
        ImageView avatar = (ImageView)itemView1.findViewById(ViewIds.iv_avatar);
        this.avatarView = avatar;
        View itemView2 = this.itemView;
        RelativeLayout text = (RelativeLayout)itemView2.findViewById(ViewIds.rly_text);
        this.textLayout = text;
        View itemView3 = this.itemView;
        TextView title = (TextView)itemView3.findViewById(ViewIds.tv_title);
        this.titleView = title;
        View itemView4 = this.itemView;
        TextView role = (TextView)itemView4.findViewById(ViewIds.tv_role);
        this.roleView = role;
        // Must be read here, before bind ever calls setTextColor, or the layout's original colors
        // could not be restored.
        this.roleDefaultColors = role.getTextColors();
        View itemView5 = this.itemView;
        ImageView overflow = (ImageView)itemView5.findViewById(ViewIds.iv_overflow_menu);
        this.overflowMenuView = overflow;
        View itemView6 = this.itemView;
        TextView state = (TextView)itemView6.findViewById(ViewIds.tv_state);
        this.stateView = state;

        // Built once here so every bind applies the same placeholder and crop without creating new
        // options.
        BaseRequestOptions options = new RequestOptions().placeholder(R.drawable.user_placeholder).transform(new CircleCrop());
        this.requestOptions = (RequestOptions) options;

        // The provider is given a null qualifier and a null supplier, so it asks this scope for an
        // unqualified ThemeColorPalette.
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        Lazy colorPalette$delegate = LazyKt.lazy(new RootScopeProvider(rootScope, null, null));
        this.colorPalette$delegate = colorPalette$delegate;
        // Calling getColorPalette here forces the lazy lookup, so a missing palette binding
        // surfaces while the holder is being constructed rather than later.
        binding.setColorPalette(this.getColorPalette());
        binding.setActivity(this.context);
    }

    @org.jetbrains.annotations.Nullable
    public final ClickListener<ChannelFollower> getViewProfileListener() {
        return (ClickListener<ChannelFollower>) this.viewProfileListener;
    }

    public final void setViewProfileListener(@org.jetbrains.annotations.Nullable ClickListener<? super ChannelFollower> onViewProfile) {
        this.viewProfileListener = onViewProfile;
    }

    /**
     * Builds and shows a new PopupMenu anchored to view on every call. Visibility depends on the
     * user argument's account role, defaultRole, the follower's account role in currentUserRole
     * and the follower's channel role. Each labelled block below ends in a different mix of
     * updateRemoveItems and updateMakeAdminItem calls, and breaking out of a label jumps to that
     * mix; break label100 skips all of them. Items no call touches keep the visibility given by
     * the inflated menu resource.
     */
    public final void showFollowerMenu(final View view, final ChannelFollowerRole defaultRole, final ChannelFollower channelFollower, final User user)
    {
        PopupMenu menu = new PopupMenu(this.context, view);
        menu.getMenuInflater().inflate(R.menu.popup_channel_follower, menu.getMenu());
        // A null user and a user with no role both give null here, which sends the decision to the
        // defaultRole switch.
        UserRole userRole = user != null ? user.getRole() : null;

        // Decide which remove and make-admin items stay visible for the roles involved.
        label100:
        {
            // Leaving this block through break label99 only calls updateMakeAdminItem with false.
            label99:
            {
                // Leaving this block through break label98 hides remove and remove admin, then
                // calls updateMakeAdminItem with false.
                label98:
                {
                    // Leaving this block through break label97 leaves the remove items as they
                    // are, calls updateMakeAdminItem with true, and then skips to the click
                    // listener.
                    label97:
                    {
                        // Leaving this block, directly or through break label72, shows remove (and
                        // remove admin for a CHANNEL_ADMIN follower), then calls
                        // updateMakeAdminItem with true.
                        label96:
                        {
                            // An ADMIN, PRIMARY_OWNER or SECONDARY_OWNER user argument is settled
                            // inside this switch; any other role falls through the default case to
                            // the defaultRole checks.
                            if (userRole != null)
                            {
                                switch (userRole)
                                {
                                    case ADMIN:
                                    case PRIMARY_OWNER:
                                    case SECONDARY_OWNER:
                                        // If the follower's own account is an owner or admin, the
                                        // remove items are hidden (label98). Otherwise a null,
                                        // SECONDARY_OWNER, CHANNEL_ADMIN or VIEWER channel role
                                        // gets full management (label96), PRIMARY_OWNER goes to
                                        // label98, and any other role, such as GUEST, changes
                                        // nothing.
                                        if (this.currentUserRole != UserRole.PRIMARY_OWNER && this.currentUserRole != UserRole.SECONDARY_OWNER && this.currentUserRole != UserRole.ADMIN)
                                        {
                                            ChannelFollowerRole followerRole = channelFollower.getRole();
                                            if (followerRole == null)
                                            {
                                                break label96;
                                            }

                                            switch (followerRole)
                                            {
                                                case PRIMARY_OWNER:
                                                    // A plain break only leaves the inner switch and
                                                    // then reaches break label98, so a PRIMARY_OWNER
                                                    // follower cannot be removed.
                                                    break;
                                                case SECONDARY_OWNER:
                                                case CHANNEL_ADMIN:
                                                case VIEWER:
                                                    break label96;
                                                default:
                                                    break label100;
                                            }
                                        }
                                        break label98;
                                    default:
                                        break;
                                }
                            }

                            // With a user argument that is not an owner or admin account and no
                            // defaultRole, the remove items are hidden.
                            if (defaultRole == null)
                            {
                                break label98;
                            }

                            ChannelFollowerRole followerRole;
                            // break label72 ends this switch and so reaches the same
                            // full-management step as leaving label96.
                            label72:
                            switch (defaultRole)
                            {
                                case PRIMARY_OWNER:
                                    // Same outcome table as the owner-account branch above, but
                                    // reached through defaultRole instead of the user argument's
                                    // account role.
                                    if (this.currentUserRole != UserRole.PRIMARY_OWNER && this.currentUserRole != UserRole.SECONDARY_OWNER && this.currentUserRole != UserRole.ADMIN)
                                    {
                                        followerRole = channelFollower.getRole();
                                        if (followerRole == null)
                                        {
                                            break label72;
                                        }

                                        switch (followerRole)
                                        {
                                            case PRIMARY_OWNER:
                                                break;
                                            case SECONDARY_OWNER:
                                            case CHANNEL_ADMIN:
                                            case VIEWER:
                                                break label72;
                                            default:
                                                break label100;
                                        }
                                    }
                                    break label98;
                                case SECONDARY_OWNER:
                                    // Differs from PRIMARY_OWNER only in also protecting
                                    // SECONDARY_OWNER followers. Example: follower account VIEWER
                                    // with channel role CHANNEL_ADMIN takes break label72, so
                                    // updateRemoveItems shows remove and remove admin, and
                                    // updateMakeAdminItem hides make admin because the follower
                                    // already is CHANNEL_ADMIN.
                                    if (this.currentUserRole != UserRole.PRIMARY_OWNER && this.currentUserRole != UserRole.SECONDARY_OWNER && this.currentUserRole != UserRole.ADMIN)
                                    {
                                        followerRole = channelFollower.getRole();
                                        if (followerRole == null)
                                        {
                                            break label72;
                                        }

                                        switch (followerRole)
                                        {
                                            case PRIMARY_OWNER:
                                            case SECONDARY_OWNER:
                                                break;
                                            case CHANNEL_ADMIN:
                                            case VIEWER:
                                                break label72;
                                            default:
                                                break label100;
                                        }
                                    }
                                    break label98;
                                case CHANNEL_ADMIN:
                                    if (this.currentUserRole != UserRole.PRIMARY_OWNER && this.currentUserRole != UserRole.SECONDARY_OWNER && this.currentUserRole != UserRole.ADMIN)
                                    {
                                        // Remove items are hidden before the channel role is
                                        // checked, so a CHANNEL_ADMIN defaultRole never shows
                                        // them. A VIEWER or null-role follower then reaches
                                        // label97 and may be made admin. Owners and other admins
                                        // go to label99, and any other role goes to label100 with
                                        // the remove items already hidden.
                                        this.updateRemoveItems(menu, false, channelFollower.getRole());
                                        followerRole = channelFollower.getRole();
                                        if (followerRole == null)
                                        {
                                            break label97;
                                        }

                                        switch (followerRole)
                                        {
                                            case PRIMARY_OWNER:
                                            case SECONDARY_OWNER:
                                            case CHANNEL_ADMIN:
                                                break label99;
                                            case VIEWER:
                                                break label97;
                                            default:
                                                break label100;
                                        }
                                    }
                                    break label98;
                                // A VIEWER defaultRole hides the remove items.
                                case VIEWER:
                                    break label98;
                                // Any other defaultRole, such as GUEST, leaves every item as
                                // inflated.
                                default:
                                    break label100;
                            }
                        }

                        // Shared end point of the label96 and label72 exits.
                        this.updateRemoveItems(menu, true, channelFollower.getRole());
                    }

                    this.updateMakeAdminItem(menu, true, channelFollower);
                    break label100;
                }

                // Shared end point of every label98 exit; it falls on into the label99 step.
                this.updateRemoveItems(menu, false, channelFollower.getRole());
            }

            this.updateMakeAdminItem(menu, false, channelFollower);
        }

        // Every branch returns true, marking the click as handled even when the matching callback
        // is null. Make admin and remove admin break out of the switch only when roleListener is
        // set, and they share the single onCallback call below.
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                ClickListener<ChannelFollower> listener;
                FollowerTwoArgCallback<ChannelFollower, ChannelFollowerRole> roleListener;
                ChannelFollowerRole newRole;
                switch(item.getItemId()) {
                    case ViewIds.menu_make_admin:
                        roleListener = ChannelFollowerViewHolder.this.getRoleChangeListener();
                        if (roleListener != null) {
                            newRole = ChannelFollowerRole.CHANNEL_ADMIN;
                            break;
                        }

                        return true;
                    case ViewIds.menu_remove:
                        listener = ChannelFollowerViewHolder.this.getRemoveListener();
                        if (listener != null) {
                            listener.onClick(channelFollower);
                            return true;
                        }

                        return true;
                    case ViewIds.menu_remove_admin:
                        roleListener = ChannelFollowerViewHolder.this.getRoleChangeListener();
                        if (roleListener != null) {
                            newRole = ChannelFollowerRole.VIEWER;
                            break;
                        }

                        return true;
                    case ViewIds.menu_view_profile:
                        listener = ChannelFollowerViewHolder.this.getViewProfileListener();
                        if (listener != null) {
                            listener.onClick(channelFollower);
                            return true;
                        }

                        return true;
                    default:
                        return true;
                }

                // Reached only from the two role items with a non-null roleListener, so both
                // roleListener and newRole are assigned here.
                roleListener.onCallback(channelFollower, newRole);
                return true;
            }
        });
        menu.show();
    }

    /**
     * Gives remove a red title spanning the whole string on every call, then shows or hides it by
     * visible. Remove admin follows visible only when role is CHANNEL_ADMIN; for any other role or
     * null it is hidden even when visible is true. Example: visible true with role VIEWER shows
     * remove and hides remove admin.
     */
    public final void updateRemoveItems(PopupMenu menu, boolean visible, ChannelFollowerRole role)
    {
        MenuItem removeMenuItem = menu.getMenu().findItem(R.id.menu_remove);
        MenuItem removeAdminMenuItem = menu.getMenu().findItem(R.id.menu_remove_admin);
        SpannableString title = new SpannableString(this.context.getString(R.string.menu_remove));
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.red_standard)), 0, title.length(), 0);
        removeMenuItem.setTitle((CharSequence)title);
        removeMenuItem.setVisible(visible);
        if (role != null)
        {
            switch (role)
            {
                case CHANNEL_ADMIN:
                    removeAdminMenuItem.setVisible(visible);
                    return;
            }
        }

        removeAdminMenuItem.setVisible(false);
    }

    /**
     * Changes the item only when visible is true; with false it keeps its current visibility. With
     * true, a PRIMARY_OWNER or CHANNEL_ADMIN follower hides make admin, a SECONDARY_OWNER, VIEWER
     * or null role shows it, and any other role, such as GUEST, returns without changing it.
     */
    public final void updateMakeAdminItem(PopupMenu menu, boolean visible, ChannelFollower follower)
    {
        MenuItem makeAdminMenuItem = menu.getMenu().findItem(R.id.menu_make_admin);
        if (visible)
        {
            label47:
            {
                ChannelFollowerRole role = follower.getRole();
                if (role != null)
                {
                    switch (role)
                    {
                        case PRIMARY_OWNER:
                        case CHANNEL_ADMIN:
                            makeAdminMenuItem.setVisible(false);
                            break label47;
                        case SECONDARY_OWNER:
                        case VIEWER:
                            break;
                        default:
                            return;
                    }
                }

                makeAdminMenuItem.setVisible(true);
            }
        }

    }

    /**
     * Fills the row for one follower. role decides how the membership state is labelled and is
     * passed, together with follower and user, to the overflow menu. user also decides whether the
     * overflow icon shows. The click listeners created here capture these arguments, so each bind
     * replaces the previous ones.
     */
    public final void bind(@org.jetbrains.annotations.Nullable final ChannelFollowerRole role, @org.jetbrains.annotations.NotNull final ChannelFollower follower, boolean loadMoreItems, @org.jetbrains.annotations.Nullable final User user) {
        View itemView = this.itemView;
        // Looked up on each bind rather than cached in the constructor like the other views.
        ImageView roleImageView = (ImageView)itemView.findViewById(ViewIds.iv_role);
        User followerUser = follower.getUser();
        Persona persona = followerUser != null ? followerUser.getPersona() : null;
        User roleUser = follower.getUser();
        // Holds the follower's own account role, not the user argument's; showFollowerMenu reads
        // it later.
        this.currentUserRole = roleUser != null ? roleUser.getRole() : null;
        this.titleView.setText((CharSequence)(persona != null ? persona.getDisplayName() : null));
        ChannelFollowerRole followerRole = follower.getRole();
        // Reset first so a row reused after a GUEST follower does not keep the orange color; only
        // the GUEST case sets a color below.
        this.roleView.setTextColor(this.roleDefaultColors);
        label207:
        if (followerRole != null)
        {
            // Owner and admin channel roles get a visible text label, VIEWER hides it, and GUEST
            // gets an orange guest label; a null role hides the label in the else branch.
            switch (followerRole)
            {
                case PRIMARY_OWNER:
                    this.roleView.setText((CharSequence)this.context.getString(R.string.channel_follower_role_primary_owner));
                    this.roleView.setVisibility(View.VISIBLE);
                    break label207;
                case SECONDARY_OWNER:
                    this.roleView.setText((CharSequence)this.context.getString(R.string.channel_follower_role_secondary_owner));
                    this.roleView.setVisibility(View.VISIBLE);
                    break label207;
                case CHANNEL_ADMIN:
                    this.roleView.setText((CharSequence)this.context.getString(R.string.channel_follower_role_admin));
                    this.roleView.setVisibility(View.VISIBLE);
                    break label207;
                case VIEWER:
                    this.roleView.setVisibility(View.GONE);
                    break label207;
                case GUEST:
                    this.roleView.setText((CharSequence)this.context.getString(R.string.channel_follower_role_guest));
                    this.roleView.setTextColor(ContextCompat.getColor(this.context, R.color.tutorial_orange));
                    this.roleView.setVisibility(View.VISIBLE);
            }
        } else
        {
            this.roleView.setVisibility(View.GONE);
        }

        // Each exit below picks the state text: a plain break out of the switch shows invited,
        // label200 banned, label199 declined, label209 pending, label204 hides stateView, and
        // label183 leaves it as it is.
        label183:
        {
            if (role != null)
            {
                label204:
                {
                    label209:
                    {
                        label199:
                        {
                            label200:
                            {
                                switch (role)
                                {
                                    // Owner and admin roles see every state: NOT_FOLLOWING,
                                    // APPROVED or null hide the label, and PENDING, DECLINED,
                                    // BANNED and INVITED each show their own text.
                                    case PRIMARY_OWNER:
                                    case SECONDARY_OWNER:
                                    case CHANNEL_ADMIN:
                                    {
                                        ChannelMemberState memberState = follower.getChannelFollowerState();
                                        if (memberState == null)
                                        {
                                            break label204;
                                        }

                                        switch (memberState)
                                        {
                                            case NOT_FOLLOWING:
                                            case APPROVED:
                                                break label204;
                                            case PENDING:
                                                break label209;
                                            case DECLINED:
                                                break label199;
                                            case BANNED:
                                                break label200;
                                            case INVITED:
                                                break;
                                            default:
                                                break label183;
                                        }
                                        break;
                                    }
                                    case VIEWER:
                                    {
                                        // A VIEWER role whose user argument is not an owner or
                                        // admin account sees only pending and invited, while
                                        // declined and banned are hidden. Example: state BANNED
                                        // with a VIEWER account reaches label204 and hides the
                                        // label; with an ADMIN account the same follower shows
                                        // banned.
                                        if ((user != null ? user.getRole() : null) != UserRole.PRIMARY_OWNER
                                                && (user != null ? user.getRole() : null) != UserRole.SECONDARY_OWNER
                                                && (user != null ? user.getRole() : null) != UserRole.ADMIN)
                                        {
                                            ChannelMemberState memberState = follower.getChannelFollowerState();
                                            if (memberState == null)
                                            {
                                                break label204;
                                            }

                                            switch (memberState)
                                            {
                                                case NOT_FOLLOWING:
                                                case APPROVED:
                                                case DECLINED:
                                                case BANNED:
                                                    break label204;
                                                case PENDING:
                                                    break label209;
                                                case INVITED:
                                                    break;
                                                default:
                                                    break label183;
                                            }
                                            break;
                                        }

                                        // A user argument with an owner or admin account gets the
                                        // same full mapping as the owner roles.
                                        ChannelMemberState memberState = follower.getChannelFollowerState();
                                        if (memberState == null)
                                        {
                                            break label204;
                                        }

                                        switch (memberState)
                                        {
                                            case NOT_FOLLOWING:
                                            case APPROVED:
                                                break label204;
                                            case PENDING:
                                                break label209;
                                            case DECLINED:
                                                break label199;
                                            case BANNED:
                                                break label200;
                                            case INVITED:
                                                break;
                                            default:
                                                break label183;
                                        }
                                        break;
                                    }
                                    // GUEST always hides the state label.
                                    case GUEST:
                                        break label204;
                                    default:
                                        break label183;
                                }

                                this.stateView.setVisibility(View.VISIBLE);
                                this.stateView.setText((CharSequence)this.context.getString(R.string.channel_member_state_invited));
                                break label183;
                            }

                            this.stateView.setVisibility(View.VISIBLE);
                            this.stateView.setText((CharSequence)this.context.getString(R.string.channel_member_state_banned));
                            break label183;
                        }

                        this.stateView.setVisibility(View.VISIBLE);
                        this.stateView.setText((CharSequence)this.context.getString(R.string.channel_member_state_declined));
                        break label183;
                    }

                    this.stateView.setVisibility(View.VISIBLE);
                    this.stateView.setText((CharSequence)this.context.getString(R.string.channel_member_state_pending));
                    break label183;
                }

                this.stateView.setVisibility(View.GONE);
            }
        }

        User iconUser = follower.getUser();
        UserRole followerUserRole = iconUser != null ? iconUser.getRole() : null;
        // The icon follows the follower's account role, not the channel role. ADMIN shares the
        // secondary owner icon. A null role hides the icon.
        if (followerUserRole != null)
        {
            switch (followerUserRole)
            {
                case ADMIN:
                case SECONDARY_OWNER:
                    roleImageView.setVisibility(View.VISIBLE);
                    roleImageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_secondary_owner));
                    break;
                case GUEST:
                case VIEWER:
                    roleImageView.setVisibility(View.GONE);
                    break;
                case PRIMARY_OWNER:
                    roleImageView.setVisibility(View.VISIBLE);
                    roleImageView.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_primary_owner));
            }
        } else
        {
            roleImageView.setVisibility(View.GONE);
        }

        View loader = this.loaderLayout;
        // Set on every bind so a reused row does not keep the loader from a previous position.
        if (loadMoreItems)
        {
            loader.setVisibility(View.VISIBLE);
        } else
        {
            loader.setVisibility(View.GONE);
        }

        // Searches for the first attachment with category ICON; a null persona, a null list or no
        // ICON attachment leaves iconAttachment null.
        Iterable attachments;
        if (persona != null)
        {
            attachments = persona.getAttachments();
        } else
        {
            attachments = null;
        }

        Attachment iconAttachment = null;
        if (attachments != null)
        {
            Iterator iterator = attachments.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    iconAttachment = null;
                    break;
                }

                Object item = iterator.next();
                if (((Attachment)item).getCategory() == AttachmentCategory.ICON)
                {
                    iconAttachment = (Attachment)item;
                    break;
                }
            } while (true);
        }

        // A null URL makes Glide fall back to the placeholder from requestOptions, which also
        // replaces the image a reused row showed before.
        Glide.with(this.context).load(iconAttachment != null ? iconAttachment.getUrl() : null).apply(this.requestOptions).into(this.avatarView);
        // Intrinsics.areEqual treats two nulls as equal, so a follower with no UUID and a null
        // user also hides the icon. INVISIBLE keeps the icon's space, so the row layout does not
        // shift between the follower's own row and others.
        if (Intrinsics.areEqual(follower.getUserUuid(), user != null ? user.getUserUuid() : null))
        {
            this.overflowMenuView.setVisibility(View.INVISIBLE);
        } else
        {
            this.overflowMenuView.setVisibility(View.VISIBLE);
            // Captures role, follower and user from this bind and passes them through
            // invokeSuspend to showFollowerMenu.
            this.overflowMenuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ChannelFollowerViewHolder holder = ChannelFollowerViewHolder.this;
                    ChannelFollowerViewHolder.invokeSuspend(holder, it, role, follower, user);
                }
            });
        }

        // Text and avatar taps behave the same: they forward the follower to viewProfileListener
        // if one is set.
        this.textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ClickListener<ChannelFollower> listener = ChannelFollowerViewHolder.this.getViewProfileListener();
                if (listener != null) {
                    listener.onClick(follower);
                }

            }
        });
        this.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ClickListener<ChannelFollower> listener = ChannelFollowerViewHolder.this.getViewProfileListener();
                if (listener != null) {
                    listener.onClick(follower);
                }

            }
        });
    }

    /**
     * Read by the menu click handler at click time, so the latest listener set is the one used.
     */
    @Nullable
    public final FollowerTwoArgCallback<ChannelFollower, ChannelFollowerRole> getRoleChangeListener() {
        return (FollowerTwoArgCallback<ChannelFollower, ChannelFollowerRole>) this.roleChangeListener;
    }

    public final void setRoleChangeListener(@Nullable FollowerTwoArgCallback<? super ChannelFollower, ? super ChannelFollowerRole> onRoleChange) {
        this.roleChangeListener = onRoleChange;
    }

    public final void setMemberStateListener(@Nullable FollowerTwoArgCallback<? super ChannelFollower, ? super ChannelMemberState> onMemberState) {
    }

    @Nullable
    public final ClickListener<ChannelFollower> getRemoveListener() {
        return (ClickListener<ChannelFollower>) this.removeListener;
    }

    public final void setRemoveListener(@Nullable ClickListener<? super ChannelFollower> onRemoveClick) {
        this.removeListener = onRemoveClick;
    }

    /**
     * Returns the palette held by the Lazy; the first call, made in the constructor, runs
     * RootScopeProvider, and later calls return that same instance.
     */
    public final ThemeColorPalette getColorPalette() {
        Lazy delegate = this.colorPalette$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ThemeColorPalette)delegate.getValue();
    }

    /**
     * Static bridge used by the overflow click listener; it forwards to showFollowerMenu on the
     * given holder with the arguments captured in bind.
     */
    public static final void invokeSuspend(ChannelFollowerViewHolder holder, View it, ChannelFollowerRole role, ChannelFollower follower, User user) {
        holder.showFollowerMenu(it, role, follower, user);
    }

    static {
        // Builds the reflection metadata for the delegated colorPalette property, naming its
        // getter and JVM signature.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelFollowerViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
}
