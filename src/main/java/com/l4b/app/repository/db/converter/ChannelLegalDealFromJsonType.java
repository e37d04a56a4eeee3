/*
 * Subclassing TypeToken captures ChannelLegalDeal as a reflectable type for Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.ChannelLegalDeal;

public final class ChannelLegalDealFromJsonType extends TypeToken<ChannelLegalDeal> {
}
