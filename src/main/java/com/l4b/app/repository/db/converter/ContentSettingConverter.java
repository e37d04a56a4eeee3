/*
 * Converts ContentSetting to and from JSON with Gson, targeting the class directly. A null setting
 * or null text passes through as null, and each call uses a new Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.ContentSetting;

import org.jetbrains.annotations.Nullable;

public final class ContentSettingConverter {
    @Nullable
    public final ContentSetting convert(@Nullable String settingString) {
        return settingString == null ? null : (new Gson()).fromJson(settingString, ContentSetting.class);
    }

    @Nullable
    public final String convert(@Nullable ContentSetting setting) {
        return setting == null ? null : (new Gson()).toJson(setting);
    }
}
