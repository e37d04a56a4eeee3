/*
 * Gives the image-loading library a way to turn an Attachment into an InputStream. Each call to
 * build returns a new AttachmentImageLoader and uses the multi-factory only for its null check.
 */
package unnamed;

import com.l4b.app.repository.models.Attachment;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentLoaderFactory implements ModelLoaderFactory<Attachment, InputStream> {
    @Override
    @NotNull
    public ModelLoader<Attachment, InputStream> build(@NotNull MultiModelLoaderFactory multiFactory) {
        Intrinsics.checkParameterIsNotNull(multiFactory, "multiFactory");
        // A new loader is created on every build call, so no instance is shared between builds.
        return new AttachmentImageLoader();
    }

    @Override
    public void teardown() {
        // The loader holds nothing to release.
    }
}
