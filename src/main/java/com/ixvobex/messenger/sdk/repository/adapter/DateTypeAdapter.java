/*
 * Reads and writes Date fields as text in the format returned by
 * Utils.Companion.getDateFormatForDataLong(). Unparseable input is logged and becomes null instead
 * of failing deserialization.
 */
package com.ixvobex.messenger.sdk.repository.adapter;

import com.ixvobex.messenger.sdk.repository.utils.FMLog;
import com.ixvobex.messenger.sdk.repository.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public class DateTypeAdapter extends TypeAdapter<Date> {

    @Override
    public Date read(JsonReader in) throws IOException {
        String longDate = in.nextString();
        try {
            // A trailing Z is rewritten as a numeric offset, so "10:15:30Z" becomes
            // "10:15:30+0000"; a Z anywhere else is left alone.
            return Utils.Companion.getDateFormatForDataLong().parse(longDate.replaceAll("Z$", "+0000"));
        } catch (ParseException e) {
            FMLog.INSTANCE.e(e.toString());
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        out.value(Utils.Companion.getDateFormatForDataLong().format(date));
    }
}
