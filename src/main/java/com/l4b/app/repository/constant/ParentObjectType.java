/*
 * Enum of five parent object kinds whose strings are capitalized, such as Channel and Task, rather
 * than lowercase.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ParentObjectType {
    CHANNEL("Channel"),
    CONTENT("Content"),
    COMMENT("Comment"),
    PERSONA("Persona"),
    TASK("Task");

    @NotNull
    public final String value;

    ParentObjectType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
