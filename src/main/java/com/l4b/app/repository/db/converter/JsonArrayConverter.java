/*
 * Turns text holding a JSON array of strings into a List<String>, and a list back into JSON array
 * text, using org.json.
 */
package com.l4b.app.repository.db.converter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayConverter {
    /**
     * A null input returns an empty list, not null. Malformed text makes the JSONArray constructor
     * throw JSONException, which this method declares.
     */
    @NotNull
    public final List<String> toDate(@Nullable String imageIds) throws JSONException {
        List<String> strings = new ArrayList<>();
        if (imageIds != null) {
            JSONArray jsonArray = new JSONArray(imageIds);
            int i = 0;
            // last is the final index. An empty array gives -1 and skips the loop. For ["a","b"],
            // last is 1: the loop adds "a" at index 0, then "b" at index 1, and breaks.
            int last = jsonArray.length() - 1;
            if (last >= 0) {
                while(true) {
                    String item = jsonArray.getString(i);
                    strings.add(item);
                    if (i == last) {
                        break;
                    }

                    ++i;
                }
            }
        }

        return strings;
    }

    /**
     * A null list still produces "[]", so the returned text is never null. Strings are appended in
     * the list's iteration order.
     */
    @Nullable
    public final String toTimestamp(@Nullable List<String> strings) {
        JSONArray jsonArray = new JSONArray();
        if (strings != null) {
            Iterator<String> iterator = strings.iterator();
            while (iterator.hasNext()) {
                jsonArray.put(iterator.next());
            }
        }

        return jsonArray.toString();
    }
}
