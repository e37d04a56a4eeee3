/*
 * Enum of three sort keys mapped to strings.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum SortType {
    CREATED_AT("created_at"),
    UPDATED_AT("updated_at"),
    /**
     * The FIRST_NAME string carries a dotted prefix, personas.first_name, unlike the other two.
     */
    FIRST_NAME("personas.first_name");

    @NotNull
    public final String value;

    SortType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
