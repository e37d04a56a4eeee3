/*
 * Captures the generic string-list type so Gson can deserialize push event ids.
 */
package com.ixvobex.messenger.sdk.preferences;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PushEventIdListType
        extends TypeToken<List<? extends String>> {
}
