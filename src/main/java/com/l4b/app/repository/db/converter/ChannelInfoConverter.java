/*
 * Converts ChannelInfo to JSON and back with a new Gson for each call. A null string or null
 * object maps to null, so an empty column stays empty.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.ChannelInfo;

import org.jetbrains.annotations.Nullable;

public final class ChannelInfoConverter {
    @Nullable
    public final ChannelInfo convert(@Nullable String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, ChannelInfo.class);
    }

    @Nullable
    public final String convert(@Nullable ChannelInfo channelInfo) {
        if (channelInfo == null) {
            return null;
        }
        return new Gson().toJson(channelInfo);
    }
}
