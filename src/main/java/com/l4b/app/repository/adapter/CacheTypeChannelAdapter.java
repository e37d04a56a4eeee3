/*
 * Reads and writes CacheNameChannel as the JSON string from getValue(); a string that names no
 * constant is read as null.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.CacheNameChannel;

import java.io.IOException;

public class CacheTypeChannelAdapter extends TypeAdapter<CacheNameChannel> {
    @Override
    public CacheNameChannel read(JsonReader reader) throws IOException {
        String s;
        s = reader.nextString();
        CacheNameChannel[] cacheNameArray = CacheNameChannel.values();
        // Each read scans the constants in declaration order and stops at the first exact equals
        // match.
        for (CacheNameChannel cacheName : cacheNameArray) {
            if (cacheName.getValue().equals(s)) {
                return cacheName;
            }
        }
        return null;
    }

    @Override
    public void write(JsonWriter writer, CacheNameChannel cacheName) throws IOException {
        writer.value(cacheName.getValue());
    }
}
