/*
 * Walks a range with RangeTraverser. A composite gets visitEnter on the visitor as it is reached,
 * and visitLeave when the traverser reports event 4. A leaf is first resolved through findNode
 * with the merger and index, and is visited only when that returns a node.
 */
package com.belvovio.signature.internal.fields;

final class RangeNodeWalker extends RangeTraverser {
    private NodeVisitor3 visitor;
    private NodeMerger merger;
    private int index;

    RangeNodeWalker(BarcodeResult range, NodeVisitor3 visitor, NodeMerger merger, int i) {
        super(range);
        this.visitor = visitor;
        this.merger = merger;
        index = i;
    }

    final void walk() throws Exception {
        while (moveNext()) {
            if (getCurrentNode().isComposite()) {
                ((CompositeNode) getCurrentNode()).visitEnter(visitor);
            } else {
                Node3 node;
                if ((node = findNode(merger, index)) != null) {
                    node.accept(visitor);
                }
            }
        }
    }

    @Override
    protected final void onEvent(int eventType) {
        try {
            if (eventType == 4) {
                ((CompositeNode) getCurrentNode()).visitLeave(visitor);
            }
        } catch (Exception e) {
            // onEvent cannot declare checked exceptions, so a visitLeave failure is rethrown
            // wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
