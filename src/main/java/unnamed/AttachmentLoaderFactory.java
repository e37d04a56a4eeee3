package unnamed;

import com.l4b.app.repository.models.Attachment;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentLoaderFactory implements ModelLoaderFactory<Attachment, ByteBuffer> {
    @Override
    @NotNull
    public ModelLoader<Attachment, ByteBuffer> build(@NotNull MultiModelLoaderFactory multiFactory) {
        Intrinsics.checkParameterIsNotNull(multiFactory, "multiFactory");
        return new AttachmentImageLoader();
    }
}
