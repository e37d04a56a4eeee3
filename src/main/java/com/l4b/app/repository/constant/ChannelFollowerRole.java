/*
 * Enum of five follower roles whose strings match the five UserRole values one for one.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ChannelFollowerRole {
    PRIMARY_OWNER("primary_owner"),
    SECONDARY_OWNER("secondary_owner"),
    /**
     * The constant is CHANNEL_ADMIN, but its string is just admin.
     */
    CHANNEL_ADMIN("admin"),
    VIEWER("viewer"),
    GUEST("guest");

    @NotNull
    public final String value;

    ChannelFollowerRole(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
