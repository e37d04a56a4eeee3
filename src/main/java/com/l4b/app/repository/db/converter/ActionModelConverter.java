/*
 * Maps an ActionModel to its string value and back by scanning ActionModel.values() for the first
 * constant whose getValue() equals the input. A string with no match yields null, and a null model
 * maps to null.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ActionModel;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionModelConverter {
    @Nullable
    public final ActionModel convert(@Nullable String value) {
        for (ActionModel actionModel : ActionModel.values()) {
            if (Intrinsics.areEqual(actionModel.getValue(), value)) {
                return actionModel;
            }
        }
        return null;
    }

    @Nullable
    public final String convert(@Nullable ActionModel actionModel) {
        if (actionModel != null) {
            return actionModel.getValue();
        }
        return null;
    }
}
