/*
 * Maps stored text to RemoteSettingReference constants, and constants back to text, using each
 * constant's getValue() string.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.RemoteSettingReference;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class NotificationSettingReferenceConverter {
    @Nullable
    public final RemoteSettingReference convert(@Nullable String value) {
        RemoteSettingReference[] references;
        int count = (references = RemoteSettingReference.values()).length;

        // The scan runs in declaration order and returns the first constant whose value equals the
        // input. Objects.equals allows a null input without throwing.
        for(int i = 0; i < count; ++i) {
            RemoteSettingReference remoteSettingReference = references[i];
            if (Objects.equals(remoteSettingReference.getValue(), value)) {
                return remoteSettingReference;
            }
        }

        // Text matching no constant, including null input, returns null, so callers must handle an
        // absent reference.
        return null;
    }

    @Nullable
    public final String convert(@Nullable RemoteSettingReference reference) {
        return reference == null ? null : reference.getValue();
    }
}
