/*
 * Binds one Channel to a card layout: bind fills the icon and banner images, then the click
 * handler, then the title and type texts. Glide loads the icon with a circular crop and the banner
 * with a center crop, and each has its own placeholder. The theme palette comes from the Koin root
 * scope through a lazy holder, and the constructor hands it to the binding.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ChannelState;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class ChannelViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * Stays null until setClickListener is called; a click while it is null does nothing.
     */
    public ClickListener<? super Channel> clickListener;
    public final ChannelCardWithImageBinding binding;
    public final Context context;
    public final RequestManager glide;
    public final RequestOptions profileRequestOptions;
    public final RequestOptions bannerRequestOptions;
    public final Lazy<ThemeColorPalette> colorPalette;

    public ChannelViewHolder(@NotNull ChannelCardWithImageBinding binding, @NotNull Context context,
            @NotNull RequestManager glide) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.glide = glide;
        profileRequestOptions = new RequestOptions()
                .placeholder(R.drawable.channel_profile_placeholder)
                .transform(new CircleCrop());
        bannerRequestOptions = new RequestOptions()
                .placeholder(R.drawable.channel_cover_placeholder)
                .transform(new CenterCrop());
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        // The provider resolves ThemeColorPalette from the root scope with no qualifier and no
        // parameters, and the lazy wrapper runs that lookup once.
        colorPalette = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
        // Reading the palette here resolves the lazy value during construction rather than on
        // first bind.
        binding.setColorPalette(getColorPalette());
    }

    /**
     * Turns a channel type value into display text. The legal-case value maps to its own string,
     * and null returns null. A value that starts with the general value, once underscores become
     * spaces, maps to the discussion title. Any other value keeps its words, and each word's first
     * letter is uppercased, e.g. "private_group" becomes "private group" and then "Private Group".
     */
    public final String formatChannelType(String type) {
        if (Objects.equals(type, ChannelType.LEGAL_CASE.getValue())) {
            return context.getString(R.string.channel_create_new_litigation_type);
        }
        String capitalizedType = null;
        String channelType = type != null ? type.replace("_", " ") : null;
        // The discussion title string also passes through the word capitalization below.
        String formattedType = channelType != null && channelType.startsWith(ChannelType.GENERAL.getValue())
                ? context.getString(R.string.channel_create_discussion_title) : channelType;
        if (formattedType != null) {
            // Splits on single spaces with no limit, so two spaces in a row give an empty word
            // that stays empty.
            List<String> words = StringsKt.split(formattedType, new char[]{' '}, false, 0);
            // Joins with single spaces, no prefix or postfix and no truncation (limit -1),
            // applying WordCapitalizer to each word.
            capitalizedType = CollectionsKt.joinToString(words, " ", "", "", -1, "...", WordCapitalizer.INSTANCE);
        }
        return capitalizedType;
    }

    public final ThemeColorPalette getColorPalette() {
        return colorPalette.getValue();
    }

    /**
     * Takes the first ICON and the first BANNER attachment from the channel's list. Either one
     * stays null when no attachment matches or when the list is null, and that null is still
     * passed to the image binder.
     */
    public final void bindAttachments(Channel channel) {
        Iterable<Attachment> attachments = channel.getAttachments();
        Attachment icon = null;
        if (attachments != null) {
            for (Attachment attachment : attachments) {
                if (attachment.getCategory() == AttachmentCategory.ICON) {
                    icon = attachment;
                    break;
                }
            }
        }

        Iterable<Attachment> bannerAttachments = channel.getAttachments();
        Attachment banner = null;
        if (bannerAttachments != null) {
            for (Attachment attachment : bannerAttachments) {
                if (attachment.getCategory() == AttachmentCategory.BANNER) {
                    banner = attachment;
                    break;
                }
            }
        }

        AttachmentImageBinder.bindAttachmentImage(binding.ivIconCard, icon, glide, profileRequestOptions);
        AttachmentImageBinder.bindAttachmentImage(binding.ivBannerCard, banner, glide, bannerRequestOptions);
    }

    public final void setClickListener(@Nullable ClickListener<? super Channel> newClickListener) {
        clickListener = newClickListener;
    }

    public final void bind(@NotNull Channel channel) {
        bindAttachments(channel);
        bindClickListener(channel);
        bindTexts(channel);
    }

    public final void bindClickListener(Channel channel) {
        binding.conChannelCard.setOnClickListener(view -> {
            // The field is read when the click happens, not when bind runs, so a listener set
            // after bind still receives clicks.
            ClickListener<? super Channel> listener = clickListener;
            if (listener != null) {
                listener.onClick(channel);
            }
        });
    }

    public final void bindTexts(Channel channel) {
        binding.tvTitle.setText(channel.getTitle());
        ChannelType channelType = channel.getChannelType();
        // A null channel type passes null to formatChannelType, which then returns null for the
        // type text.
        binding.tvType.setText(formatChannelType(channelType != null ? channelType.getValue() : null));
        ChannelState channelState = channel.getChannelState();
        if (channelState != null) {
            switch (channelState) {
                case APPROVED: {
                    // The member state is read here but does not change the card yet
                    ChannelMemberState channelMemberState = channel.getChannelMemberState();
                    if (channelMemberState == null) {
                        break;
                    }
                    channelMemberState.ordinal();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The constructor reads the root scope through this method, so Koin must be started before any
     * holder is created.
     */
    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
