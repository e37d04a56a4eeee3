/*
 * Three authentication kinds, each carrying a lowercase string readable through the public value
 * field or getValue.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum AuthType {
    USERNAME_PASSWORD("username_password"),
    TOKEN("token"),
    API("api");
    @NotNull
    public final String value;

    AuthType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
