package com.ixvobex.messenger.sdk.messages;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder;
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

/**
 * Builder class to build a message.
 * body: Body of the message.
 * type: Type of the message.
 * metadata: Metadata of the message.
 * attachments: Attachments for the message.
 * roomId: RoomId of the room.
 */
public final class FMMessageBuilder {
    /**
     * Fields are public and mutable; the getters and setters below use the same fields with no
     * checks or copies.
     */
    public boolean encrypted;
    @NotNull
    public String body = "";
    @NotNull
    public FMMessageType type = FMMessageType.TEXT;
    @NotNull
    public JsonPrimitive metadata = new JsonPrimitive("{}");
    @NotNull
    public String roomId = "";
    @NotNull
    public List<FMAttachmentBuilder> attachments = new ArrayList<>();

    @NotNull
    public final List<FMAttachmentBuilder> getAttachments() {
        return attachments;
    }

    @NotNull
    public final String getBody() {
        return body;
    }

    public final boolean getEncrypted() {
        return encrypted;
    }

    @NotNull
    public final JsonPrimitive getMetadata() {
        return metadata;
    }

    @NotNull
    public final String getRoomId() {
        return roomId;
    }

    @NotNull
    public final FMMessageType getType() {
        return type;
    }

    /**
     * Stores the list by reference, so a later addAttachmentBuilder writes into it and fails if
     * that list cannot be modified.
     */
    public final void setAttachments(@NotNull List<FMAttachmentBuilder> attachments) {
        this.attachments = attachments;
    }

    public final void setBody(@NotNull String body) {
        this.body = body;
    }

    public final void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public final void setMetadata(@NotNull JsonPrimitive metadata) {
        this.metadata = metadata;
    }

    public final void setRoomId(@NotNull String roomId) {
        this.roomId = roomId;
    }

    public final void setType(@NotNull FMMessageType type) {
        this.type = type;
    }

    public static final class Builder {
        public FMMessageBuilder messageBuilder = new FMMessageBuilder();

        /**
         * Function for adding or appending the attachment builder.
         * @param attachmentBuilder FMAttachmentBuilder Object.
         */
        @NotNull
        public final Builder addAttachmentBuilder(@NotNull FMAttachmentBuilder attachmentBuilder) {
            messageBuilder.getAttachments().add(attachmentBuilder);
            return this;
        }

        /**
         * Building the message and returns with builder.
         */
        @NotNull
        public final FMMessageBuilder build() {
            // Returns the same instance the Builder keeps editing, not a copy, so Builder calls
            // after build() still change it.
            return messageBuilder;
        }

        /**
         * Function for adding the attachment builders to the message builder.
         * @param attachmentBuilders List of FMAttachmentBuilder
         */
        @NotNull
        public final Builder setAttachmentBuilders(@NotNull List<FMAttachmentBuilder> attachmentBuilders) {
            // Copies into a new mutable list, so later adds work and never touch the caller's
            // list.
            messageBuilder.setAttachments(CollectionsKt.toMutableList((Collection<FMAttachmentBuilder>) attachmentBuilders));
            return this;
        }

        /**
         * Function for setting the encryption flag.
         * @param encrypted Turn on or off encryption.
         */
        @NotNull
        public final Builder setEncrypted(boolean encrypted) {
            messageBuilder.setEncrypted(encrypted);
            return this;
        }

        /**
         * Function for setting the message body.
         * @param body String Message body.
         */
        @NotNull
        public final Builder setMessageBody(@NotNull String body) {
            messageBuilder.setBody(body);
            return this;
        }

        /**
         * Function for setting the message meta data.
         * @param metadata message metadata.
         */
        @NotNull
        public final Builder setMessageMetadata(@NotNull JsonPrimitive metadata) {
            messageBuilder.setMetadata(metadata);
            return this;
        }

        /**
         * Function to set the type for the message.
         * @param type FMMessageType Type of the message.
         */
        @NotNull
        public final Builder setMessageType(@NotNull FMMessageType type) {
            messageBuilder.setType(type);
            return this;
        }

        /**
         * Sets the room ID.
         * @param roomID The room ID of the room to send the message to.
         */
        public final void setRoomID(@NotNull String roomID) {
            // Returns void, so this call cannot be chained; make it a separate statement.
            messageBuilder.setRoomId(roomID);
        }
    }
}
