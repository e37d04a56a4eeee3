/*
 * Converts RemoteSettingReference constants to and from their string values for Gson. Reading
 * scans every constant for one whose value equals the JSON string, and writing emits the
 * constant's value.
 */
package com.l4b.app.repository.adapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.RemoteSettingReference;

public class NotificationSettingReferenceAdapter extends com.google.gson.TypeAdapter<RemoteSettingReference> {
    @Override
    public RemoteSettingReference read(JsonReader reader) throws java.io.IOException {
        String value = reader.nextString();
        RemoteSettingReference[] values = RemoteSettingReference.values();
        for (RemoteSettingReference notificationSettingReference : values) {
            if (notificationSettingReference.getValue().equals(value)) {
                return notificationSettingReference;
            }
        }
        // Any string that matches no constant maps to UNKNOWN, so read gives a non-null result
        // even for values the enum does not list.
        return RemoteSettingReference.UNKNOWN;
    }

    @Override
    public void write(JsonWriter writer, RemoteSettingReference value) throws java.io.IOException {
        writer.value(value.getValue());
    }
}
