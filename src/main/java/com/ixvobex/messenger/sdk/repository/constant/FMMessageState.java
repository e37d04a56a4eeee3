/*
 * Nine message states covering sending, delivery, reading, upload, download, deletion, failure and
 * UNKNOWN, each mapped to its lowercase string in value and getValue.
 */
package com.ixvobex.messenger.sdk.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum FMMessageState {
    SENDING("sending"),
    SENT("sent"),
    RECEIVED("received"),
    READ("read"),
    UPLOADING("uploading"),
    DOWNLOADING("downloading"),
    DELETING("deleting"),
    UNKNOWN("unknown"),
    FAILED("failed");

    @NotNull
    public final String value;

    FMMessageState(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
