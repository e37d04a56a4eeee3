/*
 * Maps NotificationSubscriptionObjectType constants to and from their string values for Gson.
 * Reading compares the JSON string with each constant's value in declaration order, and writing
 * turns a constant back into its value.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.NotificationSubscriptionObjectType;

public class NotificationSubscriptionObjectTypeAdapter extends com.google.gson.TypeAdapter<NotificationSubscriptionObjectType> {
    @Override
    public NotificationSubscriptionObjectType read(JsonReader reader) throws java.io.IOException {
        String value = reader.nextString();
        NotificationSubscriptionObjectType[] values = NotificationSubscriptionObjectType.values();
        for (NotificationSubscriptionObjectType notificationSubscriptionObjectType : values) {
            if (notificationSubscriptionObjectType.getValue().equals(value)) {
                return notificationSubscriptionObjectType;
            }
        }
        // An unmatched string yields CHANNEL instead of null, so an unrecognised object type is
        // read as a channel.
        return NotificationSubscriptionObjectType.CHANNEL;
    }

    @Override
    public void write(JsonWriter writer, NotificationSubscriptionObjectType value) throws java.io.IOException {
        writer.value(value.getValue());
    }
}
