/*
 * Converts ActionModel constants to and from their JSON string form, matching on each constant's
 * getValue() text and writing null when no constant is given.
 */
package com.l4b.app.repository.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.l4b.app.repository.constant.ActionModel;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionModelAdapter extends TypeAdapter<ActionModel> {
    @Override
    @Nullable
    public ActionModel read(@NotNull JsonReader reader) throws IOException {
        String s = reader.nextString();
        ActionModel[] actionArray = ActionModel.values();

        for (ActionModel action : actionArray) {
            // areEqual is null-safe, so a constant whose value is null is skipped rather than
            // throwing.
            if (Intrinsics.areEqual(action.getValue(), s)) {
                return action;
            }
        }

        return null;
    }

    @Override
    public void write(@NotNull JsonWriter writer, @Nullable ActionModel actionModel) throws IOException {
        // A null constant produces a JSON null token instead of an exception.
        writer.value(actionModel != null ? actionModel.getValue() : null);
    }
}
