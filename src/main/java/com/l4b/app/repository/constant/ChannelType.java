/*
 * Enum of seven channel types mapped to strings through getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ChannelType {
    NEWS("news"),
    BUSINESS("business"),
    GENERAL("general"),
    LEGAL_DEAL("legal_deal"),
    LEGAL_CASE("legal_case"),
    /**
     * The LEGAL string joins the LEGAL_DEAL and LEGAL_CASE strings with a comma.
     */
    LEGAL("legal_deal,legal_case"),
    UNKNOWN("unknown");

    @NotNull
    public final String value;

    ChannelType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
