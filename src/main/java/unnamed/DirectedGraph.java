/*
 * Nodes must be added before they can carry an edge. Each node maps to a pooled list of its
 * targets, or to null while it has none. topologicalSort runs a depth-first visit from every key
 * and appends a node only after all of its targets, so targets come before the nodes that point to
 * them. The sort reuses the sortedResult and visited fields, so the list it returns is the same
 * object that the next call overwrites. clear hands every edge list back to the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A directed graph of nodes, each with a list of outgoing edges, that can be sorted topologically.
 *
 * Edge lists are recycled through a pool when the graph is cleared.
 */

public final class DirectedGraph<T> {

    public final Selectable<ArrayList<T>> listPool = new ArrayListPool<>(10);

    public final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<>();

    // reused data structures for topological sort
    public final ArrayList<T> sortedResult = new ArrayList<>();
    public final HashSet<T> visited = new HashSet<>();

    public void clear() {
        final int size = adjacency.size();
        for (int i = 0 ; i < size ; i++) {
            final ArrayList<T> edgeList = adjacency.valueAt(i);
            if (edgeList != null) {
                recycleList(edgeList);
            }
        }
        adjacency.clear();
    }

    public void addNode(T node) {
        if (!adjacency.containsKey(node)) {
            // A null value marks a node with no outgoing edges. addEdge allocates the list lazily.
            adjacency.put(node, null);
        }
    }

    public void addEdge(T from, T to) {
        // Both ends must already be nodes, otherwise the call throws.
        if (!adjacency.containsKey(from) || !adjacency.containsKey(to)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added"
                + " as an edge");
        }

        ArrayList<T> edgeList = adjacency.get(from);

        if (edgeList == null) {
            edgeList = obtainList();
            adjacency.put(from, edgeList);
        }

        // Duplicate edges are stored twice. The sort is unaffected, because visit returns early
        // for a node already in the sorted list.
        edgeList.add(to);
    }

    public final void visit(T node, ArrayList<T> sortedList, HashSet<T> visited) {
        // contains is a linear scan of the list, so a sort costs time proportional to the nodes
        // times the list length.
        if (sortedList.contains(node)) {
            // Already visited
            return;
        }

        // visited holds only the current depth-first path. Example: with edges a→b and b→a,
        // visiting a reaches b, b reaches a again while a is still on the path, and the call
        // throws.
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visited.add(node);
        final ArrayList<T> outgoingEdges = adjacency.get(node);
        if (outgoingEdges != null) {
            final int size = outgoingEdges.size();
            for (int i = 0 ; i < size ; i++) {
                visit(outgoingEdges.get(i), sortedList, visited);
            }
        }

        // The node is removed once its targets are done, so a node reached by two routes (a→b,
        // a→c, b→d, c→d) is not mistaken for a cycle.
        visited.remove(node);
        // This is post-order. For a→b the result is [b, a].
        sortedList.add(node);
    }

    public final void recycleList(ArrayList<T> list) {
        // The list is emptied before pooling, so the next obtainList caller gets an empty list.
        list.clear();
        listPool.accepts(list);
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> item = listPool.getItem();
        // An empty pool falls back to a new list.
        if (item == null) {
            item = new ArrayList<>();
        }
        return item;
    }

    public boolean containsNode(T node) {
        return adjacency.containsKey(node);
    }

    public ArrayList<T> topologicalSort() {
        sortedResult.clear();
        visited.clear();

        final int size = adjacency.size();
        for (int i = 0 ; i < size ; i++) {
            visit(adjacency.keyAt(i), sortedResult, visited);
        }

        return sortedResult;
    }

    public List getEdges(T node) {
        // Returns the stored list itself, so edits through it change the graph. A node without
        // edges gives null.
        return adjacency.get(node);
    }

    public List<T> getParents(T node) {
        final int size = adjacency.size();
        // The result stays null rather than an empty list when no node points at the given node.
        ArrayList<T> result = null;
        for (int i = 0 ; i < size ; i++) {
            final ArrayList<T> children = adjacency.valueAt(i);
            if (children != null && children.contains(node)) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(adjacency.keyAt(i));
            }
        }
        return result;
    }

    public boolean hasIncoming(T node) {
        final int size = adjacency.size();
        for (int i = 0 ; i < size ; i++) {
            final ArrayList<T> children = adjacency.valueAt(i);
            if (children != null && children.contains(node)) {
                return true;
            }
        }
        return false;
    }
}
