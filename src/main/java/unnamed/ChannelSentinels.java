/*
 * Holds two shared Sentinel constants, labelled REMOVED_TASK and CLOSED_EMPTY. Each is created
 * once when the class loads, so every caller reads the same instance.
 */
package unnamed;

public final class ChannelSentinels {
    @org.jetbrains.annotations.NotNull
    public static final Sentinel removedTaskMarker = new Sentinel("REMOVED_TASK");
    @org.jetbrains.annotations.NotNull
    public static final Sentinel closedEmptyMarker = new Sentinel("CLOSED_EMPTY");

    @org.jetbrains.annotations.NotNull
    public static final Sentinel getClosedEmptyMarker() {
        return closedEmptyMarker;
    }

    @org.jetbrains.annotations.NotNull
    public static final Sentinel getRemovedTaskMarker() {
        return removedTaskMarker;
    }
}
