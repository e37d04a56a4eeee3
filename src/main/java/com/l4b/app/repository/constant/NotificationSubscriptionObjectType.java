/*
 * Single-constant enum whose CHANNEL value is capitalized as Channel, unlike the lowercase strings
 * of most enums here.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum NotificationSubscriptionObjectType {
    CHANNEL("Channel");

    @NotNull
    public final String value;

    NotificationSubscriptionObjectType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
