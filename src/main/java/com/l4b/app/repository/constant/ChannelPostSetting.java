/*
 * Enum of two channel posting settings mapped to strings; ADMIN stores the plural admins, not
 * admin.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ChannelPostSetting {
    ALL("all"),
    ADMIN("admins");

    @NotNull
    public final String value;

    ChannelPostSetting(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
