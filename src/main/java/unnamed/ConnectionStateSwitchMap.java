/*
 * Lookup table from each ConnectionState ordinal to a case number from 1 to 5, used by an int
 * switch over that enum.
 */
package unnamed;

public final class ConnectionStateSwitchMap {
    /**
     * Sized to the enum's constant count. Any ordinal not set below stays 0 and falls to the
     * default branch.
     */
    public static final int[] $SwitchMap$unnamed$ConnectionState = new int[ConnectionState.values().length];

    static {
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CLOSED.ordinal()] = 1;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CLOSING.ordinal()] = 2;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CONNECTING.ordinal()] = 3;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CREATED.ordinal()] = 4;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.OPEN.ordinal()] = 5;
    }
}
