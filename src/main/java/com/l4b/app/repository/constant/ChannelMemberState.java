/*
 * Enum of six membership states, from not_following to invited, each storing a lowercase string
 * that the value field and getValue both expose.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ChannelMemberState {
    NOT_FOLLOWING("not_following"),
    PENDING("pending"),
    APPROVED("approved"),
    DECLINED("declined"),
    BANNED("banned"),
    INVITED("invited");

    @NotNull
    public final String value;

    ChannelMemberState(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
