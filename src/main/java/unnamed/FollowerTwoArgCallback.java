package unnamed;

/**
 * A listener told of one item and a second value with it (a chat message and its row position, a
 * channel follower and the role or state picked for it).
 */
public interface FollowerTwoArgCallback<A, B> {
    void onCallback(A first, B second);
}
