/*
 * Binds a chat row that points to a channel. The message's metadata JSON is parsed into channel
 * metadata, the channel title is shown, the first attachment's thumbnail is loaded into the icon,
 * and tapping the channel row opens that channel. Without metadata, the name, icon and click
 * handler are reset so a recycled row keeps nothing from an earlier message. The base binding then
 * runs in every case. The theme palette is looked up lazily from the Koin root scope and applied
 * to the data binding in two of the constructors.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.l4b.app.repository.models.FMMessageChannelMetaData;
import com.latch.app.R;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class ChannelMessageViewHolder extends MessageViewHolder implements KoinComponent {
    public final TextView channelNameView;
    public final ImageView faceIconView;
    public final LinearLayout channelLayout;
    public final RequestOptions requestOptions;
    /**
     * Kotlin Lazy wrapping a ColorPaletteProvider; the palette is resolved from Koin on the first
     * getColorPalette call and the same instance is returned afterwards.
     */
    public final Lazy paletteLazy$delegate;

    public final ThemeColorPalette getColorPalette() {
        Lazy paletteLazy = this.paletteLazy$delegate;
        return (ThemeColorPalette) paletteLazy.getValue();
    }

    @Override
    public void bind(@NotNull FMMessage fmMessage, boolean isOutgoing) {
        JsonPrimitive metadata = fmMessage.getMetadata();
        // Metadata holds a JSON string; when it is null Gson returns null, so the channel views
        // are cleared and then the base binding runs.
        FMMessageChannelMetaData fmMessageChannelMetaData = (new Gson()).fromJson(metadata != null ? metadata.getAsString() : null, FMMessageChannelMetaData.class);
        if (fmMessageChannelMetaData != null) {
            // Any exception while filling the channel views is logged and swallowed, so super.bind
            // below still runs.
            try {
                String channelId = fmMessageChannelMetaData.getChannelId();
                String channelName = fmMessageChannelMetaData.getChannelTitle();
                this.channelNameView.setText(channelName);
                RequestManager requestManager = Glide.with(this.getItemContext());
                List<FMAttachment> attachments = fmMessage.getAttachments();
                FMAttachment attachment;
                // A null attachment list or an empty one gives no attachment, and then no
                // thumbnail file is passed to Glide.
                if (attachments != null) {
                    attachment = CollectionsKt.firstOrNull(attachments);
                } else {
                    attachment = null;
                }

                File thumbnail;
                if (attachment != null) {
                    thumbnail = attachment.thumbnailImage();
                } else {
                    thumbnail = null;
                }

                requestManager.load(thumbnail).apply(this.requestOptions).into(this.faceIconView);
                // A new listener replaces the one set for the row's previous message, so a
                // recycled row opens the channel of the message now bound.
                this.channelLayout.setOnClickListener(new ChannelMessageViewHolder.ChannelClickListener(this.getContext(), channelId));
            } catch (Exception e) {
                Logger2.logException(e);
            }
        } else {
            this.channelNameView.setText(null);
            // Clearing cancels any image load still pending for this view from an earlier bind and
            // removes its image.
            Glide.with(this.getItemContext()).clear(this.faceIconView);
            this.channelLayout.setOnClickListener(null);
        }

        super.bind(fmMessage, isOutgoing);
    }

    public ChannelMessageViewHolder(@NotNull Context context, boolean isOutgoing, @NotNull ChatItemBinding binding, @NotNull LifecycleOwner viewLifecycleOwner) {
        this(context, isOutgoing, binding.getRoot(), viewLifecycleOwner);
        // The palette is set only after the delegated constructor returns, because that
        // constructor creates the lazy delegate this call reads; it also forces the Koin lookup at
        // construction.
        binding.setThemePalette(this.getColorPalette());
    }

    public ChannelMessageViewHolder(@NotNull Context context, boolean isOutgoing, @NotNull BaseChatItemBinding binding, @NotNull LifecycleOwner viewLifecycleOwner) {
        this(context, isOutgoing, binding.getRoot(), viewLifecycleOwner);
        binding.setThemePalette(this.getColorPalette());
    }

    public ChannelMessageViewHolder(@NotNull Context context, boolean isOutgoing, @NotNull View itemView, @NotNull LifecycleOwner viewLifecycleOwner) {
        super(context, isOutgoing, itemView, viewLifecycleOwner);
        // The item layout is expected to contain these three views with these types, or the casts
        // or later calls fail.
        View view = itemView.findViewById(R.id.tv_channel_name);
        this.channelNameView = (TextView) view;
        view = itemView.findViewById(R.id.img_face_icon);
        this.faceIconView = (ImageView) view;
        view = itemView.findViewById(R.id.lyt_channel_view);
        this.channelLayout = (LinearLayout) view;
        // Grey placeholder, then center-cropped image with rounded corners
        RequestOptions placeholderOptions = (RequestOptions) new RequestOptions().placeholder(R.drawable.grey_placeholder);
        // The crop runs first and the rounding second, so the corners are rounded on the already
        // cropped image.
        MultiTransformation transformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(30));
        BaseRequestOptions options = placeholderOptions.transform(transformation);
        this.requestOptions = (RequestOptions) options;
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        // No qualifier and no parameters are given, so the palette is resolved by its type alone.
        ColorPaletteProvider paletteProvider = new ColorPaletteProvider(rootScope, null, null);
        this.paletteLazy$delegate = LazyKt.lazy(paletteProvider);
    }

    /**
     * Opens the channel whose id was captured at bind time; onClick casts the stored context to
     * AppCompatActivity, so the holder must be built with an activity context.
     */
    public static final class ChannelClickListener implements View.OnClickListener {
        @NotNull
        public final Context context;
        public final String channelId;

        @Override
        public void onClick(@NotNull View v) {
            ActivityNavigator.openChannel((AppCompatActivity) this.context, this.channelId, false);
        }

        public ChannelClickListener(@NotNull Context context, @NotNull String channelId) {
            this.context = context;
            this.channelId = channelId;
        }
    }
}
