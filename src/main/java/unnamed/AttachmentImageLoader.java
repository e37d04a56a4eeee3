/*
 * Glide model loader that handles only attachments of type IMAGE. For each one it pairs a cache
 * key with an AttachmentStreamFetcher that does the loading. The UUID is the key unless the UUID
 * is empty and a local file exists; in that case the file's absolute path is the key.
 */
package unnamed;

import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.models.Attachment;

import java.io.File;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import kotlin.jvm.internal.Intrinsics;

/** A factory for loading {@link AttachmentStreamFetcher}. */
public final class AttachmentImageLoader implements ModelLoader<Attachment, InputStream> {

    @Override
    public boolean handles(@NotNull Attachment model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        return model.getAttachmentType() == AttachmentType.IMAGE;
    }

    @Nullable
    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NotNull Attachment model, int width, int height, @NotNull Options options) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(options, "options");
        ObjectKey attachmentKey;
        File file;
        // The UUID is the key when it is non-empty, or when there is no existing local file; for
        // example, uuid "" with an existing /data/a.jpg gives key "/data/a.jpg".
        if (!(model.getUuid().length() == 0) || (file = model.getFile()) == null || !file.exists()) {
            attachmentKey = new ObjectKey(model.getUuid());
        } else {
            File attachmentFile = model.getFile();
            String absoluteFilePath = attachmentFile != null ? attachmentFile.getAbsolutePath() : null;
            // getFile is read again here; if it now yields null, the fixed key "error" is used.
            if (absoluteFilePath == null) {
                absoluteFilePath = "error";
            }
            attachmentKey = new ObjectKey(absoluteFilePath);
        }
        // The key only decides cache identity; the fetcher built from the whole model does the
        // reading.
        final AttachmentStreamFetcher fetcher = new AttachmentStreamFetcher(model);

        return new ModelLoader.LoadData<>(attachmentKey, fetcher);
    }
}
