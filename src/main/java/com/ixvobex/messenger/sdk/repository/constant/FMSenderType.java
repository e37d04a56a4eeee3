/*
 * Sender kinds self, other and system, with the same three strings as FMMessageSenderType, each
 * exposed through value and getValue.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

/**
 * Model for sender type.
 */
public enum FMSenderType {
    SELF("self"),
    OTHER("other"),
    SYSTEM("system");
    @NotNull
    public final String value;

    FMSenderType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

}
