/*
 * Converts between Date and its JSON string using the formatter from DateFormatProvider, reading
 * unparseable text as null.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import unnamed.DateFormatProvider;

public class DateTypeAdapter extends TypeAdapter<Date> {
    @Override
    public Date read(JsonReader reader) throws IOException {
        // nextString also accepts a number token, handing its text to parse.
        String value = reader.nextString();
        Date d = null;
        try {
            // The formatter is fetched on each call rather than held in a field.
            d = DateFormatProvider.Companion.get().parse(value);
        } catch (ParseException e) {
            // an unparseable date is read as null
        }
        return d;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        String dateStr = DateFormatProvider.Companion.get().format(value);
        out.value(dateStr);
    }
}
