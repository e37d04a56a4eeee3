/*
 * Two arrays, each indexed by ordinal, map DEFAULT, ATOMIC, UNDISPATCHED and LAZY to case numbers
 * 1 to 4; both arrays hold the same mapping.
 */
package unnamed;

/** Maps {@link ze2} constants to switch case indices. */
public final class DispatchSwitchMap {
  /**
   * Sized from values(), so any constant not assigned below stays at 0.
   */
  public static final int[] $SwitchMap$unnamed$ze2 = new int[ze2.values().length];
  public static final int[] $SwitchMap$unnamed$ze2$;

  static {
    $SwitchMap$unnamed$ze2[ze2.DEFAULT.ordinal()] = 1;
    $SwitchMap$unnamed$ze2[ze2.ATOMIC.ordinal()] = 2;
    $SwitchMap$unnamed$ze2[ze2.UNDISPATCHED.ordinal()] = 3;
    $SwitchMap$unnamed$ze2[ze2.LAZY.ordinal()] = 4;
    $SwitchMap$unnamed$ze2$ = new int[ze2.values().length];
    $SwitchMap$unnamed$ze2$[ze2.DEFAULT.ordinal()] = 1;
    $SwitchMap$unnamed$ze2$[ze2.ATOMIC.ordinal()] = 2;
    $SwitchMap$unnamed$ze2$[ze2.UNDISPATCHED.ordinal()] = 3;
    $SwitchMap$unnamed$ze2$[ze2.LAZY.ordinal()] = 4;
  }
}
