/*
 * Registers a custom Glide loader so that Attachment objects can be used directly as image models.
 * The @GlideModule annotation lets Glide's annotation processor discover this module and call
 * registerComponents when Glide is set up.
 */
package com.l4b.app.attachments.glide;

import android.content.Context;

import com.l4b.app.repository.models.Attachment;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

import unnamed.AttachmentLoaderFactory;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
   @Override
   public void registerComponents(@NotNull Context context, @NotNull Glide glide, @NotNull Registry registry) {
      // Each null argument throws here before any loader is registered.
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(glide, "glide");
      Intrinsics.checkParameterIsNotNull(registry, "registry");
      // Lets Glide take an Attachment directly as its model and load it as an InputStream through
      // AttachmentLoaderFactory.
      registry.prepend(Attachment.class, InputStream.class, new AttachmentLoaderFactory());
   }
}
