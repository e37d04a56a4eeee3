package unnamed;

import java.util.ListIterator;

public interface WorkVisitor {
    /**
     * Taking a ListIterator lets a visitor step back or edit nodes in place.
     */
    void visit(ListIterator<TreeNode> iterator);
}
