/*
 * Subclassing TypeToken captures ChannelLegalCase as a reflectable type for Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.ChannelLegalCase;

public final class ChannelLegalCaseFromJsonType extends TypeToken<ChannelLegalCase> {
}
