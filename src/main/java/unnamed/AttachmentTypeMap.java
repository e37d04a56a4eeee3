/*
 * Maps each Attachment.Type ordinal to a case number for switching: Image gives 1, Video gives 2,
 * and any other type stays 0.
 */
package unnamed;

import com.l4b.app.attachments.Attachment;

public final class AttachmentTypeMap {
    public static final int[] $SwitchMap$com$l4b$app$attachments$Attachment$b = new int[Attachment.Type.values().length];

    static {
        $SwitchMap$com$l4b$app$attachments$Attachment$b[Attachment.Type.Image.ordinal()] = 1;
        $SwitchMap$com$l4b$app$attachments$Attachment$b[Attachment.Type.Video.ordinal()] = 2;
    }
}
