/*
 * Enum of six content cache names whose lowercase, underscore-joined strings are stored in the
 * public value field and returned unchanged by getValue.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum CacheNameContent {
    APPROVED("approved"),
    PENDING("pending"),
    SEARCH_DUPLICATES("search_duplicates"),
    MY_CONTRIBUTIONS("my_contributions"),
    ALL_WARDS("all_wards"),
    CONTENT_FEEDS("content_feeds");

    @NotNull
    public final String value;

    CacheNameContent(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
