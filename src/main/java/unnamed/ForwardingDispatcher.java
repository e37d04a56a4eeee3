/*
 * A subclass of ListNode that adds no members of its own.
 */
package unnamed;

public class ForwardingDispatcher extends ListNode {}
