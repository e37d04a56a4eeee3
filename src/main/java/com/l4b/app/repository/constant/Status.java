/*
 * Enum of four plain states with no string values attached.
 */
package com.l4b.app.repository.constant;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    CACHE
}
