/*
 * Gson type token for List<? extends Attachment>, used by AttachmentsConverter.stringToList.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Attachment;

import java.util.List;

public final class AttachmentListFromJsonType extends TypeToken<List<? extends Attachment>> {
}
