package unnamed;

public final class DecisionSentinel {
    // Marker meaning that no decision has been made yet.
    public static final Object NO_DECISION = new Sentinel("NO_DECISION");

    /**
     * Returns the same shared instance every time, so comparing with == is reliable.
     */
    public static final Object getNO_DECISION() {
        return NO_DECISION;
    }
}
