package com.l4b.app.attachments.glide;

import android.content.Context;

import com.l4b.app.repository.models.Attachment;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.AttachmentLoaderFactory;
import unnamed.Glide;
import unnamed.Intrinsics;
import unnamed.Registry;
import unnamed.x40;

public final class MyAppGlideModule extends x40 {
   @Override
   public void a(@NotNull Context context, @NotNull Glide glide, @NotNull Registry registry) {
      Intrinsics.d(context, "context");
      Intrinsics.d(glide, "glide");
      Intrinsics.d(registry, "registry");
      // Lets Glide take an Attachment directly as its model and load it as ByteBuffer data through
      // AttachmentLoaderFactory.
      registry.b(Attachment.class, ByteBuffer.class, new AttachmentLoaderFactory());
   }
}
