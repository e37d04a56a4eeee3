/*
 * Shows one Channel as a list row: bind fills the title, time, private-status icon, description,
 * badge and icon image from the channel, and wires row clicks to listeners stored in fields. The
 * click handlers read those fields only when a click happens, so setClickListener and
 * setLongClickListener work whether they are called before or after bind. The constructor sets up
 * the Glide options with a placeholder and circle crop, resolves ThemeColorPalette lazily from the
 * Koin root scope, and hands it to the binding at once. Rows are recycled, so bind sets every view
 * it touches on every branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ChannelState;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Qualities;
import com.latch.app.R;

import java.util.Collection;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChannelListViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    /**
     * Kotlin lazy wrapper around ColorPaletteProvider: the first getValue resolves
     * ThemeColorPalette from the root scope, and later calls return that same instance.
     */
    public final Lazy colorPalette$delegate;
    public final Context context;
    public final ViewHolderChannelWithLastPostBinding binding;
    public final RequestOptions requestOptions;
    public final RequestManager glide;
    /**
     * Only matters for channels whose channel state and member state are both APPROVED; every
     * other branch hides the badge whatever this flag says.
     */
    public boolean showBadge;
    /**
     * A null listener means the click is ignored; the long-click handler still consumes the event.
     */
    public ClickListener<? super Channel> clickListener;
    public ClickListener<? super Channel> longClickListener;

    public final ThemeColorPalette getColorPalette() {
        return (ThemeColorPalette) this.colorPalette$delegate.getValue();
    }

    public final void bind(@NotNull Channel channel) {
        // The anonymous listener captures the channel from this bind call, so binding the row
        // again replaces it with one for the new channel.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, not bind time, so a listener set after bind is
                // still used.
                ClickListener<? super Channel> listener = clickListener;
                if (listener != null) {
                    listener.onClick(channel);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClickListener<? super Channel> listener = longClickListener;
                if (listener != null) {
                    listener.onClick(channel);
                }
                // Returns true even when no long-click listener is set, so a long press never goes
                // on to fire the normal click.
                return true;
            }
        });
        this.binding.textViewTitle.setText(channel.getTitle());
        // Applied on every bind because a recycled view may still hold state from a previous row.
        this.binding.imageViewLeft.setBorderColor(ContextCompat.getColor(this.context, R.color.background_grey));
        Date lastContentUpdatedAt = channel.getLastContentUpdatedAt();
        if (lastContentUpdatedAt == null) {
            // INVISIBLE (4) hides the time but keeps its layout space, so the title and
            // description do not shift between rows.
            this.binding.textViewTime.setVisibility(4);
        } else {
            this.binding.textViewTime.setText(DateFormatHelper.formatDate(this.context, lastContentUpdatedAt));
            this.binding.textViewTime.setVisibility(0);
        }

        // The status icon is VISIBLE (0) only for PRIVATE access and GONE (8) for every other
        // access type, so it takes no space then.
        if (channel.getChannelAccessType() == ChannelAccessType.PRIVATE) {
            this.binding.ivChannelStatus.setVisibility(0);
        } else {
            this.binding.ivChannelStatus.setVisibility(8);
        }

        // Three outcomes: approved channel with approved member shows the real description;
        // approved channel with invited member shows the invite text; anything else shows an empty
        // description.
        ChannelState channelState = channel.getChannelState();
        if (channelState == ChannelState.APPROVED) {
            ChannelMemberState memberState = channel.getChannelMemberState();
            if (memberState == ChannelMemberState.APPROVED) {
                this.binding.textViewDescription.setText(channel.getDescription());
                this.binding.textViewDescription.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
                // Both conditions are needed: a count of 3 with showBadge true shows "3" plus the
                // overlay, while a count of 0 or showBadge false hides the badge and makes the
                // overlay INVISIBLE.
                if (channel.getBadgeCount() > 0 && this.showBadge) {
                    this.binding.textViewBadge.setText(String.valueOf(channel.getBadgeCount()));
                    this.binding.textViewBadge.setVisibility(0);
                    this.binding.readOverlay.setVisibility(0);
                } else {
                    this.binding.textViewBadge.setVisibility(8);
                    this.binding.readOverlay.setVisibility(4);
                }
            } else if (memberState == ChannelMemberState.INVITED) {
                this.binding.textViewBadge.setVisibility(8);
                this.binding.readOverlay.setVisibility(4);
                // This overrides the time visibility set above, so invited rows never show a time
                // even when the channel has one.
                this.binding.textViewTime.setVisibility(4);
                this.binding.textViewDescription.setText(this.context.getString(R.string.channel_invited));
                this.binding.textViewDescription.setTextColor(ContextCompat.getColor(this.context, R.color.tutorial_orange));
            } else {
                this.binding.textViewBadge.setVisibility(8);
                this.binding.readOverlay.setVisibility(4);
                this.binding.textViewDescription.setText("");
                this.binding.textViewDescription.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
            }
        } else {
            // The description is cleared in this branch.
            this.binding.textViewBadge.setVisibility(8);
            this.binding.readOverlay.setVisibility(4);
            this.binding.textViewDescription.setText("");
            this.binding.textViewDescription.setTextColor(ContextCompat.getColor(this.context, R.color.text_secondary));
        }

        // Derived from member state alone, so the binding's invited flag can be true even when the
        // channel state is not APPROVED.
        this.binding.setInvited(channel.getChannelMemberState() == ChannelMemberState.INVITED);

        // first attachment that serves as the channel icon
        Attachment iconAttachment = null;
        // A null attachment collection is treated the same as one with no ICON entry.
        Iterable<Attachment> attachments = channel.getAttachments();
        if (attachments != null) {
            for (Attachment attachment : attachments) {
                if (attachment.getCategory() == AttachmentCategory.ICON) {
                    iconAttachment = attachment;
                    break;
                }
            }
        }

        // With no icon attachment, the image view shows the placeholder.
        if (iconAttachment != null) {
            // Stays the empty string when no quality entry has reference LOW.
            String url = "";
            Collection<Qualities> qualities = iconAttachment.getQualities();
            if (qualities != null && !qualities.isEmpty()) {
                // the last low-quality entry wins
                for (Qualities quality : iconAttachment.getQualities()) {
                    if (quality.getReference() == AttachmentQualityCategory.LOW) {
                        url = quality.getUrl();
                    }
                }
            }

            // The size multiplier asks Glide to load the image at 0.75 of the target view's size.
            this.glide.load(url).sizeMultiplier(0.75F).apply(this.requestOptions).into(this.binding.imageViewLeft);
        } else {
            // Loading into the view even with a null model makes Glide cancel any request a
            // recycled row left on this view, so an old icon cannot appear later.
            this.glide.load((String) null).apply(this.requestOptions).into(this.binding.imageViewLeft);
        }
    }

    /**
     * Takes effect on the next click without rebinding, because the handler reads the field when
     * clicked.
     */
    public final void setClickListener(@Nullable ClickListener<? super Channel> clickListener) {
        this.clickListener = clickListener;
    }

    public final void setLongClickListener(@Nullable ClickListener<? super Channel> longClickListener) {
        this.longClickListener = longClickListener;
    }

    public ChannelListViewHolder(@NotNull Context context, @NotNull ViewHolderChannelWithLastPostBinding binding, boolean showBadge, @NotNull RequestManager glide) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.showBadge = showBadge;
        this.glide = glide;
        // Built once per holder and shared by both load paths in bind, so the placeholder and
        // circle crop are the same whether or not an icon exists.
        this.requestOptions = new RequestOptions().placeholder(R.drawable.channel_profile_placeholder).transform(new CircleCrop());
        // Resolves from the root scope, not a screen-level scope, so the palette comes from the
        // global Koin definitions.
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        this.colorPalette$delegate = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
        // Calling getColorPalette here forces the lazy value, so the Koin lookup happens during
        // construction, not on the first bind.
        this.binding.setColorPalette(this.getColorPalette());
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Uses KoinComponent's default, which returns the globally started Koin instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
