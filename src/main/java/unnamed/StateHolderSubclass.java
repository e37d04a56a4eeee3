/*
 * Concrete subclass of StateHolderBase that adds no members of its own.
 */
package unnamed;

public class StateHolderSubclass extends StateHolderBase {

}
