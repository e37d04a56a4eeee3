/*
 * Binds the first attachment of one chat message into a RecyclerView row. An image attachment is
 * shown cropped and the image itself takes the tap. A video attachment shows its thumbnail fitted,
 * with a visible play button that takes the tap. Images load through Glide with a grey
 * placeholder. When no file is available, the view is cleared so a recycled row does not keep an
 * earlier picture. The click handlers call clickListener directly, so setClickListener must run
 * before any bound view is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.l4b.app.repository.constant.FMAttachmentType;
import com.latch.app.R;

import java.io.File;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AttachmentViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final ImageView imageView;
    public final ImageView playButton;
    public final RequestOptions placeholderOptions;
    public AttachmentListener clickListener;

    public AttachmentViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        imageView = (ImageView) itemView.findViewById(R.id.iv_attachment_viewer_base_image);
        playButton = (ImageView) itemView.findViewById(R.id.iv_attachment_viewer_play);
        placeholderOptions = new RequestOptions().placeholder(R.drawable.grey_placeholder);
    }

    public void bind(FMMessage message, final int position) {
        // The type comes from a shared singleton resolver. The switch has no default branch, so
        // attachment types other than IMAGE and VIDEO leave the views exactly as the previous bind
        // left them.
        FMAttachmentType attachmentType = AttachmentTypeResolver.Companion.getInstance().getAttachmentType(message);
        switch (attachmentType) {
            case IMAGE: {
                File imageFile;
                // Only the first attachment is ever shown. Its full data file is preferred, and
                // its thumbnail is the fallback.
                if (message.getAttachments() != null && message.getAttachments().size() > 0 && ((FMAttachment) message.getAttachments().get(0)).data() != null) {
                    imageFile = ((FMAttachment) message.getAttachments().get(0)).data();
                    Glide.with(context)
                            .load(imageFile)
                            .apply(placeholderOptions)
                            .into(imageView);
                } else if (message.getAttachments() != null && message.getAttachments().size() > 0 && ((FMAttachment) message.getAttachments().get(0)).thumbnailImage() != null) {
                    imageFile = ((FMAttachment) message.getAttachments().get(0)).thumbnailImage();
                    Glide.with(context)
                            .load(imageFile)
                            .apply(placeholderOptions)
                            .into(imageView);
                } else {
                    // Clearing cancels any pending Glide load into this recycled view, so a late
                    // result from an earlier bind cannot replace the emptied image.
                    Glide.with(context).clear(imageView);
                    imageView.setImageDrawable(null);
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The button is hidden explicitly because a recycled holder may last have been
                // bound to a video.
                playButton.setVisibility(View.GONE);
                // The position is captured when bind runs and is reported as is on every later
                // tap.
                imageView.setOnClickListener(view -> clickListener.onAttachmentClick(position));
                break;
            }
            case VIDEO: {
                if (message.getAttachments() != null && message.getAttachments().size() > 0 && ((FMAttachment) message.getAttachments().get(0)).thumbnailImage() != null) {
                    Glide.with(context)
                            .load(((FMAttachment) message.getAttachments().get(0)).thumbnailImage())
                            .apply(placeholderOptions)
                            .into(imageView);
                } else {
                    Glide.with(context).clear(imageView);
                    imageView.setImageDrawable(null);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Drops the image click handler left by an earlier image bind, so in video mode
                // only the play button reacts.
                imageView.setOnClickListener(null);
                playButton.setVisibility(View.VISIBLE);
                playButton.setOnClickListener(view -> {
                    clickListener.onAttachmentClick(position);
                });
                break;
            }
        }
    }

    public void setClickListener(AttachmentListener clickListener) {
        this.clickListener = clickListener;
    }
}
