/*
 * Converts a ChannelLegalCase to Gson JSON text and back, for storage in a database column. A null
 * value stays null in both directions.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.ChannelLegalCase;

import org.jetbrains.annotations.Nullable;

public final class ChannelLegalCaseConverter {
    @Nullable
    public final String channelLegalCaseToString(@Nullable ChannelLegalCase channelLegalCase) {
        // The anonymous TypeToken gives Gson the exact runtime type. Each call builds its own Gson
        // instance, so no serializer state is shared between calls.
        return channelLegalCase == null ? null : new Gson().toJson(channelLegalCase, (new TypeToken<ChannelLegalCase>() {
        }).getType());
    }

    @Nullable
    public final ChannelLegalCase stringToChannelLegalCase(@Nullable String json) {
        return json == null ? null : (ChannelLegalCase) (new Gson()).fromJson(json, (new TypeToken<ChannelLegalCase>() {
        }).getType());
    }
}
