/*
 * Maps stored text to ChannelState constants, and constants back to text, by comparing against
 * each constant's getValue().
 */
package com.l4b.app.repository.db.converter;

import com.l4b.app.repository.constant.ChannelState;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class ChannelStateConverter {
    @Nullable
    public final ChannelState convert(@Nullable String value) {
        ChannelState[] states;
        int count = (states = ChannelState.values()).length;

        // The scan runs in declaration order and returns the first equal value. Objects.equals
        // makes a null input match only a constant whose value is null.
        for(int i = 0; i < count; ++i) {
            ChannelState channelState = states[i];
            if (Objects.equals(channelState.getValue(), value)) {
                return channelState;
            }
        }

        // Unrecognised text, such as a value added on the server but absent here, becomes UNKNOWN
        // rather than null.
        return ChannelState.UNKNOWN;
    }

    @Nullable
    public final String convert(@Nullable ChannelState state) {
        return state == null ? null : state.getValue();
    }
}
