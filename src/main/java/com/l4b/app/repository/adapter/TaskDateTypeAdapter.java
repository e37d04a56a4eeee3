/*
 * Reads and writes Date fields as strings. Both directions go through
 * DateFormats.INSTANCE.getDateFormat(), so a written date is parsed back with the same format
 * call.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.text.ParseException;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DateFormats;

public final class TaskDateTypeAdapter  extends TypeAdapter<Date> {
    @Override
    @Nullable
    public Date read(@NotNull JsonReader in) throws IOException {
        Date date = null;
        // The string is read before the try, so a JSON null token still throws. Only a parse
        // failure is swallowed, and it leaves date null.
        String dateString = in.nextString();
        try {
            date = DateFormats.INSTANCE.getDateFormat().parse(dateString);
        } catch (ParseException e) {
            /* ignore */
        }
        return date;

    }

    @Override
    public void write(@NotNull JsonWriter out, @NotNull Date value) throws IOException {
        out.value(DateFormats.INSTANCE.getDateFormat().format(value));
    }
}
