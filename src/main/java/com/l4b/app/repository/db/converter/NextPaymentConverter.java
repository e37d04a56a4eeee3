/*
 * Converts NextPayment to and from JSON with Gson, targeting the class directly. Null maps to null
 * in both directions, and each call builds its own Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.Gson;
import com.l4b.app.repository.models.NextPayment;

import org.jetbrains.annotations.Nullable;

public final class NextPaymentConverter {
    @Nullable
    public final NextPayment convert(@Nullable String value) {
        return value == null ? null : (new Gson()).fromJson(value, NextPayment.class);
    }

    @Nullable
    public final String convert(@Nullable NextPayment value) {
        return value == null ? null : (new Gson()).toJson(value);
    }
}
