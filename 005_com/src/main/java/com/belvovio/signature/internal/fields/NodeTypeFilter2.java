package com.belvovio.signature.internal.fields;

/**
 INTERNAL: Special filter node to override common sorting behavior.
 Non-composite virtual composite node.
 */
final class NodeTypeFilter2
        extends CompositeNode<Node4> {
    private int position;

    /**
     Creates filter for document parts of single type.
     */
    NodeTypeFilter2(DrawingDocument document, int id) {
        super(document);
        this.position = id;
    }

    @Override
    public final boolean accept(NodeVisitor3 visitor)
            throws Exception {
        // Only the children are visited; the filter itself is neither entered nor left.
        return acceptChildren(visitor);
    }

    /**
     * Both visit hooks return 0, so the filter adds nothing to visitor tracking.
     */
    @Override
    final int visitEnter(NodeVisitor3 visitor) {
        // Do not track
        return 0;
    }

    @Override
    final int visitLeave(NodeVisitor3 visitor) {
        // Do not track
        return 0;
    }

    @Override
    final boolean matches(Node4 node) {
        // Accepts every child node, whatever its type.
        return true;
    }

    @Override
    public final int getNodeType() {
        return 35;
    }

    /**
     Gets part ID of the filter. Read-only.
     */
    final int getPosition() {
        return this.position;
    }

}
