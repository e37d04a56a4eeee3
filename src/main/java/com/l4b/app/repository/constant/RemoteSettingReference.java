/*
 * Enum of seven remote setting references, UNKNOWN first, each storing a string equal to its
 * constant name in lowercase, which getValue returns.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum RemoteSettingReference {
    UNKNOWN("unknown"),
    GENERAL("general"),
    MUTE_ALL_NOTIFICATIONS("mute_all_notifications"),
    MUTE_CHANNEL_NOTIFICATIONS("mute_channel_notifications"),
    NEWS("news"),
    POLL("poll"),
    TASK("task");

    @NotNull
    public final String value;

    RemoteSettingReference(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
