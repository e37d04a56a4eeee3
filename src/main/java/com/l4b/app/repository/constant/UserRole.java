/*
 * Enum of five user roles whose strings match ChannelFollowerRole one for one, though that enum
 * names its admin constant CHANNEL_ADMIN.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum UserRole {
    PRIMARY_OWNER("primary_owner"),
    SECONDARY_OWNER("secondary_owner"),
    ADMIN("admin"),
    VIEWER("viewer"),
    GUEST("guest");

    @NotNull
    public final String value;

    UserRole(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
