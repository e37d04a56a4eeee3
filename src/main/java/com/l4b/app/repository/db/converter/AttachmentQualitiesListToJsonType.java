/*
 * Gson type token for List<? extends Qualities>, used by AttachmentQualitiesConverter when
 * writing.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Qualities;

import java.util.List;

public final class AttachmentQualitiesListToJsonType extends TypeToken<List<? extends Qualities>> {
}
