/*
 * RecyclerView adapter that shows a list of notifications, one data-bound row each, and reports
 * row taps to a click listener. The adapter keeps its own copy of the list, which setNotifications
 * or setData replace in full. It also keeps every binding it inflates so that releaseBindings can
 * unbind them later. Each view holder resolves a theme palette and a UserAvatarViewModel from the
 * Koin root scope. bind fills the title, description, time and badge directly and asks the view
 * model to load the linked user, whose avatar and country flag then arrive through observers
 * registered in the holder's constructor.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Action;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Data;
import com.l4b.app.repository.models.Notification;
import com.latch.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> implements BindableAdapter {

    @NotNull
    public final AppCompatActivity context;
    /**
     * Holds only the most recently inflated binding; onCreateViewHolder overwrites it for every
     * new holder.
     */
    public ViewHolderChannelsNotificationsBinding binding;
    /**
     * Every binding inflated so far, in creation order; nothing removes entries, so
     * releaseBindings reaches all of them.
     */
    public final List<ViewHolderChannelsNotificationsBinding> bindings;
    /**
     * The adapter's own list; callers' lists are copied in, so later changes to them do not show
     * until setNotifications is called again.
     */
    @NotNull
    public final List<Notification> notifications;
    /**
     * Read at click time through getClickListener, so a row uses whatever listener is stored when
     * it is tapped.
     */
    public OnItemClickListener clickListener;

    /**
     * Holds one row's views plus its own lazily resolved palette and view model; it implements
     * KoinComponent so the default getKoin supplies the container used for those lookups.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
        @NotNull
        public final AppCompatActivity context;
        public final ImageView avatarView;
        public final RoundedImageView flagView;
        public final TextView badgeView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView timeView;
        /**
         * The palette is first resolved inside the constructor, which passes it to both the row
         * binding and the avatar binding.
         */
        @NotNull
        public final Lazy colorPaletteLazy;
        public final RequestOptions requestOptions;
        public final Lazy viewModelLazy;

        /**
         * Property descriptors for the two lazy values, filled in the static block: index 0 is
         * colorPalette and index 1 is viewModel.
         */
        public static final KProperty[] properties;

        @NotNull
        public final AppCompatActivity getContext() {
            return context;
        }

        @NotNull
        public final ThemeColorPalette getColorPalette() {
            Lazy lazy = colorPaletteLazy;
            KProperty property = properties[0];
            return (ThemeColorPalette) lazy.getValue();
        }

        public final UserAvatarViewModel getViewModel() {
            Lazy lazy = viewModelLazy;
            KProperty property = properties[1];
            return (UserAvatarViewModel) lazy.getValue();
        }

        /**
         * Accepts a null notification: the texts and time are cleared, the badge is hidden and
         * loadUser receives null.
         */
        public final void bind(@Nullable final Notification notification) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Uses the notification captured when this row was last bound, so a tap
                    // reports the item shown, not one looked up by position at tap time.
                    getClickListener(NotificationsAdapter.this).onItemClick(itemView, notification);
                }
            });
            titleView.setText(notification != null ? notification.getTitle() : null);
            descriptionView.setText(notification != null ? notification.getDescription() : null);
            Date createdAt = notification != null ? notification.getCreatedAt() : null;
            // A missing date clears the time text instead of leaving the value from the row this
            // reused holder showed before.
            if (createdAt == null) {
                timeView.setText(null);
            } else {
                timeView.setText(DateFormatHelper.formatDate(context, createdAt));
            }

            TextView badge;
            // The badge flag is a nullable Boolean; only an exact true shows it, and both null and
            // false hide it.
            if (Intrinsics.areEqual(notification != null ? notification.getBadge() : null, true)) {
                badge = badgeView;
                badge.setVisibility(0);
            } else {
                badge = badgeView;
                // 4 is INVISIBLE, which hides the badge but keeps its space so the row layout does
                // not shift; the 0 above is VISIBLE.
                badge.setVisibility(4);
            }

            UserAvatarViewModel viewModel = getViewModel();
            // The user id is read from notification, then action, then data, and stays null if any
            // link in that chain is null.
            String userUuid = null;
            if (notification != null) {
                Action action = notification.getAction();
                if (action != null) {
                    Data data = action.getData();
                    if (data != null) {
                        userUuid = data.getUserUuid();
                    }
                }
            }

            // Nothing is returned here; the loaded avatar and flag reach the views through the
            // observers added in the constructor.
            viewModel.loadUser(userUuid);
        }

        @Override
        @NotNull
        public Koin getKoin() {
            return    KoinComponent.DefaultImpls.getKoin(this);
        }

        public NotificationViewHolder(@NotNull AppCompatActivity context, @NotNull ViewHolderChannelsNotificationsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(binding, "binding");

            this.context = context;
            View view = itemView.findViewById(R.id.image_view_avatar);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.image_view_avatar)");
            this.avatarView = (ImageView) view;
            view = itemView.findViewById(R.id.image_view_flag);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.image_view_flag)");
            this.flagView = (RoundedImageView) view;
            view = itemView.findViewById(R.id.tv_badge);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_badge)");
            this.badgeView = (TextView) view;
            view = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_title)");
            this.titleView = (TextView) view;
            view = itemView.findViewById(R.id.tv_description);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_description)");
            this.descriptionView = (TextView) view;
            view = itemView.findViewById(R.id.tv_time_stamp);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_time_stamp)");
            this.timeView = (TextView) view;
            // Both lazies are built from the root scope with no qualifier and no parameters.
            Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
            this.colorPaletteLazy = LazyKt.lazy(new ColorPaletteInitializer(rootScope, null, null));
            rootScope = this.getKoin().getScopeRegistry().getRootScope();
            this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer(rootScope, null, null));
            // The placeholder image is shown while Glide loads an avatar.
            BaseRequestOptions options = (new RequestOptions()).placeholder(R.drawable.user_placeholder);
            Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       \u2026rawable.user_placeholder)");
            this.requestOptions = (RequestOptions) options;
            binding.setColorPalette(this.getColorPalette());
            ContactAvatarBinding contactAvatar = binding.contentContactAvatar;
            Intrinsics.checkExpressionValueIsNotNull(contactAvatar, "binding.contentContactAvatar");
            contactAvatar.setColorPalette(this.getColorPalette());
            // Observers are tied to the activity's lifecycle, not the row's, so they stay active
            // until the activity is destroyed, including while this holder is recycled.
            this.getViewModel().getAvatar().observe(this.context, new Observer<Attachment>() {
                @Override
                public final void onChanged(@Nullable Attachment attachment) {
                    // Each new attachment value is loaded into the avatar view with the
                    // placeholder options built above.
                    Glide.with(NotificationViewHolder.this.getContext()).load(attachment).apply(NotificationViewHolder.this.requestOptions).into(NotificationViewHolder.this.avatarView);
                }
            });
            this.getViewModel().getCountryCode().observe(this.context, new Observer<Integer>() {
                @Override
                public final void onChanged(@Nullable Integer countryCode) {
                    ImageView flag;
                    int visibility;
                    // A missing country code hides the flag as INVISIBLE; otherwise the integer is
                    // used directly as a drawable resource id and the flag is shown.
                    if (countryCode == null) {
                        flag = NotificationViewHolder.this.flagView;
                        visibility = 4;
                    } else {
                        NotificationViewHolder.this.flagView.setImageResource(countryCode);
                        flag = NotificationViewHolder.this.flagView;
                        visibility = 0;
                    }

                    flag.setVisibility(visibility);
                }
            });
        }

        static {
            // Runs once when the class loads, before any getter can read the array.
            KProperty[] propertyArray = new KProperty[2];
            PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationsAdapter.NotificationViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
            Reflection.property1(colorPaletteProperty);
            propertyArray[0] = colorPaletteProperty;
            PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationsAdapter.NotificationViewHolder.class), "viewModel", "getViewModel()Lcom/l4b/app/viewModel/UserViewModel;");
            Reflection.property1(viewModelProperty);
            propertyArray[1] = viewModelProperty;
            properties = propertyArray;
        }
    }

    @Override
    public void setData(Object items) {
        // The object is cast to a list, so anything that is not a List throws ClassCastException,
        // while null clears the adapter.
        setNotifications((List<Notification>) items);
    }

    /**
     * The list is always cleared first, so passing null or an empty list leaves the adapter empty;
     * notifyDataSetChanged then redraws every row.
     */
    public void setNotifications(@Nullable List<Notification> notifications) {
        this.notifications.clear();
        if (notifications != null) {
            this.notifications.addAll(notifications);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @NotNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_channels_notifications, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026fications, parent, false)");
        this.binding = (ViewHolderChannelsNotificationsBinding) inflated;
        // Kept so that releaseBindings can unbind it later.
        this.bindings.add(this.binding);
        AppCompatActivity activity = this.context;
        return new NotificationViewHolder(activity, this.binding);
    }

    public void onBindViewHolder(@NotNull NotificationViewHolder viewholder, int position) {
        Intrinsics.checkParameterIsNotNull(viewholder, "viewholder");
        // The position comes from RecyclerView and indexes the adapter's own list, whose size
        // getItemCount reports.
        viewholder.bind(notifications.get(position));
    }

    /**
     * Unbinds every binding created so far; the list is not cleared, so a second call unbinds the
     * same bindings again.
     */
    public final void releaseBindings() {
        Iterator<ViewHolderChannelsNotificationsBinding> iterator = this.bindings.iterator();

        while(iterator.hasNext()) {
            ViewHolderChannelsNotificationsBinding item = iterator.next();
            item.unbind();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(@Nullable View view, @Nullable Notification notification);
    }

    public NotificationsAdapter(@NotNull AppCompatActivity context, @NotNull OnItemClickListener clickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.context = context;
        this.clickListener = clickListener;
        this.notifications = new ArrayList<>();
        this.bindings = new ArrayList<>();
    }

    /**
     * Static accessor that the holder's click handler uses to read the listener field.
     */
    public static final OnItemClickListener getClickListener(NotificationsAdapter notificationsAdapter) {
        return notificationsAdapter.clickListener;
    }
}
