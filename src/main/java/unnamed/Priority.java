/*
 * Declaration order sets the ordinals: IMMEDIATE is 0 and LOW is 3.
 */
package unnamed;

/**
 * 优先级，从高到低排列。
 */
public enum Priority {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW;
}
