/*
 * Maps stored text to Layout constants, and constants back to text, via each constant's getValue()
 * string.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.Layout;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class LayoutConverter {
    @Nullable
    public final Layout convert(@Nullable String value) {
        Layout[] layouts;
        int count = (layouts = Layout.values()).length;

        // The scan runs in declaration order and the first constant with an equal value is
        // returned. Objects.equals handles a null input without throwing.
        for(int i = 0; i < count; ++i) {
            Layout layout = layouts[i];
            if (Objects.equals(layout.getValue(), value)) {
                return layout;
            }
        }

        // No match, including null input, yields null rather than a default layout.
        return null;
    }

    @Nullable
    public final String convert(@Nullable Layout layout) {
        return layout == null ? null : layout.getValue();
    }
}
