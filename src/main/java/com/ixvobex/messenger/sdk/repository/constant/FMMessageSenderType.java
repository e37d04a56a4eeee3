/*
 * Who sent a message (self, another user or the system), each with a lowercase string returned by
 * getValue.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum FMMessageSenderType {
    SELF("self"),
    OTHER("other"),
    SYSTEM("system");

    @NotNull
    public final String value;

    FMMessageSenderType(String value) {
        this.value = value;
    }


    @NotNull
    public final String getValue() {
        return value;
    }
}
