/*
 * Maps stored text to ContentState constants, and constants back to text, using each constant's
 * getValue().
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ContentState;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentStateConverter {
    /**
     * The result is never null: either the first matching constant in declaration order is
     * returned, or UNKNOWN when nothing matches, including null input with no null-valued
     * constant.
     */
    @NotNull
    public final ContentState convert(@Nullable String value) {
        ContentState[] states;
        int count = (states = ContentState.values()).length;

        for(int i = 0; i < count; ++i) {
            ContentState contentState = states[i];
            if (Objects.equals(contentState.getValue(), value)) {
                return contentState;
            }
        }

        return ContentState.UNKNOWN;
    }

    /**
     * The reverse direction returns null for a null state, otherwise the constant's stored text.
     */
    @Nullable
    public final String convert(@Nullable ContentState state) {
        return state == null ? null : state.getValue();
    }
}
