/*
 * Writes a list of ChannelFollowerRole values as a JSON array through Gson, with a new Gson for
 * each call.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.constant.ChannelFollowerRole;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelFollowerRolesConverter {
    @Nullable
    public final ArrayList<ChannelFollowerRole> convert(@Nullable String value) {
        for (ChannelFollowerRole channelFollowerRole : ChannelFollowerRole.values()) {
            Intrinsics.areEqual(channelFollowerRole.getValue(), value);
        }
        return null;
    }

    @Nullable
    public final String listToString(@Nullable List<? extends ChannelFollowerRole> list) {
        if (list == null) {
            return null;
        }
        // The type token keeps the element type, so Gson writes each element as a
        // ChannelFollowerRole. A null list gives null, and an empty list gives "[]".
        return new Gson().toJson(list, new ChannelFollowerRoleListType().getType());
    }
}
