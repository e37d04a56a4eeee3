/*
 * Four request states with no string attached; only their names and ordinals distinguish them.
 */
package com.ixvobex.messenger.sdk.repository.constant;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    CACHE
}
