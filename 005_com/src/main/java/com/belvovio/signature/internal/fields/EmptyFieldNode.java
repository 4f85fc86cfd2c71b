/*
 * Composite node of type 35 that can hold no child: canContain rejects every node, accept returns
 * true, and both visit hooks return 1 without calling the visitor.
 */
package com.belvovio.signature.internal.fields;

final class EmptyFieldNode extends CompositeNode {
    @Override
    public final int getNodeType() {
        return 35;
    }

    @Override
    public final boolean accept(NodeVisitor3 visitor) {
        return true;
    }

    @Override
    final int visitEnter(NodeVisitor3 visitor) {
        return 1;
    }

    @Override
    final int visitLeave(NodeVisitor3 visitor) {
        return 1;
    }

    @Override
    final boolean canContain(Node4 node) {
        return false;
    }

}
