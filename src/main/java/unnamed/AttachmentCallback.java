/*
 * Callback interface that receives one Attachment per onAttachment call.
 */
package unnamed;

import com.l4b.app.attachments.Attachment;

public interface AttachmentCallback {
    void onAttachment(Attachment attachment);
}
