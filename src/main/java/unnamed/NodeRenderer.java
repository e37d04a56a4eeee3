/*
 * Renders a commonmark node as a block: it records the output length, visits the children, passes
 * that length to trimTo, then adds an empty block for tight nodes.
 */
package unnamed;

import org.commonmark.node.Node;

public class NodeRenderer implements Renderer.Handler<Node> {

    @Override
    public void render(Renderer renderer, Node node) {
        int offset = renderer.length();
        renderer.beginBlock();
        renderer.visitChildren(node);
        renderer.trimTo(node, offset);
        boolean tight = renderer.isTight(node);
        if (tight) {
            renderer.beginBlock();
            renderer.endBlock();
        }

    }
}
