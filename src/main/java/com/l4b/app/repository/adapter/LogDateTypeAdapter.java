package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Milliseconds follow the seconds with no separator, and Z adds a numeric offset such as
     * +0000; Locale.US keeps the digits Latin whatever the device's locale.
     */
    public final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssSSSZ", Locale.US);

    public LogDateTypeAdapter() {
        // Output is always written in UTC. When parsing, the offset in the string decides the
        // instant.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    @Nullable
    public Date read(@NotNull JsonReader reader) throws IOException {

        // Any exception, including a JSON null token, leaves this null.
        Date date = null;
        try {
            String dateString = reader.nextString();

            if (dateString != null) {
                date = formatter.parse(dateString);
            }
        } catch (Exception e) {
            // unreadable or unparseable values are read as null
        }

        return date;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @NotNull Date value) throws IOException {
        writer.value(formatter.format(value));
    }
}
