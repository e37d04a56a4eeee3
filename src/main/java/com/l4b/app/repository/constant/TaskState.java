/*
 * Enum of eleven task states mapped to lowercase strings, UNKNOWN first.
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum TaskState {
    UNKNOWN("unknown"),
    TO_DO("to_do"),
    IN_PROGRESS("in_progress"),
    OBSTACLE("obstacle"),
    COMPLETED("completed"),
    /**
     * The constants from FILING_DATE onward follow the five general states, and each still maps to
     * its lowercase name.
     */
    FILING_DATE("filing_date"),
    SUMMONS("summons"),
    PLEADINGS("pleadings"),
    CORRESPONDENCE("correspondence"),
    SETTLEMENT_PROPOSAL("settlement_proposal"),
    JUDGEMENT("judgement");

    @NotNull
    public final String value;

    TaskState(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
