/*
 * A Glide target that receives the viewer's decoded bitmap. onResourceReady writes the bitmap to a
 * file through ImageViewerActivity.saveBitmap and wraps that file as one image attachment. It puts
 * the attachment in an attachment-type message with an empty body, then starts the share picker
 * with that message. The target keeps no reference to the bitmap, so onLoadCleared has nothing to
 * release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder;
import com.ixvobex.messenger.sdk.messages.FMMessageBuilder;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.l4b.app.repository.constant.FMAttachmentType;
import com.l4b.app.general.ImageViewerActivity;
import com.l4b.app.share.ShareToActivityKt;

import java.io.File;
import java.util.Collections;

/**
 * Forwards the image the viewer shows into chats: the loaded bitmap is saved to a file and the
 * chat picker (ShareToActivityKt) opens with an image message of it.
 */
public class ForwardTarget extends CustomTarget<Bitmap> {

    public final ImageViewerActivity activity;

    public ForwardTarget(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        File file = ImageViewerActivity.saveBitmap(activity, resource);
        // The same saved file serves as both the original and the thumbnail, so no separate
        // thumbnail is made.
        FMAttachmentBuilder attachment = new FMAttachmentBuilder.Builder()
                .setAttachmentType(FMAttachmentType.IMAGE.getValue())
                .setOriginalAttachment(file)
                .setThumbnailAttachment(file)
                .build();
        // The empty body means the forwarded message carries only the image.
        FMMessageBuilder message = new FMMessageBuilder.Builder()
                .setMessageBody("")
                .setAttachmentBuilders(Collections.singletonList(attachment))
                .setMessageType(FMMessageType.ATTACHMENT)
                .build();
        activity.startActivity(ShareToActivityKt.Companion.createIntent(activity, message, false));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
