/*
 * Reads a JSON string as a Date using the formatter from DateFormatProvider and writes values back
 * through that formatter.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DateFormatProvider;

public final class DateAnyTypeAdapter extends TypeAdapter<Object> {
    @Override
    @Nullable
    public Object read(@NotNull JsonReader in) throws IOException {
        String value = in.nextString();

        Date d = null;
        try {
            // A parse failure is caught, leaving d null, so read returns null instead of failing.
            d = DateFormatProvider.Companion.get().parse(value);
        } catch (ParseException ignored) {
            // an unparseable date is read as null
        }

        return d;
    }

    @Override
    public void write(@NotNull JsonWriter out, @NotNull Object value) throws IOException {
        // An empty String bypasses the formatter and is written as ""; any other value, e.g. a
        // Date, goes to format.
        if (((value instanceof String) && ((String) value).length() == 0)) {
            out.value("");
        } else {
            String dateStr = DateFormatProvider.Companion.get().format(value);

            out.value(dateStr);
        }
    }
}
