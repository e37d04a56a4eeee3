/*
 * Enum of seven model kinds, each carrying a fixed lowercase string; the constructor stores it in
 * the public value field, and getValue returns that same field.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ActionModel {
    ACCOUNT("account"),
    CONTENT("content"),
    CHANNEL_FOLLOWER("channel_follower"),
    CHANNEL("channel"),
    USER("user"),
    PERSONA("persona"),
    WORKSPACE("workspace");

    @NotNull
    public final String value;

    ActionModel(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
