/*
 * Describes a device by type, display name and optional JSON metadata, assembled through the
 * nested Builder. The Builder wraps one FMDeviceBuilder instance and its setters write straight
 * into it. build does no validation, so type and display name stay empty strings unless they are
 * set.
 */
package com.ixvobex.messenger.sdk.devices;

import com.google.gson.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FMDeviceBuilder {

    @NotNull
    public String type = "";

    @NotNull
    public String displayName = "";

    /**
     * Null by default and the only nullable property. A Gson JsonPrimitive holds a single string,
     * number or boolean, not an object or array.
     */
    @Nullable
    public JsonPrimitive metadata;

    @NotNull
    public final String getType() {
        return type;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(@NotNull String displayName) {
        this.displayName = displayName;
    }

    @Nullable
    public final JsonPrimitive getMetadata() {
        return metadata;
    }

    public final void setMetadata(@Nullable JsonPrimitive metadata) {
        this.metadata = metadata;
    }
    
    public static final class Builder {

        @NotNull
        public FMDeviceBuilder deviceBuilder;

        /**
         * Returns the same wrapped instance on every call, so later setter calls also change
         * results that were already built.
         */
        @NotNull
        public final FMDeviceBuilder build() {
            return deviceBuilder;
        }

        @NotNull
        public final Builder setDeviceDisplayName(@NotNull String displayName) {
            this.deviceBuilder.setDisplayName(displayName);
            return this;
        }

        @NotNull
        public final Builder setDeviceMetadata(@Nullable JsonPrimitive data) {
            deviceBuilder.setMetadata(data);
            return this;
        }

        @NotNull
        public final Builder setDeviceType(@NotNull String type) {
            deviceBuilder.setType(type);
            return this;
        }

        public Builder() {
            this.deviceBuilder = new FMDeviceBuilder();
        }
    }
}
