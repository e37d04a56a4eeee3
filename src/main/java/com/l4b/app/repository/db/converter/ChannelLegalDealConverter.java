/*
 * Converts a ChannelLegalDeal to Gson JSON text and back, for storage in a database column. A null
 * value stays null in both directions.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.ChannelLegalDeal;

import org.jetbrains.annotations.Nullable;

public final class ChannelLegalDealConverter {
    @Nullable
    public final String channelLegalDealToString(@Nullable ChannelLegalDeal channelLegalDeal) {
        // The anonymous TypeToken gives Gson the exact runtime type. Each call builds its own Gson
        // instance, so no serializer state is shared between calls.
        return channelLegalDeal == null ? null : new Gson().toJson(channelLegalDeal, (new TypeToken<ChannelLegalDeal>() {
        }).getType());
    }

    @Nullable
    public final ChannelLegalDeal stringToChannelLegalDeal(@Nullable String json) {
        return json == null ? null : (ChannelLegalDeal) (new Gson()).fromJson(json, (new TypeToken<ChannelLegalDeal>() {
        }).getType());
    }
}
