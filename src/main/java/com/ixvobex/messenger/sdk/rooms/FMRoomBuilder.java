/*
 * Collects the settings for creating a room: title, description, type, access type, participants,
 * metadata, distinct flag and optional domain and custom type. The nested Builder wraps one
 * FMRoomBuilder and forwards each setter to it, returning itself so calls can be chained, and
 * build hands back that same object. Because build returns the wrapped instance rather than a
 * copy, setters called on the Builder afterwards still change a room description that was already
 * built.
 */
package com.ixvobex.messenger.sdk.rooms;

import com.ixvobex.messenger.sdk.repository.constant.FMRoomAccessType;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FMRoomBuilder {

    public final static class Builder {

        /**
         * Created once per Builder and never replaced, so every build call returns the same
         * object.
         */
        public FMRoomBuilder roomBuilder = new FMRoomBuilder();

        @NotNull
        public final FMRoomBuilder build() {
            return this.roomBuilder;
        }

        /**
         * Returns nothing, unlike the other Builder setters, so it cannot sit in the middle of a
         * chain.
         */
        public final void setAccessType(@NotNull FMRoomAccessType accessType) {
            Intrinsics.checkParameterIsNotNull(accessType, "accessType");
            roomBuilder.setAccessType(accessType);
        }

        @NotNull
        public final Builder setCustomType(@NotNull String customType) {
            Intrinsics.checkParameterIsNotNull(customType, "customType");
            this.roomBuilder.setCustomType(customType);
            return this;
        }

        @NotNull
        public final Builder setDomainID(@Nullable String domainID) {
            this.roomBuilder.setDomainID(domainID);
            return this;
        }

        @NotNull
        public final Builder setIsDistinct(boolean isDistinct) {
            roomBuilder.setDistinct(isDistinct);
            return this;
        }

        @NotNull
        public final Builder setRoomDetails(@NotNull String details) {
            Intrinsics.checkParameterIsNotNull(details, "details");
            this.roomBuilder.setDescription(details);
            return this;
        }

        @NotNull
        public final Builder setRoomMetadata(@NotNull JsonPrimitive jsonPrimitive) {
            Intrinsics.checkParameterIsNotNull(jsonPrimitive, "metadata");
            this.roomBuilder.setMetadata(jsonPrimitive);
            return this;
        }

        @NotNull
        public final Builder setRoomTitle(@NotNull String title) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            this.roomBuilder.setTitle(title);
            return this;
        }

        @NotNull
        public final Builder setRoomUsers(@NotNull List<FMParticipant> userIdentifiers) {
            Intrinsics.checkParameterIsNotNull(userIdentifiers, "userIdentifiers");
            this.roomBuilder.setUsers(userIdentifiers);
            return this;
        }

        @NotNull
        public final Builder setType(@NotNull FMRoomType roomType) {
            Intrinsics.checkParameterIsNotNull(roomType, "type");
            this.roomBuilder.setType(roomType);
            return this;
        }
    }

    /**
     * The non-null annotations only guide callers: the fields are public and can be assigned null
     * directly, skipping the checks in the setters.
     */
    @NotNull
    public FMRoomAccessType accessType;
    @NotNull
    public String title;
    @Nullable
    public String domainID;
    @NotNull
    public String description;
    public boolean distinct;
    @Nullable
    public String customType;
    @NotNull
    public List<FMParticipant> users;
    @NotNull
    public JsonPrimitive metadata;
    @NotNull
    public FMRoomType type;

    /**
     * Defaults make a fresh instance usable as is: a distinct, private group room with empty title
     * and description, no users, and null domainID and customType.
     */
    public FMRoomBuilder() {
        this.title = "";
        this.description = "";
        this.distinct = true;
        // Kotlin's emptyList is read-only, so users must be replaced through setUsers rather than
        // added to this list.
        this.users = CollectionsKt.emptyList();
        // This is a JSON string primitive whose text is {}, not a JSON object, so Gson writes it
        // as a quoted string.
        this.metadata = new JsonPrimitive("{}");
        this.type = FMRoomType.GROUP;
        this.accessType = FMRoomAccessType.PRIVATE;
    }

    @NotNull
    public final FMRoomAccessType getAccessType() {
        return this.accessType;
    }

    @Nullable
    public final String getCustomType() {
        return this.customType;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final boolean getDistinct() {
        return this.distinct;
    }

    @Nullable
    public final String getDomainID() {
        return this.domainID;
    }

    @NotNull
    public final JsonPrimitive getMetadata() {
        return this.metadata;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final FMRoomType getType() {
        return this.type;
    }

    @NotNull
    public final List<FMParticipant> getUsers() {
        return this.users;
    }

    public final void setAccessType(@NotNull FMRoomAccessType accessType) {
        // Each non-null setter throws on a null argument before assigning, so the field keeps its
        // old value.
        Intrinsics.checkParameterIsNotNull(accessType, "<set-?>");
        this.accessType = accessType;
    }

    public final void setCustomType(@Nullable String customType) {
        this.customType = customType;
    }

    public final void setDescription(@NotNull String description) {
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public final void setDomainID(@Nullable String domainID) {
        this.domainID = domainID;
    }

    public final void setMetadata(@NotNull JsonPrimitive metadata) {
        Intrinsics.checkParameterIsNotNull(metadata, "<set-?>");
        this.metadata = metadata;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final void setType(@NotNull FMRoomType type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    public final void setUsers(@NotNull List<FMParticipant> users) {
        Intrinsics.checkParameterIsNotNull(users, "<set-?>");
        // The list is stored as given, so later changes the caller makes to it show up here.
        this.users = users;
    }
}
