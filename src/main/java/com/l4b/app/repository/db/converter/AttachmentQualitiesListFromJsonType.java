/*
 * Gson type token for List<? extends Qualities>, used by AttachmentQualitiesConverter when
 * parsing.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Qualities;

import java.util.List;

public final class AttachmentQualitiesListFromJsonType extends TypeToken<List<? extends Qualities>> {
}
