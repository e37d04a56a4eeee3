/*
 * Supplies thirteen fixed key strings, one per constant, each equal to the constant name in lower
 * case and returned by getValue.
 */
package com.ixvobex.messenger.sdk.constants;

import org.jetbrains.annotations.NotNull;

public enum FMNotificationExtras {

    EXTRA_TITLE("extra_title"),
    EXTRA_DESCRIPTION("extra_description"),
    EXTRA_ROOM_UUID("extra_room_uuid"),
    EXTRA_EVENT_TYPE("extra_event_type"),
    EXTRA_EVENT_OBJECT("extra_event_object"),
    EXTRA_THIRD_PARTY_ID("extra_third_party_id"),
    EXTRA_BADGE("extra_badge"),
    EXTRA_PERSIST("extra_persist"),
    EXTRA_DISPLAYED("extra_displayed"),
    EXTRA_DOMAIN_UUID("extra_domain_uuid"),
    EXTRA_EXPIRES_AT("extra_expires_at"),
    EXTRA_CREATED_AT("extra_created_at"),
    EXTRA_ACTION("extra_action");

    /**
     * Renaming a constant leaves its key unchanged, but editing this string changes the key that
     * any reader of the extra must match.
     */
    @NotNull
    public final String value;

    @NotNull
    public final String getValue() {
        return value;
    }

    private FMNotificationExtras(String value) {
        this.value = value;
    }
}
