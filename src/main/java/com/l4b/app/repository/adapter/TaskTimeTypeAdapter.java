/*
 * Reads and writes Date values as strings through DateFormats.INSTANCE.getTimeFormat(), which is
 * used for both parsing and formatting.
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

public final class TaskTimeTypeAdapter extends TypeAdapter<Date> {

    @Override
    @Nullable
    public Date read(@NotNull JsonReader in) throws IOException {
        Date time = null;
        // Reading the string sits outside the try, so only a ParseException is absorbed. A string
        // that fails to parse leaves the result null.
        String timeString = in.nextString();
        try {
            time = DateFormats.INSTANCE.getTimeFormat().parse(timeString);
        } catch (ParseException e) { /*ignore*/ }
        return time;
    }

    @Override
    public void write(@NotNull JsonWriter out, @NotNull Date value) throws IOException {
        out.value(DateFormats.INSTANCE.getTimeFormat().format(value));
    }
}
