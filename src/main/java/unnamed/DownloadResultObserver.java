/*
 * Handles each status of an attachment download for the DownloadClickListener that started it,
 * reaching the row through listener.holder. Loading resets the percentage to zero. Success wires
 * taps that open the downloaded file and shows the contact name, and error restores the download
 * icon. Success and error both hide the progress ring and the percentage text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.latch.app.R;

import java.io.File;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadResultObserver<T> implements Observer<FMResult<File>> {
    public final DownloadClickListener listener;

    public DownloadResultObserver(DownloadClickListener downloadClickListener) {
        this.listener = downloadClickListener;
    }

    @Override
    public final void onChanged(FMResult<File> fMResult) {
        TextView percentageText;
        Status status = fMResult.status;
        switch (status) {
            // Error restores the download icon. The image's tap listener is still the
            // DownloadClickListener, so a new tap retries.
            case ERROR: {
                ImageView imageView = AttachmentMessageViewHolder.getImageView(this.listener.holder);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.download);
                }
                View progressRing = this.listener.holder.getProgressRing();
                if (progressRing != null) {
                    progressRing.setVisibility(8);
                }
                percentageText = this.listener.holder.getPercentageText();
                if (percentageText == null) {
                    return;
                }
                break;
            }
            case SUCCESS: {
                // The open listeners use the result's own file, but the name below is read from
                // attachment.data(); a NullPointerException is thrown if that is still null.
                if (fMResult.data != null) {
                    this.listener.holder.itemView.setOnClickListener(new OpenDownloadedFileClickListener(this, fMResult));
                    ImageView imageView = AttachmentMessageViewHolder.getImageView(this.listener.holder);
                    if (imageView != null) {
                        imageView.setOnClickListener(new OpenDownloadedFileImageClickListener(this, fMResult));
                    }
                    AttachmentMessageViewHolder holder = this.listener.holder;
                    File data = this.listener.attachment.data();
                    if (data != null) {
                        holder.showVCardName(data);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                View progressRing = this.listener.holder.getProgressRing();
                if (progressRing != null) {
                    progressRing.setVisibility(8);
                }
                percentageText = this.listener.holder.getPercentageText();
                if (percentageText == null) {
                    return;
                }
                break;
            }
            // Loading calls updateProgressPercentage(0) and returns before the shared hiding step.
            case LOADING:
                this.listener.holder.updateProgressPercentage(0);
                return;
            default:
                return;
        }
        // Reached only by break from error or success; a null percentage text has already returned
        // above.
        percentageText.setVisibility(8);
    }
}
