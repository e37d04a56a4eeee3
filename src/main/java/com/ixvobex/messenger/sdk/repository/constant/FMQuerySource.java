/*
 * Where a query reads from, local or server, with the matching lowercase string in value.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum FMQuerySource {
    LOCAL("local"),
    SERVER("server");

    @NotNull
    public final String value;

    FMQuerySource(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
