/*
 * Maps ActionType constants to their string values and back. A lookup scans values() in
 * declaration order, and both an unmatched string and a null constant turn into null.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ActionType;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionTypeConverter {
    @Nullable
    public final ActionType convert(@Nullable String value) {
        // areEqual treats two nulls as equal, so a null input matches only a constant whose value
        // is null.
        for (ActionType actionType : ActionType.values()) {
            if (Intrinsics.areEqual(actionType.getValue(), value)) {
                return actionType;
            }
        }
        return null;
    }

    @Nullable
    public final String convert(@Nullable ActionType actionType) {
        if (actionType != null) {
            return actionType.getValue();
        }
        return null;
    }
}
