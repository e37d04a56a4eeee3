/*
 * Image tap for an attachment not yet stored locally. It swaps in the placeholder image, starts
 * the download and observes the result with DownloadResultObserver. The observation is tied to the
 * holder's view lifecycle, so updates stop when that lifecycle ends.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.latch.app.R;

public final class DownloadClickListener implements View.OnClickListener {
    public final FMAttachment attachment;
    public final AttachmentMessageViewHolder holder;

    public DownloadClickListener(AttachmentMessageViewHolder attachmentMessageViewHolder, FMAttachment fMAttachment) {
        this.holder = attachmentMessageViewHolder;
        this.attachment = fMAttachment;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = AttachmentMessageViewHolder.getImageView(this.holder);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.user_placeholder);
        }
        this.attachment.download().observe(this.holder.getViewLifecycleOwner(), new DownloadResultObserver<>(this));
    }
}
