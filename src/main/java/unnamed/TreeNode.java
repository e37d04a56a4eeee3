/*
 * Contract for named nodes linked to lists of parent and child nodes.
 */
package unnamed;

import java.util.List;

public interface TreeNode {
    String getName();
    void link(List<TreeNode> parents, List<TreeNode> children);
}
