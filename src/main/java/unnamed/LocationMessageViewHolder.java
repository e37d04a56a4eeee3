/*
 * Binds a chat message that carries a shared location into a reusable list row. The row shows
 * optional bold body text, a rounded thumbnail of the first attachment, and a click handler that
 * opens a map screen at coordinates parsed from the message metadata JSON. The constructors look
 * up the views and build the Glide options once, and bind resets the row before filling it because
 * the holder is reused across messages. The thumbnail comes from a local file when one exists;
 * otherwise it comes from a LiveData download whose observer is kept so the next bind can detach
 * it. The color palette is resolved lazily from the Koin root scope.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.google.gson.Gson;
import com.l4b.app.location.LocationViewActivity;
import com.l4b.app.repository.models.FMMessageLocationMetaData;
import com.latch.app.R;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class LocationMessageViewHolder extends MessageViewHolder implements KoinComponent {
    /**
     * Holds one property reference, for colorPalette, which getColorPalette reads at index 0.
     */
    public static final KProperty[] $$delegatedProperties;
    @NotNull
    public final Lazy colorPalette$delegate;
    @NotNull
    public TextView messageText3;
    @NotNull
    public ImageView thumbnailView;
    @NotNull
    public ImageView downloadIcon2;
    @NotNull
    public RequestOptions requestOptions;
    @Nullable
    private LiveData<FMResult<File>> thumbnailLiveData;
    /**
     * Stays null when the thumbnail came from a local file or the message had no attachment.
     */
    @Nullable
    private Observer<FMResult<? extends File>> thumbnailObserver;

    static {
        // Builds the single reference naming colorPalette and its getter signature, then registers
        // it through Reflection.property1.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationMessageViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(propertyReference);
        properties[0] = propertyReference;
        $$delegatedProperties = properties;
    }

    @NotNull
    public final ThemeColorPalette getColorPalette() {
        // The result comes only from lazy.getValue(), which performs the root-scope lookup on the
        // first call.
        Lazy lazy = this.colorPalette$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }

    @NotNull
    public final ImageView getThumbnailView() {
        return this.thumbnailView;
    }

    @NotNull
    public final RequestOptions getRequestOptions() {
        return this.requestOptions;
    }

    @Override
    public void bind(@NotNull final FMMessage fmMessage, boolean isActive) {
        // Throws at once if fmMessage is null.
        Intrinsics.checkParameterIsNotNull(fmMessage, "fmMessage");
        super.bind(fmMessage, isActive);
        // Clears the text and hides the text and the download icon (GONE) first, so nothing from a
        // previously bound message remains.
        this.messageText3.setText("");
        this.messageText3.setVisibility(8);
        this.downloadIcon2.setVisibility(8);
        if (fmMessage.getBody() != null) {
            CharSequence body = fmMessage.getBody();
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (body.length() > 0) {
                this.messageText3.setVisibility(0);
                this.messageText3.setText(fmMessage.getBody());
                this.messageText3.setTypeface(null, 1);
            }
        }
        // Parses latitude and longitude from the metadata string on every bind; the click listener
        // below captures this result.
        final FMMessageLocationMetaData locationMetaData = (FMMessageLocationMetaData) new Gson().fromJson(fmMessage.getMetadata() != null ? fmMessage.getMetadata().getAsString() : null, FMMessageLocationMetaData.class);
        List<FMAttachment> attachments = fmMessage.getAttachments();
        // Only the first attachment is used; a null or empty list gives null and leaves the grey
        // placeholder showing.
        FMAttachment attachment = attachments != null ? CollectionsKt.firstOrNull(attachments) : null;
        // Detaches the previous bind's observer so a download that finishes late for an earlier
        // message cannot draw into this reused view.
        if (this.thumbnailLiveData != null && this.thumbnailObserver != null) {
            this.thumbnailLiveData.removeObserver(this.thumbnailObserver);
        }
        this.thumbnailLiveData = null;
        this.thumbnailObserver = null;
        // Cancels any pending Glide request on the view and resets it to the placeholder, so the
        // old image does not flash while the new one loads.
        Glide.with(getContext()).clear(this.thumbnailView);
        this.thumbnailView.setImageResource(R.drawable.grey_placeholder);
        // Prefers a thumbnail file already on disk, which is loaded directly without a download.
        File file = attachment != null ? attachment.thumbnailImage() : null;
        if (file != null) {
            Glide.with(getContext()).load(file.getPath()).apply(this.requestOptions).into(this.thumbnailView);
        } else if (attachment != null) {
            final LiveData<FMResult<File>> downloadThumbnail = attachment.downloadThumbnail();
            if (downloadThumbnail != null) {
                // Stored before observing so the next bind's removeObserver finds both this stream
                // and the observer assigned on the next line.
                this.thumbnailLiveData = downloadThumbnail;
                // Tied to the view lifecycle owner, so the observation ends when that owner is
                // destroyed. An emission with non-null data loads that file with the shared
                // options, and an emission with null data leaves the current image.
                downloadThumbnail.observe(getViewLifecycleOwner(), this.thumbnailObserver = new Observer<FMResult<? extends File>>() {
                    @Override
                    public final void onChanged(FMResult<? extends File> fMResult) {
                        if (fMResult.data != null) {
                            RequestManager requestManager = Glide.with(LocationMessageViewHolder.this.getContext());
                            Object data = fMResult.data;
                            if (data != null) {
                                Intrinsics.checkExpressionValueIsNotNull(data, "it.data!!");
                                requestManager.load(((File) data).getPath()).apply(LocationMessageViewHolder.this.getRequestOptions()).into(LocationMessageViewHolder.this.getThumbnailView());
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                });
            }
        }
        // getProgressRing must return non-null or bind throws; the ring and the download icon are
        // hidden whichever thumbnail path was taken.
        View progressRing = getProgressRing();
        if (progressRing == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        progressRing.setVisibility(8);
        this.downloadIcon2.setVisibility(8);
        // Replaced on every bind, so a recycled row opens the location of the message it currently
        // shows, not an earlier one.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The provider name only labels the Location object; only its latitude and
                // longitude are set.
                Location location = new Location("ChatLocation");
                location.setLatitude(locationMetaData.getLat());
                location.setLongitude(locationMetaData.getLng());
                // Builds the map screen intent with the localized location label as its title text
                // and starts it from the item's context.
                Intent intent = LocationViewActivity.Companion.createIntent(LocationMessageViewHolder.this.getItemContext(), location, LocationMessageViewHolder.this.getItemContext().getString(R.string.chat_share_type_location), null);
                LocationMessageViewHolder.this.getItemContext().startActivity(intent);
            }
        });
    }

    /**
     * Constructor for the sent-message layout. Context and lifecycle owner must be non-null, since
     * requireNonNull throws otherwise. A null showSenderName fails when unboxed.
     */
    public LocationMessageViewHolder(@Nullable Context context, @Nullable Boolean showSenderName, @NotNull ChatAttachmentBinding binding, @Nullable LifecycleOwner lifecycleOwner) {
        super(Objects.requireNonNull(context), showSenderName.booleanValue(), binding.getRoot(), Objects.requireNonNull(lifecycleOwner));
        // The root scope is captured here, and the actual palette lookup is deferred to the lazy
        // factory.
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        this.colorPalette$delegate = LazyKt.lazy(new Function0<ThemeColorPalette>() {
            @Override
            public final ThemeColorPalette invoke() {
                return (ThemeColorPalette) rootScope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), null, null);
            }
        });
        // Reading the palette here forces the lazy lookup during construction, so each holder
        // resolves it once when created.
        binding.setColorPalette(getColorPalette());
        // Each view lookup must find its id in the inflated layout, or the check that follows
        // throws.
        View messageView = this.itemView.findViewById(R.id.tv_message);
        Intrinsics.checkExpressionValueIsNotNull((Object) messageView, "itemView.findViewById(R.id.tv_message)");
        this.messageText3 = (TextView) messageView;
        View thumbnail = this.itemView.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkExpressionValueIsNotNull((Object) thumbnail, "itemView.findViewById(R.id.iv_thumbnail)");
        this.thumbnailView = (ImageView) thumbnail;
        View downloadIcon = this.itemView.findViewById(R.id.iv_download_icon);
        Intrinsics.checkExpressionValueIsNotNull((Object) downloadIcon, "itemView.findViewById(R.id.iv_download_icon)");
        this.downloadIcon2 = (ImageView) downloadIcon;
        // Shows a grey placeholder, then applies a center crop followed by 10-pixel rounded
        // corners in that order; the options are built once and reused for every thumbnail load.
        BaseRequestOptions options = ((RequestOptions) new RequestOptions().placeholder(R.drawable.grey_placeholder)).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       \u2026p(), RoundedCorners(10)))");
        this.requestOptions = (RequestOptions) options;
    }

    /**
     * Repeats the steps of the sent-message constructor for the alternate binding; the layout must
     * contain the same three view ids, and changes to one constructor should be mirrored in the
     * other.
     */
    public LocationMessageViewHolder(@Nullable Context context, @Nullable Boolean showSenderName, @NotNull ChatAttachmentBindingAlt binding, @Nullable LifecycleOwner lifecycleOwner) {
        super(Objects.requireNonNull(context), showSenderName.booleanValue(), binding.getRoot(), Objects.requireNonNull(lifecycleOwner));
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        this.colorPalette$delegate = LazyKt.lazy(new Function0<ThemeColorPalette>() {
            @Override
            public final ThemeColorPalette invoke() {
                return (ThemeColorPalette) rootScope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), null, null);
            }
        });
        binding.setColorPalette(getColorPalette());
        View messageView = this.itemView.findViewById(R.id.tv_message);
        Intrinsics.checkExpressionValueIsNotNull((Object) messageView, "itemView.findViewById(R.id.tv_message)");
        this.messageText3 = (TextView) messageView;
        View thumbnail = this.itemView.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkExpressionValueIsNotNull((Object) thumbnail, "itemView.findViewById(R.id.iv_thumbnail)");
        this.thumbnailView = (ImageView) thumbnail;
        View downloadIcon = this.itemView.findViewById(R.id.iv_download_icon);
        Intrinsics.checkExpressionValueIsNotNull((Object) downloadIcon, "itemView.findViewById(R.id.iv_download_icon)");
        this.downloadIcon2 = (ImageView) downloadIcon;
        BaseRequestOptions options = ((RequestOptions) new RequestOptions().placeholder(R.drawable.grey_placeholder)).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
        Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       \u2026p(), RoundedCorners(10)))");
        this.requestOptions = (RequestOptions) options;
    }
}
