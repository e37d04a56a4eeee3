package unnamed;

/**
 * Declares no members of its own and only combines the two parent interfaces.
 */
public interface ChannelConnection extends KeyPathResolver, TreeNode {}
