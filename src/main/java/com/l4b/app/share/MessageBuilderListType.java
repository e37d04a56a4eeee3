/*
 * Carries the runtime type List<FMMessageBuilder> so Gson can rebuild builders.
 */
package com.l4b.app.share;

import com.ixvobex.messenger.sdk.messages.FMMessageBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MessageBuilderListType extends TypeToken<List<? extends FMMessageBuilder>> {
}
