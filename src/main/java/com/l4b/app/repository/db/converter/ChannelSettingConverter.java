/*
 * Converts ChannelSetting to and from JSON with Gson, using the class itself as the target type.
 * Null maps to null both ways, and each call creates a fresh Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.ChannelSetting;

import org.jetbrains.annotations.Nullable;

public final class ChannelSettingConverter {
    @Nullable
    public final ChannelSetting convert(@Nullable String settingString) {
        return settingString == null ? null : (new Gson()).fromJson(settingString, ChannelSetting.class);
    }

    @Nullable
    public final String convert(@Nullable ChannelSetting setting) {
        return setting == null ? null : (new Gson()).toJson(setting);
    }
}
