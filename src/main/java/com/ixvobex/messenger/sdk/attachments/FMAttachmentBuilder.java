/*
 * Holds the parts of an attachment: a type string, the original and thumbnail files, body text and
 * JSON metadata. Callers create a Builder, chain its setters and call build to get the holder.
 * Because build returns the Builder's own object rather than a copy, the holder's setters can
 * still change it afterwards.
 */
package com.ixvobex.messenger.sdk.attachments;

import com.google.gson.JsonPrimitive;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FMAttachmentBuilder {

    @Nullable public String attachmentType;

    @Nullable public File originalAttachment;

    @Nullable public File thumbnailAttachment;

    /**
     * Starts as the empty string, so body is non-null even when never set.
     */
    @NotNull public String body = "";

    /**
     * The default is a JSON string primitive holding the two characters {}, so serializing it
     * gives a quoted string, not an object.
     */
    @NotNull public JsonPrimitive metadata = new JsonPrimitive("{}");

    @Nullable
    public final String getAttachmentType() {
        return this.attachmentType;
    }

    @NotNull
    public final String getBody() {
        return this.body;
    }

    @NotNull
    public final JsonPrimitive getMetadata() {
        return this.metadata;
    }

    @Nullable
    public final File getOriginalAttachment() {
        return this.originalAttachment;
    }

    @Nullable
    public final File getThumbnailAttachment() {
        return this.thumbnailAttachment;
    }

    public final void setAttachmentType(@Nullable String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public final void setBody(@NotNull String body) {
        // Throws on null, so the non-null default can never be replaced by null.
        Intrinsics.checkParameterIsNotNull(body, "<set-?>");
        this.body = body;
    }

    public final void setMetadata(@NotNull JsonPrimitive metadata) {
        Intrinsics.checkParameterIsNotNull(metadata, "<set-?>");
        this.metadata = metadata;
    }

    public final void setOriginalAttachment(@Nullable File originalAttachment) {
        this.originalAttachment = originalAttachment;
    }

    public final void setThumbnailAttachment(@Nullable File thumbnailAttachment) {
        this.thumbnailAttachment = thumbnailAttachment;
    }

    /**
     * Has no setter for body, so body can only be changed on the built holder.
     */
    public static final class Builder {
        /**
         * Each Builder owns one holder, made in its constructor, and every setter changes it in
         * place.
         */
        @NotNull public FMAttachmentBuilder attachmentBuilder;

        @NotNull
        public final FMAttachmentBuilder build() {
            return this.attachmentBuilder;
        }

        @NotNull
        public final Builder setAttachmentType(@NotNull final String s) {
            // Rejects null, unlike the holder's own setter; the type stays null only if this is
            // never called.
            Intrinsics.checkParameterIsNotNull(s, "attachmentType");
            attachmentBuilder.setAttachmentType(s);
            return (Builder) this;
        }

        @NotNull
        public final Builder setMessageMetadata(@NotNull final JsonPrimitive metadata) {
            Intrinsics.checkParameterIsNotNull(metadata, "metadata");
            attachmentBuilder.setMetadata(metadata);
            return (Builder) this;
        }

        @NotNull
        public final Builder setOriginalAttachment(@NotNull final File file) {
            Intrinsics.checkParameterIsNotNull(file, "attachmentFile");
            attachmentBuilder.setOriginalAttachment(file);
            return (Builder) this;
        }

        @NotNull
        public final Builder setThumbnailAttachment(@NotNull final File file) {
            Intrinsics.checkParameterIsNotNull(file, "attachmentFile");
            attachmentBuilder.setThumbnailAttachment(file);
            return (Builder) this;
        }

        public Builder() {
            attachmentBuilder = new FMAttachmentBuilder();
        }
    }
}
