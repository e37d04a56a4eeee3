/*
 * Renders one media message in a RecyclerView row and always works on the message's first
 * attachment. bind chooses between two paths: an attachment with local data gets a viewer click
 * and a play icon for videos, and one without data gets the download button handled by
 * bindDownload. bind then loads the thumbnail through Glide and subscribes to the shared
 * FMAttachmentTransferManager progress stream, which drives updateProgress. The progress observer
 * and the progressStarted flag are the only state carried between binds, and every observer is
 * tied to the lifecycle owner passed to bind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvobex.messenger.sdk.attachments.FMAttachmentTransferManager;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentTransferOperation;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.l4b.app.attachments.FMAttachmentViewerActivity;
import com.l4b.app.repository.constant.FMAttachmentType;
import com.latch.app.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class MediaAttachmentDownloadViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
   public final Context context;
   public final ImageView thumbnail;
   public final View moreLoader;
   public final View playButton;
   public final ColorfulRingProgressView progressBar;
   public final ConstraintLayout progressBarParent;
   public final TextView percentageText;
   public final ImageView downloadButton;
   public final RequestOptions requestOptions;
   /**
    * True while the indeterminate ring animation has been started for the current transfer; it is
    * cleared when progress reaches 100.
    */
   public boolean progressStarted;
   /**
    * The observer that the latest bind registered on the transfer manager, kept so the next bind
    * can remove it before adding its own.
    */
   private Observer<FMAttachmentTransferOperation> progressObserver;

   /**
    * Below 100, the ring overlay is shown with the percentage and the download and play buttons
    * are hidden. At 100 or more, it only stops the animation and hides the overlay, leaving the
    * buttons as they were. For example, 42 sets the ring to 42 and the text to 42%.
    */
   public final void updateProgress(int progress) {
      Logger2.log("updateProgressPercentage : " + progress);
      if (progress < 100) {
         // a() runs only on the first update below 100 of each transfer; reaching 100 resets the
         // flag, so a later transfer on the same holder calls it again.
         if (!this.progressStarted) {
            this.progressBar.animateIndeterminate();
            this.progressStarted = true;
         }

         this.downloadButton.setVisibility(View.GONE);
         this.playButton.setVisibility(View.GONE);
         this.progressBarParent.setVisibility(View.VISIBLE);
         this.progressBar.setPercent(progress);
         this.percentageText.setText(progress + "%");
      } else {
         this.progressBar.stopAnimateIndeterminate();
         this.progressStarted = false;
         this.progressBarParent.setVisibility(View.GONE);
      }

   }

   /**
    * Loads the first attachment's thumbnail file when there is one, otherwise the
    * media_placeholder drawable. Both paths use the shared options, so both get the placeholder
    * and rounded corners.
    */
   public final void bindThumbnail(FMMessage message) {
      List<FMAttachment> attachments = message.getAttachments();
      File file = null;
      FMAttachment attachment;
      File thumbnailFile;
      if (attachments != null && (attachment = CollectionsKt.firstOrNull(attachments)) != null) {
         thumbnailFile = attachment.thumbnailImage();
      } else {
         thumbnailFile = null;
      }

      RequestBuilder<Drawable> request;
      if (thumbnailFile != null) {
         RequestManager requestManager = Glide.with(this.context);
         // The thumbnail is looked up again from the message; with unchanged attachments this
         // yields the same file as thumbnailFile.
         List<FMAttachment> currentAttachments = message.getAttachments();
         if (currentAttachments != null) {
            FMAttachment currentAttachment = CollectionsKt.firstOrNull(currentAttachments);
            if (currentAttachment != null) {
               file = currentAttachment.thumbnailImage();
            }
         }
         request = requestManager.load(file);
      } else {
         request = Glide.with(this.context).load(Integer.valueOf(R.drawable.media_placeholder));
      }

      request.apply(this.requestOptions).into(this.thumbnail);
   }

   /**
    * Used when the first attachment has no local data: shows only the download button and starts
    * the download when it is tapped. Nothing is changed if the message has no attachments.
    */
   public final void bindDownload(final FMMessage fmMessage, final LifecycleOwner viewLifecycleOwner) {
      List<FMAttachment> attachments = fmMessage.getAttachments();
      if (attachments != null) {
         final FMAttachment attachment = CollectionsKt.firstOrNull(attachments);
         if (attachment != null) {
            this.playButton.setVisibility(View.GONE);
            this.downloadButton.setVisibility(View.VISIBLE);
            this.downloadButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  // A new observer is added on every tap and lives as long as the lifecycle owner.
                  // Loading states are ignored, an error shows the download button again, and
                  // success loads the downloaded file into the thumbnail.
                  attachment.download().observe(viewLifecycleOwner, new Observer<FMResult<File>>() {
                     @Override
                     public final void onChanged(FMResult<File> fmResult) {
                        Status status = fmResult.status;
                        if (status == Status.ERROR) {
                           MediaAttachmentDownloadViewHolder.this.downloadButton.setVisibility(View.VISIBLE);
                        } else if (status == Status.SUCCESS) {
                           Glide.with(MediaAttachmentDownloadViewHolder.this.context).load(fmResult.data).apply(MediaAttachmentDownloadViewHolder.this.requestOptions).into(MediaAttachmentDownloadViewHolder.this.thumbnail);
                        }

                     }
                  });
                  MediaAttachmentDownloadViewHolder.this.downloadButton.setVisibility(View.GONE);
               }
            });
         }
      }

   }

   /**
    * showLoader toggles this row's moreLoader view, and viewLifecycleOwner scopes both the
    * download observer and the progress observer.
    */
   public final void bind(@NotNull final FMMessage fmMessage, boolean showLoader, @NotNull LifecycleOwner viewLifecycleOwner) {
      List<FMAttachment> attachments = fmMessage.getAttachments();
      FMAttachment firstAttachment;
      File attachmentFile;
      if (attachments != null && (firstAttachment = CollectionsKt.firstOrNull(attachments)) != null) {
         attachmentFile = firstAttachment.data();
      } else {
         attachmentFile = null;
      }

      // A non-null data() file takes the viewer path. A null file, or a message with no
      // attachment, takes the download path.
      if (attachmentFile != null) {
         // first cannot fail here, since a non-null file was just found in the first attachment of
         // this same list.
         final FMAttachment attachment = CollectionsKt.first(fmMessage.getAttachments());
         // Objects.equals tolerates a null attachment type, which simply hides the play icon.
         if (Objects.equals(attachment.getAttachmentType(), FMAttachmentType.VIDEO.getValue())) {
            this.playButton.setVisibility(View.VISIBLE);
         } else {
            this.playButton.setVisibility(View.GONE);
         }

         this.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               Intent activityIntent = new Intent(MediaAttachmentDownloadViewHolder.this.context, FMAttachmentViewerActivity.class);
               activityIntent.putExtra("extra_current_image", attachment.getAttachmentId());
               activityIntent.putExtra("extra_chat_id", fmMessage.getRoomId());
               MediaAttachmentDownloadViewHolder.this.context.startActivity(activityIntent);
            }
         });
         this.downloadButton.setVisibility(View.GONE);
      } else {
         // Clearing the listener stops a recycled row from opening the attachment of a message it
         // showed earlier.
         this.thumbnail.setOnClickListener(null);
         this.bindDownload(fmMessage, viewLifecycleOwner);
      }

      this.bindThumbnail(fmMessage);
      // Each bind replaces the previous observer. It checks the message captured at that bind, so
      // only transfers of that message's first attachment update this row.
      if (this.progressObserver != null) {
         FMAttachmentTransferManager.Companion.getInstance().observeAttachmentProgress().removeObserver(this.progressObserver);
      }
      this.progressObserver = new Observer<FMAttachmentTransferOperation>() {
         @Override
         public final void onChanged(FMAttachmentTransferOperation fmAttachmentTransferOperation) {
            List<FMAttachment> currentAttachments = fmMessage.getAttachments();
            FMAttachment currentAttachment;
            String attachmentId;
            if (currentAttachments != null && (currentAttachment = CollectionsKt.firstOrNull(currentAttachments)) != null) {
               attachmentId = currentAttachment.getAttachmentId();
            } else {
               attachmentId = null;
            }

            // Progress for other attachments is ignored; the id is read when each event arrives,
            // not at bind time.
            if (Objects.equals(attachmentId, fmAttachmentTransferOperation.getAttachmentId())) {
               // The int cast drops any fraction, so a progress of 99.7 would stay below 100 and
               // keep the overlay visible.
               MediaAttachmentDownloadViewHolder.this.updateProgress((int)fmAttachmentTransferOperation.getProgress());
            }

         }
      };
      // The observer also stops when the lifecycle owner is destroyed, and the next bind of this
      // holder removes it.
      FMAttachmentTransferManager.Companion.getInstance().observeAttachmentProgress().observe(viewLifecycleOwner, this.progressObserver);
      View loader = this.moreLoader;
      if (showLoader) {
         loader.setVisibility(View.VISIBLE);
      } else {
         loader.setVisibility(View.GONE);
      }

   }

   @Override
   @NotNull
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   /**
    * Looks up all child views once and builds Glide options with the placeholder and a 12-pixel
    * corner radius, shared by every thumbnail load.
    */
   public MediaAttachmentDownloadViewHolder(@NotNull Context context, @NotNull View itemView) {
      super(itemView);
      this.context = context;
      View view = itemView.findViewById(R.id.iv_attachment);
      this.thumbnail = (ImageView)view;
      view = itemView.findViewById(R.id.more_loader);
      this.moreLoader = view;
      view = itemView.findViewById(R.id.iv_play_media);
      this.playButton = view;
      view = itemView.findViewById(R.id.progress_bar);
      this.progressBar = (ColorfulRingProgressView)view;
      view = itemView.findViewById(R.id.progress_bar_parent);
      this.progressBarParent = (ConstraintLayout)view;
      view = itemView.findViewById(R.id.tv_percentage);
      this.percentageText = (TextView)view;
      view = itemView.findViewById(R.id.iv_download_media);
      this.downloadButton = (ImageView)view;
      this.requestOptions = new RequestOptions().placeholder(R.drawable.media_placeholder).transform(new RoundedCorners(12));
   }
}
