/*
 * Maps stored text to ChannelMemberState constants, and constants back to text, using each
 * constant's getValue() string.
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ChannelMemberState;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class ChannelMemberStateConverter {
    @Nullable
    public final ChannelMemberState convert(@Nullable String value) {
        ChannelMemberState[] states;
        int count = (states = ChannelMemberState.values()).length;

        // The scan runs in declaration order and the first constant whose value equals the input
        // wins. Objects.equals lets a null input match a constant whose value is null.
        for(int i = 0; i < count; ++i) {
            ChannelMemberState channelMemberState = states[i];
            if (Objects.equals(channelMemberState.getValue(), value)) {
                return channelMemberState;
            }
        }

        // Unmatched text falls back to NOT_FOLLOWING instead of null. This includes null input
        // when no constant has a null value.
        return ChannelMemberState.NOT_FOLLOWING;
    }

    @Nullable
    public final String convert(@Nullable ChannelMemberState state) {
        return state == null ? null : state.getValue();
    }
}
