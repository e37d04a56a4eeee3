/*
 * Binds one Channel row in a RecyclerView. The constructor looks up the title, description, logo
 * and loader views once and builds the shared Glide options, and bind fills them for each channel.
 * A row click is forwarded to whichever ClickListener is set when the click happens, so
 * setListener may be called before or after bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class ApprovedChannelViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView logoView;
    /**
     * Built once per holder and reused on every bind: a grey placeholder while loading, then a
     * circle crop of the loaded image.
     */
    public final RequestOptions requestOptions;
    public final Context context;
    /**
     * May be null; row clicks are then ignored.
     */
    public ClickListener<? super Channel> listener;
    public final View loaderView;

    /**
     * Each findViewById result is checked, so a layout lacking tv_title, tv_description, ivLogo or
     * more_loader throws here rather than later in bind.
     */
    public ApprovedChannelViewHolder(@NotNull Context context, @NotNull View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.context = context;
        View findViewById = itemView.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "itemView.findViewById(R.id.tv_title)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_description);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "itemView.findViewById(R.id.tv_description)");
        this.descriptionView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.ivLogo);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById3, "itemView.findViewById(R.id.ivLogo)");
        this.logoView = (ImageView) findViewById3;
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.grey_placeholder).transform(new CircleCrop());
        Intrinsics.checkExpressionValueIsNotNull((Object) requestOptions, "RequestOptions()\n       \u2026 .transform(CircleCrop())");
        this.requestOptions = requestOptions;
        View findViewById4 = itemView.findViewById(R.id.more_loader);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById4, "itemView.findViewById(R.id.more_loader)");
        this.loaderView = findViewById4;
    }

    /**
     * Reads the listener field at call time, so the click handler sees the current listener.
     */
    public static final ClickListener access$getListener$p(ApprovedChannelViewHolder channelViewHolder3) {
        ClickListener<? super Channel> clickListener = channelViewHolder3.listener;
        return clickListener;
    }

    /**
     * The loader is set on every call because holders are recycled, and a stale visibility would
     * otherwise remain.
     */
    public final void bind(@NotNull final Channel channel, boolean z) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        // Each bind replaces the previous handler with one that captures this channel, so a
        // recycled holder reports the channel it now shows.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickListener access$getListener$p = ApprovedChannelViewHolder.access$getListener$p(ApprovedChannelViewHolder.this);
                if (access$getListener$p != null) {
                    access$getListener$p.onClick(channel);
                }
            }
        });
        this.titleView.setText(channel.getTitle());
        TextView textView = this.descriptionView;
        ChannelType channelType = channel.getChannelType();
        // A missing channel type sets null, clearing text left from an earlier row.
        textView.setText(channelType != null ? channelType.getValue() : null);
        Iterable attachments = channel.getAttachments();
        // First attachment in the icon category, if any
        Attachment attachment = null;
        if (attachments != null) {
            Iterator it = attachments.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (((Attachment) next).getCategory() == AttachmentCategory.ICON) {
                        attachment = (Attachment) next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // With no icon attachment a null URL is still loaded, so the previous row's image is
        // replaced.
        Glide.with(this.context).load(attachment != null ? attachment.getUrl() : null).apply(this.requestOptions).into(this.logoView);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden loader takes no space.
        if (z) {
            this.loaderView.setVisibility(0);
        } else {
            this.loaderView.setVisibility(8);
        }
    }

    public final void setListener(@Nullable ClickListener<? super Channel> clickListener) {
        this.listener = clickListener;
    }
}
