/*
 * Enum of two registration methods, otp and email, whose strings getValue returns unchanged.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum RegisterWithType {
    OTP("otp"),
    EMAIL("email");

    @NotNull
    public final String value;

    RegisterWithType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
